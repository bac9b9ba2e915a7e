package app.core;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Holds the creation extras of an activity while it lives (set in onCreate, cleared in
 * onDestroy), for the saved state handles of its view models.
 */
public final class s_2 {
    public CreationExtras b;

    /** True while no extras are held. */
    public boolean l() {
        return b == null;
    }
}
