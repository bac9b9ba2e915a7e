package managers;

import android.app.Activity;

import savedstate.ViewModelStateHolder;

/** The activity component manager under the name BaseComponentActivity uses; see qd.b_2. */
public final class ActivityComponentHolder extends qd.b_2 {
    public final ViewModelStateHolder viewModelState = new ViewModelStateHolder();

    public ActivityComponentHolder(Activity activity) {
        super(activity);
    }

    /** The holder of the activity's view-model creation extras. */
    public ViewModelStateHolder getViewModelState() {
        return viewModelState;
    }
}
