/*
 * Passes the workout day currently held by a DoublePickerCallback to the onWorkoutClick function
 * of ClickCallbacks. The day is read at click time, not at construction, so it reflects whatever
 * the holder holds then; when that is null the click does nothing. Every kind value, whether 0, 1,
 * 2 or any other, runs the same code.
 */
package app.ui;

import dranenia.ClickCallbacks;
import app.task.DispatchingFunction;

import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay;

final public class WorkoutDayClickListener implements View.OnClickListener {

    public final ClickCallbacks click;
    public final DoublePickerCallback holder;
    public final int kind;
    public WorkoutDayClickListener(DoublePickerCallback holder, ClickCallbacks click,int kind) {
        this.kind = kind;
        this.holder = holder;
        this.click = click;
    }

    @Override
    public void onClick(View v) {
        switch (kind)
        {
            case 0:
                // onWorkoutClick must be a DispatchingFunction; any other type fails the cast with
                // ClassCastException.
                WorkoutDay workoutDay = holder.workoutDay;
                if (workoutDay != null) {
                    ((DispatchingFunction) click.onWorkoutClick).invoke(workoutDay);
                }
                break;
            case 1:
                WorkoutDay workoutDay1 = holder.workoutDay;
                if (workoutDay1 != null) {
                    ((DispatchingFunction) click.onWorkoutClick).invoke(workoutDay1);
                }
                break;
            case 2:
                WorkoutDay workoutDay2 = holder.workoutDay;
                if (workoutDay2 != null) {
                    ((DispatchingFunction) click.onWorkoutClick).invoke(workoutDay2);
                }
                break;
            default:
                WorkoutDay workoutDay3 = holder.workoutDay;
                if (workoutDay3 != null) {
                    ((DispatchingFunction) click.onWorkoutClick).invoke(workoutDay3);
                }
                break;
        }

    }
}
