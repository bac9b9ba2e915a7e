package app.freestyle2;

/**
 * A message of the freestyle header sheet, sent through its view model's events; EmptyWorkoutState
 * is the one that closes the sheet.
 */
public abstract class WorkoutSection {
}
