/*
 * Back-press handler, enabled from construction, that routes the press to a HistoricFragment; mode
 * decides how. Mode 0 toggles the fragment's FAB menu and also opens the workouts flow when the
 * menu had been open. Any other mode opens the workouts flow directly. Both paths stop there when
 * historicCallback is null.
 */
package app.historic.ui;

import ui.statistics.WorkoutTabsFragment;

import app.callbacks2.BackCallbackBase;

public final class BackPressCallback extends BackCallbackBase {
    public final int mode;
    public final HistoricFragment owner;

    public BackPressCallback(HistoricFragment historicFragment, int n) {
        super(true);
        this.mode = n;
        this.owner = historicFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.mode) {
            default: {
                WorkoutTabsFragment workoutTabsFragment = this.owner.historicCallback;
                if (workoutTabsFragment == null) return;
                workoutTabsFragment.openWorkoutsFlow();
                return;
            }
            case 0: 
        }
        HistoricFragment historicFragment = this.owner;
        // fabMenuOpen is read before the toggle, so the flow opens only when this press closed the
        // menu.
        boolean wasOpen = historicFragment.fabMenuOpen;
        historicFragment.toggleFabMenu();
        if (wasOpen) {
            WorkoutTabsFragment workoutTabsFragment = historicFragment.historicCallback;
            if (workoutTabsFragment != null) {
                workoutTabsFragment.openWorkoutsFlow();
            }
        }
    }
}
