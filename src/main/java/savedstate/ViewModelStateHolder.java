package savedstate;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Holds the creation extras of an activity while it lives (set in onCreate, cleared in
 * onDestroy), for the saved state handles of its view models.
 */
public final class ViewModelStateHolder {
    public CreationExtras target;

    public boolean isTargetNull() {
        return target == null;
    }
}
