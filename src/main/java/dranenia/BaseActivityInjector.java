/*
 * Base activity whose initLayout does one-time field injection for whichever concrete subclass the
 * constructor index names. Each branch casts this to the subclass and generatedComponent to that
 * subclass's component interface, then reads providers from the shared app module into the
 * subclass's fields. The injected flag starts false and is set before any provider is read, so the
 * second and later calls do nothing. The index passed by a subclass must match its own runtime
 * type, or a cast throws. Any index other than 0 to 10, negatives included, goes to the
 * WorkoutAssistant1RMActivity branch.
 */
package dranenia;

import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetails3DActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetailsActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.FreestyleWorkoutActivity;
import com.galdeVik.pedro.gymWorkoutPlan.module.feature.retrospective.ui.RetrospectiveActivity;
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.OnboardingActivityModule;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.ActiveSubscription.ActivePremiumVersionUpdatedActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantBaseActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity;

import app.base.LocalizedActivity;
import app.core.OnboardingComponent;
import app.evrotix.ui.EvroTixComponent;
import app.analytics2.EventTracker;
import app.analytics2.FirebaseEventLogger;
import app.events2.AppEventTracker;
import appsflyer.AppsFlyerEventTracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.exercise.listeners.EmptyMarker;
import app.exercise.listeners.ExerciseDetails3DComponent;
import app.exercise.listeners.ExerciseDetailsComponent;
import app.freestyle.ui.FreestyleWorkoutComponent;
import app.listeners.WorkoutAssistantComponent;
import app.retrospective.RetrospectiveComponent;
import app.splash.SplashComponent;
import app.promotion.PromotionDataStore;
import app.data.repository.LocalDataSource;
import app.subscription.SubscriptionComponent;
import app.workout.assistant2.ScopeMarker;

// Shared injection for several activities; index selects the concrete activity type.
public abstract class BaseActivityInjector extends LocalizedActivity {
    /**
     * False on a new instance and set to true by the first initLayout call, whatever the index.
     */
    public boolean injected;
    /**
     * Given by the subclass constructor and never changed, so every initLayout call takes the same
     * branch.
     */
    public final int index;

    public BaseActivityInjector(int InjectorIndex) {
        this.index = InjectorIndex;
    }

    @Override
    public void initLayout(){
        switch (index){
            case 0:
                if (!injected) {
                    // The flag is raised before any get(), so if a provider throws, later calls do
                    // not retry the injection.
                    injected = true;
                    // The component must implement LandingPageComponent and AppComponent; the
                    // landing page gets four fields, the most of any branch except the splash
                    // screen.
                    AppComponent2 component = ((AppComponent) ((LandingPageComponent) generatedComponent())).appModule;
                    ((LandingPageActivity) this).purchaseLogger = (EventTracker) component.analyticsTracker.get();
                    ((LandingPageActivity) this).analyticsLogger = (AppEventTracker) component.preferenceRepository.get();
                    ((LandingPageActivity) this).eventTracker = (AppsFlyerEventTracker) component.attributionTracker.get();
                    ((LandingPageActivity) this).remoteConfigAlt = (FirebaseRemoteConfig) component.remoteConfig.get();

                }
                break;
            case 1:
                if (!injected) {
                    injected = true;
                    // The EvroTix screen gets only the two event trackers.
                    AppComponent2 component = ((AppComponent) ((EvroTixComponent) generatedComponent())).appModule;
                    ((EvroTixActivity) this).registerFirebaseEvents = (EventTracker) component.analyticsTracker.get();
                    ((EvroTixActivity) this).registerMetaEvents = (AppEventTracker) component.preferenceRepository.get();
                }
                break;
            case 2:
                if (!injected) {
                    injected = true;
                    // The premium-updated screen is reached through SubscriptionComponent and gets
                    // the two event trackers.
                    AppComponent2 component = ((AppComponent) ((SubscriptionComponent) generatedComponent())).appModule;
                    ((ActivePremiumVersionUpdatedActivity) this).firebaseEvents = (EventTracker) component.analyticsTracker.get();
                    ((ActivePremiumVersionUpdatedActivity) this).metaEvents = (AppEventTracker) component.preferenceRepository.get();
                }
                break;
            case 3:
                if (!injected) {
                    injected = true;
                    // The 3D exercise screen stores the two trackers under firebaseLogger and
                    // appEventTracker.
                    AppComponent2 component = ((AppComponent) ((ExerciseDetails3DComponent) generatedComponent())).appModule;
                    ((ExerciseDetails3DActivity) this).firebaseLogger = (EventTracker) component.analyticsTracker.get();
                    ((ExerciseDetails3DActivity) this).appEventTracker = (AppEventTracker) component.preferenceRepository.get();
                }
                break;
            case 4:
                if (!injected) {
                    injected = true;
                    // These fields are named firebaseAnalysis and screenTracker, but they come from the
                    // same two providers as firebaseEvents and metaEvents in the other cases.
                    AppComponent2 component = ((AppComponent) ((ExerciseDetailsComponent) generatedComponent())).appModule;
                    ((ExerciseDetailsActivity) this).firebaseAnalysis = (EventTracker) component.analyticsTracker.get();
                    ((ExerciseDetailsActivity) this).screenTracker = (AppEventTracker) component.preferenceRepository.get();
                }
                break;
            case 5:
                if (!injected) {
                    injected = true;
                    // The filter screen's component is cast through EmptyMarker and then to
                    // AppComponent.
                    AppComponent2 component = ((AppComponent) ((EmptyMarker) generatedComponent())).appModule;
                    ((ExerciseFilterActivity) this).registerFirebaseEvents = (EventTracker) component.analyticsTracker.get();
                    ((ExerciseFilterActivity) this).registerMetaEvents = (AppEventTracker) component.preferenceRepository.get();
                }
                break;
            case 6:
                if (!injected) {
                    injected = true;
                    // The retrospective screen gets the two event trackers.
                    AppComponent2 component = ((AppComponent) ((RetrospectiveComponent) generatedComponent())).appModule;
                    ((RetrospectiveActivity) this).firebaseEvents = (EventTracker) component.analyticsTracker.get();
                    ((RetrospectiveActivity) this).metaEvents = (AppEventTracker) component.preferenceRepository.get();
                }
                break;
            case 7:
                if (!injected) {
                    injected = true;
                    // The splash screen fills seven fields. Here the analytics provider's object
                    // must be a FirebaseEventLogger, not just an EventTracker, or the cast throws.
                    AppComponent2 component = ((AppComponent) ((SplashComponent) generatedComponent())).appModule;
                    ((SplashActivity) this).database = component.createDatabaseHelper();
                    ((SplashActivity) this).cacheHelper = (PromotionDataStore) component.settingsDataStore.get();
                    ((SplashActivity) this).analyticsTracker = new LocalDataSource(component.createDatabaseHelper());
                    ((SplashActivity) this).registerFirebaseEvents = (FirebaseEventLogger) component.analyticsTracker.get();
                    ((SplashActivity) this).registerMetaEvents = (AppEventTracker) component.preferenceRepository.get();
                    ((SplashActivity) this).registerAppFlyerEvents = (AppsFlyerEventTracker) component.attributionTracker.get();
                    ((SplashActivity) this).firebaseRemoteConfig = (FirebaseRemoteConfig) component.remoteConfig.get();
                }
                break;
            case 8:
                if (!injected) {
                    injected = true;
                    // The onboarding branch casts the component and this and assigns no fields, so
                    // a wrong type shows up only as a ClassCastException.
                    OnboardingComponent onboardingComponent = (OnboardingComponent) generatedComponent();
                    OnboardingActivityModule module = ((OnboardingActivityModule) this);
                    onboardingComponent.getClass();
                }
                break;
            case 9:
                if (!injected) {
                    injected = true;
                    // The freestyle workout screen gets both trackers, remote config and the
                    // attribution tracker.
                    AppComponent2 component = ((AppComponent) ((FreestyleWorkoutComponent) generatedComponent())).appModule;
                    ((FreestyleWorkoutActivity) this).registerFirebaseEvents = (EventTracker) component.analyticsTracker.get();
                    ((FreestyleWorkoutActivity) this).registerMetaEvents = (AppEventTracker) component.preferenceRepository.get();
                    ((FreestyleWorkoutActivity) this).remoteConfig = (FirebaseRemoteConfig) component.remoteConfig.get();
                    ((FreestyleWorkoutActivity) this).registerAppFlyerEvents = (AppsFlyerEventTracker) component.attributionTracker.get();
                }
                break;
            case 10:
                if (!injected) {
                    injected = true;
                    // Reached through WorkoutAssistantComponent; it fills the trackers of the
                    // assistant base type.
                    AppComponent2 component = ((AppComponent) ((WorkoutAssistantComponent) generatedComponent())).appModule;
                    ((WorkoutAssistantBaseActivity) this).firebaseEvents = (EventTracker) component.analyticsTracker.get();
                    ((WorkoutAssistantBaseActivity) this).metaEvents = (AppEventTracker) component.preferenceRepository.get();
                }
                break;
            default:
                // Same one-time guard as the numbered branches, for every index they do not list.
                if (!this.injected) {
                    this.injected = true;
                    AppComponent2 component = ((AppComponent) ((ScopeMarker) this.generatedComponent())).appModule;
                    ((WorkoutAssistant1RMActivity)this).firebaseEvents = (EventTracker) component.analyticsTracker.get();
                    ((WorkoutAssistant1RMActivity)this).metaEvents = (AppEventTracker) component.preferenceRepository.get();
                    ((WorkoutAssistant1RMActivity)this).remoteConfig = (FirebaseRemoteConfig) component.remoteConfig.get();
                }
                break;

        }
    }
}
