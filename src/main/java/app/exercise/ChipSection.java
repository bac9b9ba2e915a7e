package app.exercise;

import java.util.ArrayList;

/** The first row of a catalog workout's details: the chips (WorkoutActivitiesModel) of the categories it is filed under. */
public final class ChipSection {
    public ArrayList activities = new ArrayList();
}
