/*
 * Injects dependencies once into one of two workout activities that share this base class. The
 * target field decides which concrete activity this object is. initLayout casts the generated
 * component, reaches its shared app component, and copies each provider's value into the
 * activity's fields. The injected flag turns every later call into a no-op.
 */
package app.ui.callbacks;

import app.analytics2.EventTracker;

import app.attribution.AttributionTracker;

import app.base.BaseActivity;

import app.di.ActivityComponent;
import app.di.AppComponent2;

import app.events2.EventLogger;

import app.workouts.actions.WorkoutDayListComponent;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.WorkoutExerciseListActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity;

public abstract class ActivityMembersInjector extends BaseActivity {
    /**
     * This flag is set before any field is assigned, so a repeated initLayout call returns without
     * touching the activity.
     */
    public boolean injected;

    /**
     * A target of 0 means this object is a WorkoutExerciseListActivity; any other value treats it
     * as a WorkoutDayListActivity. The cast on this fails if the real class does not match.
     */
    public final int target;

    public ActivityMembersInjector(int target) {
        this.target = target;
    }

    // Injects the dependencies once into the activity selected by target.
    @Override
    public final void initLayout() {
        switch (target) {
            case 0: {
                if (!injected) {
                    injected = true;
                    WorkoutExerciseListComponent generatedComponent = (WorkoutExerciseListComponent) generatedComponent();
                    WorkoutExerciseListActivity activity = (WorkoutExerciseListActivity) this;
                    // Both branches reach the same appComponent through ActivityComponent and read
                    // each dependency with get() on its provider.
                    AppComponent2 component = ((ActivityComponent) generatedComponent).appComponent;
                    activity.eventTracker = (EventTracker) component.analyticsTracker.get();
                    activity.eventLogger = (EventLogger) component.preferenceRepository.get();
                    activity.remoteConfig = (FirebaseRemoteConfig) component.remoteConfig.get();
                }
                return;
            }
            default: {
                if (!injected) {
                    injected = true;
                    WorkoutDayListComponent generatedComponent = (WorkoutDayListComponent) generatedComponent();
                    WorkoutDayListActivity activity = (WorkoutDayListActivity) this;
                    AppComponent2 component = ((ActivityComponent) generatedComponent).appComponent;
                    activity.eventLogger = (EventTracker) component.analyticsTracker.get();
                    activity.eventTracker = (EventLogger) component.preferenceRepository.get();
                    activity.screenTracker = (AttributionTracker) component.attributionTracker.get();
                    activity.remoteConfig = (FirebaseRemoteConfig) component.remoteConfig.get();
                    // Unlike the other fields, the database helper comes from a factory method on
                    // the component rather than from a provider.
                    activity.workoutDatabase = component.createDatabaseHelper();
                }
                return;
            }
        }
    }
}
