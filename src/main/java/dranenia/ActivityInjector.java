/*
 * Runs per-activity setup once the activity's context is available, with a fixed index choosing
 * the concrete activity type. Some branches only cast the target and call its initLayout. Others
 * fill the activity's event trackers and remote config from providers on the app module reached
 * through generatedComponent, and they skip the work if the activity's injected flag is already
 * set. The index must match the target's runtime class, or the cast throws ClassCastException. Any
 * index outside 0 to 28, negatives included, falls to the default branch and casts to
 * MyProfileActivity.
 */
package dranenia;

import app.base.BaseInjectActivity;
import app.base.LocalizedActivity;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.lifetime.BaseOfferFragment;
import app.ui.actions.ChartMetric;
import app.ui.actions.ChartValueFormatter2;
import app.ui.actions.ChipSection;
import app.ui.actions.Flagged;
import app.ui.actions.Labeled;
import app.ui.actions.Marked;
import app.ui.actions.Tagged;
import app.evrotix.ui.CustomPlanInfoComponent;
import faq.FaqComponent;

import app.analytics2.EventTracker;
import app.events2.AppEventTracker;
import appsflyer.AppsFlyerEventTracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.CustomPlanInfoActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixPlanOverviewActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.PlannerResumeActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.AllWorkoutsActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.WorkoutCategoryActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.WorkoutDetailsActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.update.ui.UpdateModuleActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.update.ui.UpdateRatingActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.WorkoutExerciseListActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizablePromotionActivity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalActivity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalV2Activity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.OfferAnnualPlanActivity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.PremiumBenefitsActivity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.PurchaseConfirmationActivity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.ThanksUpSellPurchaseActivity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansActivity;
import com.galdeVik.pedro.gymWorkoutPlan.service.UpdateDataBaseActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.HistoryActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.base.ActivityDefault.DefaultActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.dialogs.premium.PurchaseFaqActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.ActiveSubscription.ActivePremiumVersionUpdatedActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Inactivity.InactivityActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.activitiesFragment.ui.fragment.MuscleFatigueActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.MyAccount.MyProfileActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import base.BaseActivity;

// Injects the members of the activity that registered this callback; index selects the activity type.
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * The activity that gets set up; each branch casts it to the type that its index stands for.
     */
    public final BaseActivity target;
    /**
     * Fixed at construction, so every callback from one listener takes the same branch.
     */
    public final int index;

    public ActivityInjector(BaseActivity baseActivity, int InjectorIndex) {
        this.index = InjectorIndex;
        this.target = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Each branch touches only the target, so once the chosen branch ends, nothing else runs.
        switch (index) {
            case 0:
                ((LandingPageActivity) target).initLayout();
                break;
            case 1:
                CustomizablePromotionActivity customizablePromotionActivity = (CustomizablePromotionActivity) this.target;
                // Returning here ends the callback with no writes, so a repeated callback leaves
                // the already injected fields as they are.
                if (customizablePromotionActivity.injected) {
                    return;
                }
                // The flag is set before any provider is read, so if a get() throws, later
                // callbacks still see true and do not retry.
                customizablePromotionActivity.injected = true;
                // The component must implement both ChartMetric and AppComponent, or one of the
                // two casts throws; appModule holds the providers that every injecting branch
                // reads.
                AppComponent2 hiltUnwrapArg = (((AppComponent) ((ChartMetric) customizablePromotionActivity.generatedComponent())).appModule);
                // Each get() takes its value from a provider, and the casts require the provided
                // objects to be of these exact types.
                customizablePromotionActivity.registerFirebaseEvents = (EventTracker) hiltUnwrapArg.analyticsTracker.get();
                customizablePromotionActivity.registerMetaEvents = (AppEventTracker) hiltUnwrapArg.preferenceRepository.get();
                customizablePromotionActivity.firebaseRemoteConfig = (FirebaseRemoteConfig) hiltUnwrapArg.remoteConfig.get();
                customizablePromotionActivity.registerAppFlyerEvents = (AppsFlyerEventTracker) hiltUnwrapArg.attributionTracker.get();
                break;
            case 2:
                CustomizableRenewalActivity customizableRenewalActivity = (CustomizableRenewalActivity) this.target;
                if (customizableRenewalActivity.injected) {
                    return;
                }
                customizableRenewalActivity.injected = true;
                // Same pattern as index 1, but the component is cast through ChartValueFormatter2
                // for the renewal screen.
                AppComponent2 hiltUnwrapArg2 = (((AppComponent) ((ChartValueFormatter2) customizableRenewalActivity.generatedComponent())).appModule);
                customizableRenewalActivity.registerFirebaseEvents = (EventTracker) hiltUnwrapArg2.analyticsTracker.get();
                customizableRenewalActivity.registerMetaEvents = (AppEventTracker) hiltUnwrapArg2.preferenceRepository.get();
                customizableRenewalActivity.firebaseRemoteConfig = (FirebaseRemoteConfig) hiltUnwrapArg2.remoteConfig.get();
                customizableRenewalActivity.registerAppFlyerEvents = (AppsFlyerEventTracker) hiltUnwrapArg2.attributionTracker.get();
                break;
            case 3:
                CustomizableRenewalV2Activity customizableRenewalV2Activity = (CustomizableRenewalV2Activity) this.target;
                if (customizableRenewalV2Activity.injected) {
                    return;
                }
                customizableRenewalV2Activity.injected = true;
                // The V2 renewal screen reaches the same app module through the Labeled interface
                // and fills the same four fields.
                AppComponent2 hiltUnwrapArg3 = (((AppComponent) ((Labeled) customizableRenewalV2Activity.generatedComponent())).appModule);
                customizableRenewalV2Activity.registerFirebaseEvents = (EventTracker) hiltUnwrapArg3.analyticsTracker.get();
                customizableRenewalV2Activity.registerMetaEvents = (AppEventTracker) hiltUnwrapArg3.preferenceRepository.get();
                customizableRenewalV2Activity.firebaseRemoteConfig = (FirebaseRemoteConfig) hiltUnwrapArg3.remoteConfig.get();
                customizableRenewalV2Activity.registerAppFlyerEvents = (AppsFlyerEventTracker) hiltUnwrapArg3.attributionTracker.get();
                break;
            case 4:
                OfferAnnualPlanActivity offerAnnualPlanActivity = (OfferAnnualPlanActivity) this.target;
                if (offerAnnualPlanActivity.injected) {
                    return;
                }
                offerAnnualPlanActivity.injected = true;
                // This branch sets only the two event trackers and leaves remote config and
                // attribution alone.
                AppComponent2 hiltUnwrapArg4 = ((AppComponent) ((ChipSection) offerAnnualPlanActivity.generatedComponent())).appModule;
                offerAnnualPlanActivity.registerFirebaseEvents = (EventTracker) hiltUnwrapArg4.analyticsTracker.get();
                offerAnnualPlanActivity.registerMetaEvents = (AppEventTracker) hiltUnwrapArg4.preferenceRepository.get();
                break;
            case 5:
                PremiumBenefitsActivity premiumBenefitsActivity = (PremiumBenefitsActivity) this.target;
                if (premiumBenefitsActivity.injected) {
                    return;
                }
                premiumBenefitsActivity.injected = true;
                AppComponent2 hiltUnwrapArg5 = ((AppComponent) ((Tagged) premiumBenefitsActivity.generatedComponent())).appModule;
                // This screen and the next two name their tracker fields firebaseEvents and
                // metaEvents, but they fill them from the same two providers as above.
                premiumBenefitsActivity.firebaseEvents = (EventTracker) hiltUnwrapArg5.analyticsTracker.get();
                premiumBenefitsActivity.metaEvents = (AppEventTracker) hiltUnwrapArg5.preferenceRepository.get();
                break;
            case 6:
                PurchaseConfirmationActivity purchaseConfirmationActivity = (PurchaseConfirmationActivity) this.target;
                if (purchaseConfirmationActivity.injected) {
                    return;
                }
                purchaseConfirmationActivity.injected = true;
                AppComponent2 hiltUnwrapArg6 = ((AppComponent) ((Flagged) purchaseConfirmationActivity.generatedComponent())).appModule;
                purchaseConfirmationActivity.firebaseEvents = (EventTracker) hiltUnwrapArg6.analyticsTracker.get();
                purchaseConfirmationActivity.metaEvents = (AppEventTracker) hiltUnwrapArg6.preferenceRepository.get();
                break;
            case 7:
                ThanksUpSellPurchaseActivity thanksUpSellPurchaseActivity = (ThanksUpSellPurchaseActivity) this.target;
                if (thanksUpSellPurchaseActivity.injected) {
                    return;
                }
                thanksUpSellPurchaseActivity.injected = true;
                AppComponent2 hiltUnwrapArg7 = ((AppComponent) ((Marked) thanksUpSellPurchaseActivity.generatedComponent())).appModule;
                thanksUpSellPurchaseActivity.firebaseEvents = (EventTracker) hiltUnwrapArg7.analyticsTracker.get();
                thanksUpSellPurchaseActivity.metaEvents = (AppEventTracker) hiltUnwrapArg7.preferenceRepository.get();
                break;
            case 8:
                SubsPlansActivity subsPlansActivity = (SubsPlansActivity) this.target;
                if (subsPlansActivity.injected) {
                    return;
                }
                subsPlansActivity.injected = true;
                // For this activity the component is cast through BaseOfferFragment before the app
                // module is reached.
                AppComponent2 hiltUnwrapArg8 = ((AppComponent) ((BaseOfferFragment) subsPlansActivity.generatedComponent())).appModule;
                subsPlansActivity.firebaseEvents = (EventTracker) hiltUnwrapArg8.analyticsTracker.get();
                subsPlansActivity.metaEvents = (AppEventTracker) hiltUnwrapArg8.preferenceRepository.get();
                // This branch fills four fields, with attribution set before remote config.
                subsPlansActivity.appsFlyerEvents = (AppsFlyerEventTracker) hiltUnwrapArg8.attributionTracker.get();
                subsPlansActivity.firebaseRemoteConfig = (FirebaseRemoteConfig) hiltUnwrapArg8.remoteConfig.get();
                break;
            case 9:
                ((UpdateDataBaseActivity) this.target).initLayout();
                break;
            case 10:
                ((HistoryActivity) this.target).initLayout();
                break;
            case 11:
                ((LocalizedActivity) this.target).initLayout();
                break;
            case 12:
                // No cast is made, so any BaseActivity passes and the override that runs is picked
                // by the target's runtime class.
                this.target.initLayout();
                break;
            case 13:
                CustomPlanInfoActivity customPlanInfoActivity = (CustomPlanInfoActivity) this.target;
                if (customPlanInfoActivity.injected) {
                    return;
                }
                customPlanInfoActivity.injected = true;
                // The custom plan screen's component is cast through CustomPlanInfoComponent to
                // reach the shared app module.
                AppComponent2 hiltUnwrapArg9 = ((AppComponent) ((CustomPlanInfoComponent) customPlanInfoActivity.generatedComponent())).appModule;
                customPlanInfoActivity.firebaseEvents = (EventTracker) hiltUnwrapArg9.analyticsTracker.get();
                customPlanInfoActivity.metaEvents = (AppEventTracker) hiltUnwrapArg9.preferenceRepository.get();
                // The remote config provider is still read in this branch, but the value is not
                // written to any field of the activity.
                FirebaseRemoteConfig config = (FirebaseRemoteConfig) hiltUnwrapArg9.remoteConfig.get();
                break;
            case 14:
                ((EvroTixActivity) this.target).initLayout();
                break;
            case 15:
                ((EvroTixPlanOverviewActivity) this.target).initLayout();
                break;
            case 16:
                ((PlannerResumeActivity) this.target).initLayout();
                break;
            case 17:
                ((UpdateModuleActivity) this.target).initLayout();
                break;
            case 18:
                ((UpdateRatingActivity) this.target).initLayout();
                break;
            case 19:
                ((DefaultActivity) this.target).initLayout();
                break;
            case 20:
                PurchaseFaqActivity purchaseFaqActivity = (PurchaseFaqActivity) this.target;
                if (purchaseFaqActivity.injected) {
                    return;
                }
                purchaseFaqActivity.injected = true;
                ((FaqComponent) purchaseFaqActivity.generatedComponent()).getClass();
                break;
            case 21:
                ((ActivePremiumVersionUpdatedActivity) this.target).initLayout();
                break;
            case 22:
                ((WorkoutExerciseListActivity) this.target).initLayout();
                break;
            case 23:
                ((WorkoutDayListActivity) this.target).initLayout();
                break;
            case 24:
                ((InactivityActivity) this.target).initLayout();
                break;
            case 25:
                ((AllWorkoutsActivity) this.target).initLayout();
                break;
            case 26:
                ((WorkoutCategoryActivity) this.target).initLayout();
                break;
            case 27:
                ((WorkoutDetailsActivity) this.target).initLayout();
                break;
            case 28:
                ((MuscleFatigueActivity) this.target).initLayout();
                break;
            // Catches every index not listed above, so a wrong index ends in a MyProfileActivity
            // cast.
            default:
                ((MyProfileActivity) this.target).initLayout();
                break;
        }
    }
}
