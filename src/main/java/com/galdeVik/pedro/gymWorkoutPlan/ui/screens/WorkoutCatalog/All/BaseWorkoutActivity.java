package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutCatalog.All;

import analytics.AnalyticsTracker;
import app.di.AppComponent;
import app.di.AppComponent2;
import base.BaseActivity;
import dranenia.ActivityInjector;
import metaevents.MetaEventLogger;

/**
 * Injecting base of the all-workouts screen: once the context is available (ActivityInjector
 * index 25) it fills the screen's @Inject trackers from the application component.
 */
public abstract class BaseWorkoutActivity extends BaseActivity {
    private boolean injected;

    public BaseWorkoutActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 25));
    }

    @Override
    public void initLayout() {
        if (!injected) {
            injected = true;
            AppComponent2 singletonComponent = ((AppComponent) getComponent()).appModule;
            AllWorkoutsActivity activity = (AllWorkoutsActivity) this;
            activity.analyticsTracker = (AnalyticsTracker) singletonComponent.analyticsTracker.get();
            activity.screenTracker = (MetaEventLogger) singletonComponent.preferenceRepository.get();
        }
    }
}
