/*
 * Shows the exercise details layout, logs a content view to both trackers, tints the status bar,
 * and then updates the status bar icon appearance through the decor view.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.ExerciseDetails;

import android.os.Bundle;
import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.R;

import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils;
import analytics.AnalyticsTracker;
import metaevents.MetaEventLogger;

import javax.inject.Inject;

public class NEWExerciseDetailsActivity extends ExerciseDetailsBaseActivity {


    /**
     * The injected trackers are used right after setContentView, so injection must have run by
     * then.
     */
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    MetaEventLogger eventTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exercise_details);

        analyticsTracker.logEvent("new_exercise_details_screen");
        eventTracker.logContentView("new_exercise_details_screen");

        StatusBarUtils.setStatusBarColor(this, R.color.blue_grey_clean_alpha_4);

        View decorView = getWindow().getDecorView();
        StatusBarUtils.updateStatusBarIcons(decorView, this);
    }

}
