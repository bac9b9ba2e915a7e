/*
 * Wraps one ApplicationClass reference in a final field, set once.
 */
package app.di;

import com.galdeVik.pedro.gymWorkoutPlan.ApplicationClass;

public final class AppHolder {
    public final ApplicationClass app;

    public AppHolder(ApplicationClass app) {
        this.app = app;
    }
}
