/*
 * Runs one setup step on an activity once androidx reports its context available. The constructor
 * pairs an activity with an int kind, and onContextAvailable switches on that kind, casts the
 * activity to the matching type and calls that type's own setup method. Five kinds instead fill
 * tracker and remote-config fields straight from the application's component, each guarded by the
 * activity's injected flag so the fill happens at most once per instance. Kind 18 drives the
 * AppCompatDelegate of an l.h_2 host. The two fields are final, so an instance stays tied to one
 * activity and one branch.
 */
package app.exercise.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galdeVik.pedro.gymWorkoutPlan.commonHelper.ChangePremiumStatusActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetails3DActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetailsActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseInfoActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.FreestyleWorkoutActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.CreateAccountWithEmailActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.LoginEmailActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.RecoverEmailActivity;
import com.galdeVik.pedro.gymWorkoutPlan.module.feature.retrospective.ui.RetrospectiveActivity;
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.CreateCustomPlanActivity;
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.CustomPlanLoadingActivity;
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.LetsStartActivity;
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.OnboardingActivityModule;
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.PersonalizedWorkoutActivity;
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.SplashOnboardingActivity;
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.UseAppAtGymActivity;
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.WorkoutNotificationActivity;
import com.galdeVik.pedro.gymWorkoutPlan.purchase.ui.activity.PremiumDisableActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Reminders.ReminderActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.StatisticsRetrospective.StatisticsRetrospectiveActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantBaseActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutFinished.WorkoutFinishedActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.moreSettings.MoreSettingsActivity;

import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity;

import app.analytics2.EventTracker;
import app.analytics2.FirebaseEventLogger;
import app.catalog2.CategoryTable;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.events2.AppEventTracker;
import retrospective.StatisticsRetrospectiveEntryPoint;
import share.OpenClickListener;

/**
 * Runs per-activity setup chosen by kind, so each kind must be paired with a host of the matching
 * concrete type or the cast throws ClassCastException. Kinds 0 to 3, 6, 8, 10, 11, 13, 14, 20, 23 and
 * 25 to 28, and the default, call initLayout; kinds 4, 7, 9, 19 and 24 fill fields from the app component inline;
 * the rest call inject.
 */
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Picks the branch in onContextAvailable. Any value without its own case, such as 29 or a
     * negative number, falls to the default and treats the host as a MoreSettingsActivity.
     */
    public final int kind;
    /**
     * The activity to set up. Each branch casts it, so its runtime type must match the kind or the
     * cast fails before any setup runs.
     */
    public final FragmentActivity host;

    /**
     * Both values are stored unchecked. A mismatched pair only shows up later, when
     * onContextAvailable casts the host.
     */
    public ActivityInjector(FragmentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * The context argument is never read. Every branch works on the stored host, so the result is
     * the same whatever context androidx passes.
     */
    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            // Branches that call initLayout or inject leave all of the work to the activity's own
            // method; this class only supplies the cast.
            case 0:
                ((DialogAddExerciseActivity) this.host).initLayout();
                return;
            case 1:
                ((ExerciseDetails3DActivity) this.host).initLayout();
                return;
            case 2:
                ((ExerciseDetailsActivity) this.host).initLayout();
                return;
            case 3:
                ((ExerciseFilterActivity) this.host).initLayout();
                return;
            // Kind 4 fills an ExerciseInfoActivity by hand. The injected flag is set before the
            // component is read, so a second callback on the same activity goes straight to return
            // and the tracker fields keep their first values.
            case 4:
                ExerciseInfoActivity exerciseInfoActivity = (ExerciseInfoActivity) this.host;
                if (!exerciseInfoActivity.injected) {
                    exerciseInfoActivity.injected = true;
                    // generatedComponent must be an AppComponent, otherwise the cast throws
                    // ClassCastException.
                    AppComponent2 component = ((AppComponent) exerciseInfoActivity.generatedComponent()).appComponent;
                    FirebaseRemoteConfig e = (FirebaseRemoteConfig) component.remoteConfig.get();
                    // The provider named analyticsTracker feeds registerFirebaseEvents, and the
                    // one named preferenceRepository feeds registerMetaEvents. Each cast narrows a
                    // get() result and throws if the component provides another type.
                    exerciseInfoActivity.registerFirebaseEvents = (EventTracker) component.analyticsTracker.get();
                    exerciseInfoActivity.registerMetaEvents = (AppEventTracker) component.preferenceRepository.get();
                    return;
                }
                return;
            case 5:
                ((RetrospectiveActivity) this.host).inject();
                return;
            case 6:
                ((ReminderActivity) this.host).initLayout();
                return;
            case 7:
                // Kind 7 follows the same once-only pattern for ShareWorkoutActivity and also
                // stores the remote config in firebaseRemoteConfig. generatedComponent is cast
                // through OpenClickListener before AppComponent, so its result must satisfy both
                // types.
                ShareWorkoutActivity shareWorkoutActivity = (ShareWorkoutActivity) this.host;
                if (!shareWorkoutActivity.injected) {
                    shareWorkoutActivity.injected = true;
                    AppComponent2 component2 = ((AppComponent) ((OpenClickListener) shareWorkoutActivity.generatedComponent())).appComponent;
                    shareWorkoutActivity.firebaseRemoteConfig = (FirebaseRemoteConfig) component2.remoteConfig.get();
                    shareWorkoutActivity.registerFirebaseEvents = (FirebaseEventLogger) component2.analyticsTracker.get();
                    shareWorkoutActivity.registerMetaEvents = (AppEventTracker) component2.preferenceRepository.get();
                    return;
                }
                return;
            case 8:
                ((SplashActivity) this.host).initLayout();
                return;
            case 9:
                // Kind 9 is the only inline branch that also reads adsHelper, which it stores as a
                // CategoryTable in tracker. The component must pass the
                // StatisticsRetrospectiveEntryPoint cast before the AppComponent one.
                StatisticsRetrospectiveActivity statisticsRetrospectiveActivity = (StatisticsRetrospectiveActivity) this.host;
                if (!statisticsRetrospectiveActivity.injected) {
                    statisticsRetrospectiveActivity.injected = true;
                    AppComponent2 component3 = ((AppComponent) ((StatisticsRetrospectiveEntryPoint) statisticsRetrospectiveActivity.generatedComponent())).appComponent;
                    FirebaseRemoteConfig e2 = (FirebaseRemoteConfig) component3.remoteConfig.get();
                    statisticsRetrospectiveActivity.firebaseEvents = (FirebaseEventLogger) component3.analyticsTracker.get();
                    statisticsRetrospectiveActivity.metaEvents = (AppEventTracker) component3.preferenceRepository.get();
                    statisticsRetrospectiveActivity.tracker = (CategoryTable) component3.adsHelper.get();
                    return;
                }
                return;
            case 10:
                ((CreateCustomPlanActivity) this.host).initLayout();
                return;
            case 11:
                ((CustomPlanLoadingActivity) this.host).initLayout();
                return;
            case 12:
                ((LetsStartActivity) this.host).inject();
                return;
            case 13:
                ((OnboardingActivityModule) this.host).initLayout();
                return;
            case 14:
                ((PersonalizedWorkoutActivity) this.host).initLayout();
                return;
            case 15:
                ((SplashOnboardingActivity) this.host).inject();
                return;
            case 16:
                ((UseAppAtGymActivity) this.host).inject();
                return;
            case 17:
                ((WorkoutNotificationActivity) this.host).inject();
                return;
            case 18:
                // Kind 18 sets up AppCompat instead of injecting fields. installViewFactory runs
                // first so that the delegate's inflater factory is in place before views inflate.
                // onCreate then receives the state AppCompat saved under "androidx:appcompat".
                // consumeRestoredStateForKey hands that bundle out once and returns null on a
                // fresh start, and onCreate accepts null.
                l.h_2 baseActivity = (l.h_2) this.host;
                androidx.appcompat.app.AppCompatDelegate differsNightStd = baseActivity.getDelegate();
                differsNightStd.installViewFactory();
                android.os.Bundle savedState = baseActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                differsNightStd.onCreate(savedState);
                return;
            case 19:
                // Kind 19 fills ChangePremiumStatusActivity with the two trackers and the remote
                // config under its injected flag, and casts generatedComponent straight to
                // AppComponent.
                ChangePremiumStatusActivity changePremiumStatusActivity = (ChangePremiumStatusActivity) this.host;
                if (!changePremiumStatusActivity.injected) {
                    changePremiumStatusActivity.injected = true;
                    AppComponent2 component4 = ((AppComponent) changePremiumStatusActivity.generatedComponent()).appComponent;
                    changePremiumStatusActivity.registerFirebaseEvents = (FirebaseEventLogger) component4.analyticsTracker.get();
                    changePremiumStatusActivity.registerMetaEvents = (AppEventTracker) component4.preferenceRepository.get();
                    changePremiumStatusActivity.firebaseRemoteConfig = (FirebaseRemoteConfig) component4.remoteConfig.get();
                    return;
                }
                return;
            case 20:
                ((FreestyleWorkoutActivity) this.host).initLayout();
                return;
            case 21:
                ((WorkoutAssistantActivity) this.host).inject();
                return;
            case 22:
                ((WorkoutAssistantBaseActivity) this.host).inject();
                return;
            case 23:
                ((WorkoutAssistant1RMActivity) this.host).initLayout();
                return;
            case 24:
                // Kind 24 fills only firebaseEvents and metaEvents on PremiumDisableActivity; this
                // branch never reads remoteConfig or adsHelper.
                PremiumDisableActivity premiumDisableActivity = (PremiumDisableActivity) this.host;
                if (!premiumDisableActivity.injected) {
                    premiumDisableActivity.injected = true;
                    AppComponent2 component5 = ((AppComponent) premiumDisableActivity.generatedComponent()).appComponent;
                    premiumDisableActivity.firebaseEvents = (FirebaseEventLogger) component5.analyticsTracker.get();
                    premiumDisableActivity.metaEvents = (AppEventTracker) component5.preferenceRepository.get();
                    return;
                }
                return;
            case 25:
                ((WorkoutFinishedActivity) this.host).initLayout();
                return;
            case 26:
                ((CreateAccountWithEmailActivity) this.host).initLayout();
                return;
            case 27:
                ((LoginEmailActivity) this.host).initLayout();
                return;
            case 28:
                ((RecoverEmailActivity) this.host).initLayout();
                return;
            // Every kind without its own case ends here, so a host of any type other than
            // MoreSettingsActivity fails this cast.
            default:
                ((MoreSettingsActivity) this.host).initLayout();
                return;
        }
    }
}
