/*
 * Click handler for an equipment item that hands its EquipmentModel to the owning ExploreAdapter's
 * callback.
 */
package app.workout5;

import dranenia.ExploreAdapter;

import app.task.DispatchingFunction;

import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.EquipmentModel;

public final class EquipmentClickListener implements View.OnClickListener {

    public final int type;
    public final ExploreAdapter owner;
    public final EquipmentModel model;

    public EquipmentClickListener(ExploreAdapter trailExploreAdapter, EquipmentModel model, int type) {
        this.type = type;
        owner = trailExploreAdapter;
        this.model = model;
    }


    @Override
    public void onClick(View view) {
        // Both branches invoke the callback the same way, so type does not change behavior; the
        // cast throws ClassCastException if callback is not a DispatchingFunction.
        switch (this.type) {
            case 0:

                ((DispatchingFunction) owner.callback).invoke(this.model);

                break;
            default:

                ((DispatchingFunction) owner.callback).invoke(this.model);

                break;
        }
    }
}
