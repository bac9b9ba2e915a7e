/*
 * Responds to spinner selections for three kinds of target, each held as a plain Object. Kind 0
 * expects an ExerciseFilterActivity and kind 1 an ExerciseSearchFragment, and both drive an
 * ExerciseSearchViewModel the same way: row id 0 sets the sort to relevance and id 1 to
 * alphabetical, then refreshList runs. Other ids change nothing. Any other kind expects a D0_2.
 * onNothingSelected does nothing for any kind.
 */
package app.exercise.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity;

import app.exercise.ui.ExerciseSearchFragment;
import app.workout3.ExerciseSortFilter;
import app.exercise2.ExerciseSearchViewModel;
import app.holder3.D0_2;
import app.holder3.u0_2;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    /**
     * target is typed Object so that one class can serve an activity, a fragment and a D0_2. The
     * kind must match the target's type, or the cast throws ClassCastException on the first
     * selection.
     */
    public SpinnerSelectionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ExerciseFilterActivity exerciseFilterActivity = (ExerciseFilterActivity) obj;
                // The row id, not the position, picks the sort. When an adapter's ids equal its
                // positions the two agree, so the first row means relevance.
                if (id == 0) {
                    int i = ExerciseFilterActivity.DEFAULT_FLAG;
                    ExerciseSearchViewModel viewModel = exerciseFilterActivity.getViewModel();
                    viewModel.getClass();
                    // sortType is set before refreshList so that the refresh uses the new order.
                    viewModel.sortType = ExerciseSortFilter.TYPE_RELEVANCE;
                    viewModel.refreshList();
                    return;
                } else if (id == 1) {
                    int i2 = ExerciseFilterActivity.DEFAULT_FLAG;
                    ExerciseSearchViewModel viewModel2 = exerciseFilterActivity.getViewModel();
                    viewModel2.getClass();
                    viewModel2.sortType = ExerciseSortFilter.TYPE_ALPHABETICAL;
                    viewModel2.refreshList();
                    return;
                } else {
                    return;
                }
            case 1:
                ExerciseSearchFragment exerciseSearchFragment = (ExerciseSearchFragment) obj;
                if (id == 0) {
                    ExerciseSearchViewModel viewModel3 = exerciseSearchFragment.getViewModel();
                    viewModel3.getClass();
                    viewModel3.sortType = ExerciseSortFilter.TYPE_RELEVANCE;
                    viewModel3.refreshList();
                    return;
                } else if (id == 1) {
                    ExerciseSearchViewModel viewModel4 = exerciseSearchFragment.getViewModel();
                    viewModel4.getClass();
                    viewModel4.sortType = ExerciseSortFilter.TYPE_ALPHABETICAL;
                    viewModel4.refreshList();
                    return;
                } else {
                    return;
                }
            default:
                // A position of -1 skips the call. Otherwise, when the D0_2 field c holds a
                // non-null u0_2, it gets setListSelectionHidden(false).
                if (position != -1) {
                    u0_2 dropDownList = ((D0_2) obj).c;
                    if (dropDownList != null) {
                        dropDownList.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        int i = this.kind;
    }
}
