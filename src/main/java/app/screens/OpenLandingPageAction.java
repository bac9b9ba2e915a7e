/*
 * Navigation callback that, when run, starts LandingPageActivity through an explicit intent built
 * on the workouts fragment's context.
 */
package app.screens;

import android.content.Intent;

import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;

import navigation.NavigationCallback;

public final class OpenLandingPageAction implements NavigationCallback {
    public final WorkoutsFragment fragment;

    public OpenLandingPageAction(WorkoutsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.startActivity(new Intent(fragment.getContext(), LandingPageActivity.class));
    }
}
