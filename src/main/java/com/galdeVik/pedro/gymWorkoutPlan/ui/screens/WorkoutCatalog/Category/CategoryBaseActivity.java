/*
 * Fills the workout category screen's trackers from the application component. The constructor
 * registers an ActivityInjector with index 26 to run once a context exists. initLayout then sets
 * WorkoutCategoryActivity's analytics tracker, its event tracker and a ScreenLogger around the
 * attribution tracker.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutCatalog.Category;

import analytics.AnalyticsTracker;
import app.di.AppComponent;
import app.di.AppComponent2;
import appsflyer.AppsFlyerEventTracker;
import base.BaseActivity;
import dranenia.ActivityInjector;
import logging.ScreenLogger;
import metaevents.MetaEventLogger;

/**
 * Injecting base of the workout category screen: once the context is available (ActivityInjector
 * index 26) it fills the screen's trackers from the application component.
 */
public abstract class CategoryBaseActivity extends BaseActivity {
    private boolean injected;

    public CategoryBaseActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 26));
    }

    @Override
    public void initLayout() {
        if (!injected) {
            // The flag is set before the lookups, so repeated initLayout calls keep the objects
            // injected first.
            injected = true;
            AppComponent2 singletonComponent = ((AppComponent) getComponent()).appModule;
            // Only WorkoutCategoryActivity may extend this class; any other subclass fails here
            // with ClassCastException.
            WorkoutCategoryActivity activity = (WorkoutCategoryActivity) this;
            activity.analyticsTracker = (AnalyticsTracker) singletonComponent.analyticsTracker.get();
            activity.eventTracker = (MetaEventLogger) singletonComponent.preferenceRepository.get();
            activity.screenLogger = new ScreenLogger((AppsFlyerEventTracker) singletonComponent.attributionTracker.get());
        }
    }
}
