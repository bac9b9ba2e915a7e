/*
 * Hosts the app's main screen and swaps each tab's fragment into frameTelas. Navigation comes
 * either from a bottom navigation bar or from a floating bar of two to four frames, chosen by the
 * show_workout_floating_bar remote value. onCreate first runs performStartupChecks (billing,
 * fatigue decay, version migrations, reminders). It then copies the promotion from the launch
 * intent into the shared companion fields, draws a promotion banner, schedules offer alarms and
 * opens at most one start screen taken from the screen_start_list preference. Screens it launches
 * report back through onActivityResult, which chains the onboarding steps by request code and
 * re-offers the rating prompt or askNotificationPermission when a flow is cancelled. Navigation,
 * back handling and onResume all depend on the flowCanceled flag, the last_fragment_open and
 * LAST_POSITION_FLOATING_MENU_CLICK preferences and the show_plan_and_workout_screen flag.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main

import app.lambdas.DispatchFunction as AdmobSnapshotHandler
import analytics.AnalyticsTracker as EventLogger
import app.analytics2.FirebaseEventLogger
import app.binding.ContentBinding as AppUpdateHelper
import app.billing.listener.BillingManager
import channels.ChannelConfigurator
import compat.ApiCompat
import app.evrotix.fragment.EvroTixFragment
import app.db.DatabaseHelper
import app.binding2.BottomNavBinding
import app.ui.dialogs.NotificationPermissionFragment
import app.ui.dialogs.SocialMediaFragment
import app.discovery.DiscoveryFragment
import app.analytics.AppRatingPrompt
import engagement.NotificationSettingsHandler
import engagement.ReminderScheduler
import app.exercise.ui.SearchExerciseFragment
import app.callbacks.FailureLogger
import flowcheck.FlowChecks
import app.freestyle.ui.FreestyleWorkoutFragment
import home.RefreshableFragment
import workout.stats.WeekUtils
import workout.stats.WidgetPinHelper
import app.backpress.MainActivityCallback as InjectionContextListener
import app.workout.db.WorkoutDbHelper
import listeners.SuccessListenerAdapter
import mainflow.MainFlowHelper
import app.main.BaseMainActivity
import mainscreen.CustomPlanListener
import mainscreen.ListeningCallback
import mainscreen.MainActivityAction
import app.main.MainActivityClickListener
import app.main.NavigationItemClickListener
import app.main.PromotionClickListener
import app.main.PromotionDismissListener
import app.main.PurchaseFlowCallback
import app.main.PlatformCompat
import noads.NoAdsDialog
import app.ui.callbacks.ActivityObserver as UpdateStateObserver
import app.ui.actions.OfferBottomSheet
import app.billing2.AppHelpers
import app.reminders.ui.ReminderNotificationDialog
import ui.statistics.WorkoutTabsFragment
import statistics.WorkoutTabsType
import app.billing2.AppHelpers as PreferenceReader
import app.catalog.ExerciseCatalog as FirestoreSync
import app.catalog.CatalogProvider as SurveyLoader
import app.base.LoginCallback as CompleteListenerAdapter
import app.events2.AppEventTracker
import training.TrainingFragment
import app.url.UnitPreferences
import app.photo.share.ShareCallbackLambda as UpdateInfoHandler
import app.promotion.PromotionHelper
import app.activity.StatsViewModel
import workoutplan.PlanWorkoutFragment
import app.screens.WorkoutDayListFragment
import workoutstate.WorkoutState

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.c0_2
import androidx.lifecycle.ViewModelProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.gms.ads.MobileAds
import com.google.common.util.concurrent.o_2
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.Source
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.PlanoFinalizado
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.TreinoFinalizado
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FirebaseEventsGeneralLocal
import com.galdeVik.pedro.gymWorkoutPlan.common.broadcast.AlarmReceiver
import com.galdeVik.pedro.gymWorkoutPlan.common.broadcast.DeviceBootReceiver
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.countdownview.CountdownView
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.widget.WidgetUpdateWorker
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionNotificationModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.ScreenStartModel
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.CustomPlanInfoActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixPlanOverviewActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.update.ui.UpdateModuleActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.CreateCustomPlanActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.CustomPlanLoadingActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.LetsStartActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.OnboardingActivityModule
import com.galdeVik.pedro.gymWorkoutPlan.purchase.ui.activity.PremiumDisableActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizablePromotionActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalV2Activity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.PurchaseConfirmationActivity
import com.galdeVik.pedro.gymWorkoutPlan.service.UpdateDataBaseActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Inactivity.InactivityActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.PendingWorkout.PendingWorkoutDataBase
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity

import java.io.Serializable
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class MainActivity : BaseMainActivity() {
    @Inject
    lateinit var analytics: EventLogger
    @Inject
    lateinit var eventTracker: AppEventTracker
    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig
    @Inject
    lateinit var database: DatabaseHelper
    /**
     * Stays null until askNotificationPermission builds the helper. dataLoader below reads and
     * writes this same field for the app.main callbacks.
     */
    var appUpdateHelper: AppUpdateHelper? = null
    /**
     * Assigned in onCreate just before performStartupChecks. The event counts, profile reads and
     * unit migration there all go through its repository database, so that assignment must stay
     * ahead of the call.
     */
    lateinit var statsViewModel: StatsViewModel
    /**
     * Copied from the launch intent's PROMOTION_NOTIFY_KEY and passed on as PROMOTION_NOTIFY_KEY
     * to every promotion screen that openRenewalPromotion starts. It also gates the
     * PROMOTION_MODEL_OBJECT path near the end of the banner setup in onCreate.
     */
    var promotionNotify = false
    /** Set once the update check has answered that no update is available. */
    var promoChecked = false
    /**
     * The floating Lottie promotion view. It is assigned only when show_banner_version is V2, so
     * every tab handler null-checks it before changing its visibility.
     */
    var linkAdsImage: LottieAnimationView? = null
    /**
     * Time of the back press that last showed the exit toast. A second press less than 2000 ms
     * later may send the task to the back instead of navigating.
     */
    var lastBackPressTime = 0L
    /**
     * Holds the infinitely repeating V3 banner animation so onDestroy can cancel it.
     */
    private var pulseAnimator: ObjectAnimator? = null
    /**
     * Inflated in onCreate before setContentView. Every floating-bar frame, its label and the
     * update buttons are reached through it, so it must be set before any navigation runs.
     */
    lateinit var binding: BottomNavBinding

    /**
     * ComponentActivity dispatches context-available listeners from its own onCreate, so both
     * listeners run inside the super.onCreate call made in onCreate here. The injected flag is
     * reset to false between the two registrations, so the listener registered with 1 runs after
     * that reset.
     */
    init {
        addOnContextAvailableListener(InjectionContextListener(this, 0))
        injected = false
        addOnContextAvailableListener(InjectionContextListener(this, 1))
    }

    /**
     * Start count on API 33 and above, read from n_access_android_13 with a default of 1 in
     * performStartupChecks. It stays 0 on older releases, where nothing reads it.
     */
    var timesAccess = 0
    /**
     * True while a start screen opened by onCreate is in front. It keeps onCreate from also
     * showing the rating prompt or calling askNotificationPermission. onActivityResult sets it
     * back to false when that screen returns without success.
     */
    var flowCanceled = false
    /**
     * Limits verifyPopupRating to one prompt per activity instance; a recreated activity starts
     * again at false.
     */
    var alreadyAskedRating = false
    /**
     * When true, askNotificationPermission returns without doing anything.
     */
    var wasPremiumsActivityOpen = false

    init {
        e_2.t()
    }

    /**
     * Set by performStartupChecks when no versao_antiga value was stored. attachBaseContext picks
     * the unit system only when this is true.
     */
    var isFirstOpenApp = false
    /**
     * For DISCOUNT and ONBOARDING_DISCOUNT promotions under banner version V1, the model is kept
     * here instead of drawing a banner. It is later handed to PlanWorkoutFragment.newInstance.
     */
    var bannerPromotionModel: PromotionModel? = null
    /**
     * Promotion behind the V2 floating banner. A non-null value lets the tab handlers show or hide
     * linkAdsImage. floatingPromotion unwraps it with !!, so that getter throws when no V2 banner
     * was set up.
     */
    var bannerFloatingModel: PromotionModel? = null
    /**
     * Renewal offer that openRenewalPromotion prefers over its argument. It is filled from a
     * launch promotion of type RENEWAL_DISCOUNT, or from the one-shot PROMO_RENEWAL_1 preference
     * in the premium_disable_activity start flow.
     */
    var promotionModelRenewal: PromotionModel? = null
    /**
     * One-shot switch for the chart tab. When true, the next visit opens the HISTORIC tabs instead
     * of ACTIVITIES, and the tab handler sets it back to false right after use. showHistoric reads
     * and writes the same value.
     */
    var showFragmentActivityHistorics = false
    /**
     * Widget entry point named by the WIDGET_FLOW extra. Only startActivitiesScreen is acted on:
     * onCreate then opens the chart tab.
     */
    var flowWidget = ""
    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, which a
     * field initializer satisfies. Results go to PurchaseFlowCallback. The same launcher is handed
     * to each AppUpdateHelper that askNotificationPermission builds.
     */
    val startLandingPageResult = registerForActivityResult(c0_2<androidx.activity.result.IntentSenderRequest, Any>(4), PurchaseFlowCallback(this))

    // The names the navigation and update callbacks (app.main) use for the members above.
    var showHistoric: Boolean
        get() = showFragmentActivityHistorics
        set(value) { showFragmentActivityHistorics = value }
    /**
     * Throws NullPointerException when bannerFloatingModel is null, which is every case except a
     * V2 banner set up in onCreate.
     */
    val floatingPromotion: PromotionModel get() = bannerFloatingModel!!
    val bannerPromotion: PromotionModel? get() = bannerPromotionModel
    /**
     * Plain alias of appUpdateHelper; assigning it replaces the helper that
     * askNotificationPermission created.
     */
    var dataLoader: AppUpdateHelper?
        get() = appUpdateHelper
        set(value) {
            appUpdateHelper = value
        }
    /**
     * Same back-stack clear as cleanBackStackChanged, including its swallowing of
     * IllegalStateException.
     */
    fun clearBackStack() = cleanBackStackChanged()

    /**
     * Opens the app's store listing with an ACTION_VIEW intent on the store web address; the View
     * argument is not read.
     */
    fun Click_sobre_avaliar(view: View) {
        startActivity(
            Intent(
                "android.intent.action.VIEW",
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.gymworkoutplan")
            )
        )
    }

    /**
     * Inflates one of three banner layouts into frameLayout and styles it from remote keys picked
     * by bannerType: promo_banner_1 uses the test_1 keys, promo_banner_2 the test_2 keys, and any
     * other type the test_3 keys. Only variants 1 and 2 get a countdown. Text and the fallback
     * colour come from the companion promotionModel, so that field must be set before the call.
     * The activity argument is passed on to the banner's click listener.
     */
    fun showPromoBanner(frameLayout: FrameLayout, activity: MainActivity, endTime: Long, bannerType: String) {
        var backgroundStartColor = "#000000"
        var backgroundEndColor = "#000000"
        val layoutInflater = activity.getSystemService("layout_inflater") as LayoutInflater
        // A remote colour pair is used only when both its start and end strings are non-empty. If
        // either half is empty, control falls through to the promotion's own colour, since the
        // later type checks exclude the matched variant.
        if (bannerType == "promo_banner_1" && remoteConfig.getString("background_start_color_promo_banner_test_1").isNotEmpty() && remoteConfig.getString("background_end_color_promo_banner_test_1").isNotEmpty()) {
            backgroundStartColor = remoteConfig.getString("background_start_color_promo_banner_test_1")
            backgroundEndColor = remoteConfig.getString("background_end_color_promo_banner_test_1")
        } else if (bannerType == "promo_banner_2" && remoteConfig.getString("background_start_color_promo_banner_test_2").isNotEmpty() && remoteConfig.getString("background_end_color_promo_banner_test_2").isNotEmpty()) {
            backgroundStartColor = remoteConfig.getString("background_start_color_promo_banner_test_2")
            backgroundEndColor = remoteConfig.getString("background_end_color_promo_banner_test_2")
        } else if (bannerType != "promo_banner_1" && bannerType != "promo_banner_2" && remoteConfig.getString("background_start_color_promo_banner_test_3").isNotEmpty() && remoteConfig.getString("background_end_color_promo_banner_test_3").isNotEmpty()) {
            backgroundStartColor = remoteConfig.getString("background_start_color_promo_banner_test_3")
            backgroundEndColor = remoteConfig.getString("background_end_color_promo_banner_test_3")
        } else {
            // Fallback colour: the promotion's banner_background_color fills both ends, giving a
            // flat banner. A null promotionModel throws at the first check, before either
            // assignment, so both ends stay at the black default.
            try {
                if (promotionModel!!.banner_background_color != null && promotionModel!!.banner_background_color != "") {
                    backgroundStartColor = promotionModel!!.banner_background_color
                    backgroundEndColor = promotionModel!!.banner_background_color
                }
            } catch (e: Exception) {
                backgroundEndColor = "#000000"
            }
        }
        val bannerView: View
        val showCloseButton: Boolean
        val titleColor: String
        val bannerContent: String
        val closeButtonColor: String
        if (bannerType == "promo_banner_1") {
            // Each branch inflates its own layout and reads the matching test_N keys for the
            // close-button switch, title colour and close-button colour. The banner text is the
            // same promotion HTML in all three.
            bannerView = layoutInflater.inflate(2131558800, frameLayout, false)
            showCloseButton = remoteConfig.getBoolean("show_close_button_promo_banner_test_1")
            titleColor = remoteConfig.getString("color_main_text_promo_banner_test_1")
            val textTimeColor = remoteConfig.getString("color_time_text_promo_banner_test_1")
            bannerContent = promotionModel!!.banner_text_html
            closeButtonColor = remoteConfig.getString("color_close_button_promo_banner_test_1")
            // The countdown's digit colour comes from color_time_text for the same variant. The
            // end time passes through e_2.Y before bindCountdown compares it with the current
            // time.
            bindCountdown(bannerView, e_2.Y(endTime), textTimeColor)
        } else if (bannerType == "promo_banner_2") {
            bannerView = layoutInflater.inflate(2131558801, frameLayout, false)
            showCloseButton = remoteConfig.getBoolean("show_close_button_promo_banner_test_2")
            titleColor = remoteConfig.getString("color_main_text_promo_banner_test_2")
            val textTimeColor = remoteConfig.getString("color_time_text_promo_banner_test_2")
            bannerContent = promotionModel!!.banner_text_html
            closeButtonColor = remoteConfig.getString("color_close_button_promo_banner_test_2")
            bindCountdown(bannerView, e_2.Y(endTime), textTimeColor)
        } else {
            // Variant 3 has no countdown, so no color_time_text key is read for it.
            bannerView = layoutInflater.inflate(2131558802, frameLayout, false)
            showCloseButton = remoteConfig.getBoolean("show_close_button_promo_banner_test_3")
            titleColor = remoteConfig.getString("color_main_text_promo_banner_test_3")
            bannerContent = promotionModel!!.banner_text_html
            closeButtonColor = remoteConfig.getString("color_close_button_promo_banner_test_3")
        }
        // The frame is made visible and the new view added to it; nothing removes earlier
        // children, so calling this twice on one frame stacks two banners.
        frameLayout.visibility = View.VISIBLE
        frameLayout.addView(bannerView)
        val frameBackgroundShape = bannerView.findViewById<ConstraintLayout>(R.id.background_shape)
        frameBackgroundShape.visibility = View.VISIBLE
        val textContent = bannerView.findViewById<TextView>(R.id.text_content)
        // Newlines become <br/> because HTML rendering ignores plain line breaks. API 24 and later
        // go through the ApiCompat wrapper; older releases use the single-argument Html.fromHtml.
        textContent.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ApiCompat.fromHtml(bannerContent.replace("\n", "<br/>"))
        else Html.fromHtml(bannerContent.replace("\n", "<br/>"))
        // Color.parseColor throws IllegalArgumentException for a malformed string. Every colour
        // used here, including the title and close-button colours, which have no default, must
        // therefore be a valid value such as #RRGGBB.
        val colors = intArrayOf(Color.parseColor(backgroundStartColor), Color.parseColor(backgroundEndColor))
        val gradientBackground = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        // Square corners. The gradient runs from the start colour on the left to the end colour on
        // the right, so a single fallback colour gives a flat fill.
        gradientBackground.cornerRadius = 0f
        frameBackgroundShape.background = gradientBackground
        bannerView.findViewById<TextView>(R.id.text_content).setTextColor(Color.parseColor(titleColor))
        // With the remote switch off, the close button is GONE rather than INVISIBLE, so it takes
        // up no space in the layout.
        if (showCloseButton) {
            bannerView.findViewById<View>(R.id.button_close).visibility = View.VISIBLE
            bannerView.findViewById<ImageView>(R.id.button_close).imageTintList = ColorStateList.valueOf(Color.parseColor(closeButtonColor))
        } else {
            bannerView.findViewById<View>(R.id.button_close).visibility = View.GONE
        }
        // Tapping the banner body goes to PromotionClickListener with mode 1, and the close
        // button's listener is given frameBackgroundShape. The V3 banner built in onCreate passes
        // mode 0 to both listeners instead.
        frameBackgroundShape.setOnClickListener(PromotionClickListener(this, activity, 1))
        bannerView.findViewById<View>(R.id.button_close).setOnClickListener(PromotionDismissListener(1, frameBackgroundShape))
    }

    /**
     * The bottom navigation's selection (BaseMainActivity registers this activity): opens the
     * tab's screen the way chooseNavigationItemMenu does, without selecting the item again.
     */
    override fun onNavigationItemSelected(item: android.view.MenuItem): Boolean {
        // The whole back stack is popped first, so a tab switch never leaves screens pushed by the
        // previous tab underneath the new one.
        cleanBackStackChanged()
        // Any value other than DEFAULT routes through the floating-bar handler with the last
        // clicked floating position. Only DEFAULT uses openInitialScreen.
        if (remoteConfig.getString("show_workout_floating_bar") != "DEFAULT") {
            bottomFrameNavigation(item.itemId, AppHelpers.getIntPreference(applicationContext, 0, "LAST_POSITION_FLOATING_MENU_CLICK"))
        } else {
            openInitialScreen(item.itemId)
        }
        // Returning true lets the bar show the tapped item as selected.
        return true
    }

    /**
     * Switches tabs from code; back handling, the onboarding result chain, onResume and the
     * version migration all use it. It selects the item on the bottom bar, clears the back stack
     * and opens the screen by the same routing as onNavigationItemSelected. Ids other than the
     * five menu items are ignored.
     */
    fun chooseNavigationItemMenu(menuItemId: Int) {
        when (menuItemId) {
            R.id.menu_item_workout_list, R.id.menu_item_graphic, R.id.menu_item_plan, R.id.menu_item_exercises, R.id.menu_item_workout -> {
                getBottomNavigationView().selectedItemId = menuItemId
                cleanBackStackChanged()
                if (remoteConfig.getString("show_workout_floating_bar") != "DEFAULT") {
                    bottomFrameNavigation(menuItemId, AppHelpers.getIntPreference(applicationContext, 0, "LAST_POSITION_FLOATING_MENU_CLICK"))
                } else {
                    openInitialScreen(menuItemId)
                }
            }

            else -> {}
        }
    }

    /**
     * Builds and wires the update helper once main_screen has been counted at least twice, unless
     * wasPremiumsActivityOpen is set. For example, a count of 1 does nothing and a count of 2 or
     * more sets the helper up. The helper gets two MainActivityAction callbacks and the
     * landing-page launcher, and is stored in appUpdateHelper for the button listeners and the
     * LiveData observer to use.
     */
    fun askNotificationPermission() {
        // Counts recorded main_screen events in the local database. onCreate logs one per
        // creation, but only after performStartupChecks, so the current start is not counted when
        // this runs from there.
        val mainScreenCount = statsViewModel.repository.database.countEventOccurrences("main_screen")
        if (!wasPremiumsActivityOpen && mainScreenCount >= 2) {
            // A new helper is built on each qualifying call and replaces the previous one in
            // appUpdateHelper, so the listeners set below always work on the latest helper.
            val helper = AppUpdateHelper(this, MainActivityAction(this, 1), MainActivityAction(this, 2), startLandingPageResult)
            appUpdateHelper = helper
            val updateInfoHandler = UpdateInfoHandler(helper, 12)
            (helper.store as com.google.android.gms.tasks.Task<*>).addOnSuccessListener(SuccessListenerAdapter(updateInfoHandler, 15))
            // Both buttons live in the activity binding, so they are rewired to the new helper
            // each time this runs.
            binding.updateButton.setOnClickListener(MainActivityClickListener(this, 1))
            binding.closeUpdateButton.setOnClickListener(MainActivityClickListener(this, 2))
            (appUpdateHelper!!.label as androidx.lifecycle.LiveData<*>).observe(this, UpdateStateObserver(this, 2))
        }
    }

    /**
     * popBackStack with a null name and POP_BACK_STACK_INCLUSIVE removes every entry. After
     * onSaveInstanceState, FragmentManager throws IllegalStateException instead; that is swallowed
     * here and the stack is left as it was.
     */
    fun cleanBackStackChanged() {
        try {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Shows the rating prompt at most once per activity instance and returns whether it did, so
     * callers fall back to askNotificationPermission on false. It fires only when flag_status is 0
     * and the main_screen count is a non-zero multiple of rate_app_dialog_frequency. With a
     * frequency of 5, counts of 5, 10 and 15 prompt, while 7 does not.
     */
    fun verifyPopupRating(): Boolean {
        if (alreadyAskedRating) {
            return false
        }
        val flagStatus = getSharedPreferences(packageName, Context.MODE_PRIVATE).getInt("flag_status", 0)
        val mainScreenCount = statsViewModel.repository.database.countEventOccurrences("main_screen")
        // The frequency is compared with 0 before the remainder is taken, because a Long remainder
        // by zero throws ArithmeticException; a remote frequency of 0 turns the prompt off.
        if (flagStatus == 0 && remoteConfig.getLong("rate_app_dialog_frequency") != 0L && mainScreenCount != 0
            && mainScreenCount % remoteConfig.getLong("rate_app_dialog_frequency") == 0L
        ) {
            // The flag is set before the prompt is shown, so a second call during the same start
            // returns false even while the prompt is still open.
            alreadyAskedRating = true
            AppRatingPrompt(this).show()
            return true
        }
        return false
    }

    /**
     * Either banner frame may be missing from the current layout, so each lookup is null-checked.
     * Only these two frames are hidden; the V2 floating banner is left alone.
     */
    fun hideBanners() {
        if (findViewById<View>(R.id.frame_banner_create_plan_create_plan) != null) {
            findViewById<View>(R.id.frame_banner_create_plan_create_plan).visibility = View.GONE
        }
        if (findViewById<View>(R.id.frame_banner_v3) != null) {
            findViewById<View>(R.id.frame_banner_v3).visibility = View.GONE
        }
    }

    /**
     * Opens the initial tab in bottom-bar mode, and only on a fresh start; after recreation the
     * fragment manager restores frameTelas itself. With show_plan_and_workout_screen set,
     * EvroTixFragment opens only if a plan exists and last_fragment_open is exactly 0, so the -1
     * default or a stored 2 leaves frameTelas empty. Without the flag, PlanWorkoutFragment opens
     * with both banner models.
     */
    fun startRestoreFragment(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            if (FirebaseRemoteConfig.getInstance().getBoolean("show_plan_and_workout_screen")) {
                val plan = DatabaseHelper(this).getEvroTixPlan()
                // An empty plan id means no plan exists. The same test is used wherever a plan
                // decides the screen: onResume, both routers and restoreFloatingMenu.
                if (plan.id.length != 0 && AppHelpers.getIntPreference(this, -1, "last_fragment_open") == 0) {
                    getBottomNavigationView().selectedItemId = R.id.menu_item_workout_list
                    AppHelpers.saveIntPreference(this, 0, "last_fragment_open")
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.setCustomAnimations(R.anim.fragment_enter_anim, R.anim.fragment_exit_anim, 0, 0)
                    fragmentTransaction.replace(R.id.frameTelas, EvroTixFragment(), null)
                    fragmentTransaction.commit()
                }
            } else {
                getBottomNavigationView().selectedItemId = R.id.menu_item_workout_list
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.setCustomAnimations(R.anim.fragment_enter_anim, R.anim.fragment_exit_anim, 0, 0)
                fragmentTransaction.replace(
                    R.id.frameTelas,
                    PlanWorkoutFragment.newInstance(bannerPromotionModel, bannerFloatingModel, ListeningCallback(this, 1)),
                    null
                )
                fragmentTransaction.commit()
            }
        }
    }

    /**
     * Initial screen for the two-frame V3 floating bar. Saved positions above 1 fall back to 0,
     * because V3 shows only the first two frames. Without a plan, only a toast appears and
     * frameTelas stays empty.
     */
    fun restoreFloatingMenu(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            var menuPosition = AppHelpers.getIntPreference(applicationContext, 0, "LAST_POSITION_FLOATING_MENU_CLICK")
            if (menuPosition > 1) {
                menuPosition = 0
            }
            val plan = DatabaseHelper(this).getEvroTixPlan()
            if (plan.id.length != 0) {
                getBottomNavigationView().selectedItemId = R.id.menu_item_workout_list
                bottomFrameNavigation(R.id.menu_item_workout_list, menuPosition)
                highlightFloatingMenu(menuPosition)
            } else {
                Toast.makeText(applicationContext, "Sem custom workout", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Premium when the activation timestamp from data_codigo_ativacao is still in the future, or
     * when isLifetimePro or isPRO is set. The -1 default can never be later than the current time.
     * onCreate and onResume repeat this test inline, reading data_codigo_ativacao straight from
     * the package-named preferences.
     */
    fun isPremium(): Boolean {
        val context = applicationContext
        val settings = context.getSharedPreferences(context.packageName, 0)
        val activationDate = PreferenceReader.readLongPref(context, 0, "data_codigo_ativacao", -1L)
        return Calendar.getInstance().timeInMillis < activationDate
                || settings.getBoolean("isLifetimePro", false) || settings.getBoolean("isPRO", false)
    }

    /**
     * Bottom-bar router: it replaces frameTelas with the screen for menuItemId and, for users who
     * are not premium, shows or hides the floating promotion. bottomFrameNavigation has a parallel
     * branch for every tab, so a change to one tab's screen usually has to be made in both.
     */
    private fun openInitialScreen(menuItemId: Int) {
        when (menuItemId) {
            R.id.menu_item_workout_list -> {
                if (!isPremium()) {
                    // Coming back to this tab puts the floating banner back for non-premium users,
                    // but only if a floating promotion exists and the view is currently hidden.
                    val view = linkAdsImage
                    if (view != null && bannerFloatingModel != null && view.visibility == View.GONE) {
                        view.visibility = View.VISIBLE
                    }
                }
                // With the plan-and-workout flag, an existing plan opens EvroTixFragment and
                // records 0. Without a plan, 2 is recorded and the onboarding chain starts at
                // request 24.
                if (FirebaseRemoteConfig.getInstance().getBoolean("show_plan_and_workout_screen")) {
                    val plan = DatabaseHelper(this).getEvroTixPlan()
                    if (plan.id.length != 0) {
                        AppHelpers.saveIntPreference(this, 0, "last_fragment_open")
                        val fragmentTransaction = supportFragmentManager.beginTransaction()
                        fragmentTransaction.setCustomAnimations(R.anim.fragment_enter_anim, R.anim.fragment_exit_anim, 0, 0)
                        fragmentTransaction.replace(R.id.frameTelas, EvroTixFragment(), null)
                        fragmentTransaction.commit()
                        return
                    }
                    AppHelpers.saveIntPreference(this, 2, "last_fragment_open")
                    startActivityForResult(Intent(this, LetsStartActivity::class.java), 24)
                    return
                }
                // Without the plan-and-workout flag, this tab always shows PlanWorkoutFragment
                // with both banner models, whether or not a plan exists.
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.setCustomAnimations(R.anim.fragment_enter_anim, R.anim.fragment_exit_anim, 0, 0)
                fragmentTransaction.replace(
                    R.id.frameTelas,
                    PlanWorkoutFragment.newInstance(bannerPromotionModel, bannerFloatingModel, ListeningCallback(this, 2)),
                    null
                )
                fragmentTransaction.commit()
            }

            R.id.menu_item_graphic -> {
                // Only banner version V2 hides the floating banner on the chart tab; under the
                // other versions linkAdsImage is null anyway.
                if (!isPremium() && linkAdsImage != null && remoteConfig.getString("show_banner_version") == "V2" && bannerFloatingModel != null
                    && linkAdsImage!!.visibility == View.VISIBLE
                ) {
                    linkAdsImage!!.visibility = View.GONE
                }
                // The current time is passed to WorkoutTabsFragment together with the tab type.
                // The boolean matches the type: true for HISTORIC, false for ACTIVITIES.
                if (showFragmentActivityHistorics) {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.frameTelas, WorkoutTabsFragment.newInstance(WorkoutTabsType.HISTORIC, System.currentTimeMillis(), true), null)
                    transaction.commit()
                } else {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.frameTelas, WorkoutTabsFragment.newInstance(WorkoutTabsType.ACTIVITIES, System.currentTimeMillis(), false), null)
                    transaction.commit()
                }
                // Consumes the one-shot request, so a later plain tap on the chart tab opens
                // ACTIVITIES again.
                showFragmentActivityHistorics = false
            }

            R.id.menu_item_plan -> {
                if (!isPremium() && bannerFloatingModel != null) {
                    val view = linkAdsImage
                    if (view != null && view.visibility == View.GONE) {
                        view.visibility = View.VISIBLE
                    }
                }
                // With the plan-and-workout flag, the plan tab replaces nothing. The banner toggle
                // above still runs, and whatever was in frameTelas stays.
                if (FirebaseRemoteConfig.getInstance().getBoolean("show_plan_and_workout_screen")) {
                    return
                }
                val discoveryFragment = DiscoveryFragment()
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.setCustomAnimations(R.anim.fragment_enter_anim, R.anim.fragment_exit_anim, 0, 0)
                fragmentTransaction.replace(R.id.frameTelas, discoveryFragment, null)
                fragmentTransaction.commit()
            }

            R.id.menu_item_exercises -> {
                if (!isPremium() && remoteConfig.getString("show_banner_version") == "V2") {
                    val view = linkAdsImage
                    if (view != null && bannerFloatingModel != null && view.visibility == View.VISIBLE) {
                        view.visibility = View.GONE
                    }
                }
                // The exercise search hides both banner frames as well as the floating banner.
                hideBanners()
                // Unlike the other tabs, this transaction also sets pop enter and exit animations.
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.fragment_enter_anim, R.anim.fragment_exit_anim, R.anim.fragment_enter_anim, R.anim.fragment_exit_anim
                )
                transaction.replace(R.id.frameTelas, SearchExerciseFragment(), null)
                transaction.commit()
                (analytics as FirebaseEventLogger).registerSimpleEvent("search_exercise_screen_bot_navigation")
                eventTracker.logSimpleEvent("search_exercise_screen_bot_navigation")
            }

            R.id.menu_item_workout -> {
                if (!isPremium() && remoteConfig.getString("show_banner_version") == "V2") {
                    val view = linkAdsImage
                    if (view != null && bannerFloatingModel != null && view.visibility == View.VISIBLE) {
                        view.visibility = View.GONE
                    }
                }
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.setCustomAnimations(R.anim.fragment_enter_anim, R.anim.fragment_exit_anim, 0, 0)
                fragmentTransaction.replace(R.id.frameTelas, TrainingFragment(), null)
                fragmentTransaction.commit()
            }

            else -> {}
        }
    }

    /**
     * Floating-bar router. The tab id picks the screen as in openInitialScreen; on the
     * workout-list tab the floating position then picks one of four screens. Position 0 opens the
     * plan, or LetsStartActivity with request 24 when there is none; 1 opens
     * WorkoutDayListFragment, 2 FreestyleWorkoutFragment and 3 DiscoveryFragment. Any other
     * position leaves frameTelas unchanged. frameNavBarFrame2 is visible only on the workout-list
     * tab.
     */
    private fun bottomFrameNavigation(menuItemId: Int, menuPositionAtFrameNavBar: Int) {
        when (menuItemId) {
            R.id.menu_item_workout_list -> {
                binding.frameNavBarFrame2.visibility = View.VISIBLE
                if (!isPremium()) {
                    val view = linkAdsImage
                    if (view != null && bannerFloatingModel != null && view.visibility == View.GONE) {
                        view.visibility = View.VISIBLE
                    }
                }
                cleanBackStackChanged()
                // Position 0 records last_fragment_open as 0 when a plan exists and 2 when it does
                // not. onBackPressed and startRestoreFragment use that value to decide which tab
                // counts as home.
                if (menuPositionAtFrameNavBar == 0) {
                    val plan = DatabaseHelper(this).getEvroTixPlan()
                    if (plan.id.length != 0) {
                        AppHelpers.saveIntPreference(this, 0, "last_fragment_open")
                        val fragmentTransaction = supportFragmentManager.beginTransaction()
                        fragmentTransaction.setCustomAnimations(R.anim.fragment_enter_anim, R.anim.fragment_exit_anim, 0, 0)
                        val listener = CustomPlanListener(this)
                        val frag = EvroTixFragment()
                        // The listener is assigned to the new fragment before the commit, so it is
                        // in place by the time the fragment is attached.
                        frag.listenCustomPlan = listener
                        fragmentTransaction.replace(R.id.frameTelas, frag, null)
                        fragmentTransaction.commit()
                        return
                    }
                    AppHelpers.saveIntPreference(this, 2, "last_fragment_open")
                    // The missing-plan path starts the onboarding chain: a successful result for
                    // request 24 leads to startOnboardingActivity in onActivityResult.
                    startActivityForResult(Intent(this, LetsStartActivity::class.java), 24)
                    return
                }
                if (menuPositionAtFrameNavBar == 1) {
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.setCustomAnimations(R.anim.fragment_enter_anim, R.anim.fragment_exit_anim, 0, 0)
                    val listener = ListeningCallback(this, 3)
                    val frag = WorkoutDayListFragment()
                    frag.listenShowPromoPremium = listener
                    fragmentTransaction.replace(R.id.frameTelas, frag, null)
                    fragmentTransaction.commit()
                    return
                }
                if (menuPositionAtFrameNavBar == 2) {
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.setCustomAnimations(R.anim.fragment_enter_anim, R.anim.fragment_exit_anim, 0, 0)
                    val listener = ListeningCallback(this, 0)
                    val frag = FreestyleWorkoutFragment()
                    frag.listenStartFreeStyleWorkout = listener
                    fragmentTransaction.replace(R.id.frameTelas, frag, null)
                    fragmentTransaction.commit()
                    return
                }
                // Position 3 does not return, but it is the last check, so control simply ends the
                // branch.
                if (menuPositionAtFrameNavBar == 3) {
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.setCustomAnimations(R.anim.fragment_enter_anim, R.anim.fragment_exit_anim, 0, 0)
                    val listener = CustomPlanListener(this)
                    val frag = DiscoveryFragment()
                    frag.listener = listener
                    fragmentTransaction.replace(R.id.frameTelas, frag, null)
                    fragmentTransaction.commit()
                }
            }

            R.id.menu_item_graphic -> {
                // Every tab except the workout list hides frameNavBarFrame2.
                binding.frameNavBarFrame2.visibility = View.GONE
                if (!isPremium() && linkAdsImage != null && remoteConfig.getString("show_banner_version") == "V2" && bannerFloatingModel != null
                    && linkAdsImage!!.visibility == View.VISIBLE
                ) {
                    linkAdsImage!!.visibility = View.GONE
                }
                if (showFragmentActivityHistorics) {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.frameTelas, WorkoutTabsFragment.newInstance(WorkoutTabsType.HISTORIC, System.currentTimeMillis(), true), null)
                    transaction.commit()
                } else {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.frameTelas, WorkoutTabsFragment.newInstance(WorkoutTabsType.ACTIVITIES, System.currentTimeMillis(), false), null)
                    transaction.commit()
                }
                showFragmentActivityHistorics = false
            }

            R.id.menu_item_plan -> {
                binding.frameNavBarFrame2.visibility = View.GONE
                if (!isPremium() && bannerFloatingModel != null) {
                    val view = linkAdsImage
                    if (view != null && view.visibility == View.GONE) {
                        view.visibility = View.VISIBLE
                    }
                }
                if (FirebaseRemoteConfig.getInstance().getBoolean("show_plan_and_workout_screen")) {
                    return
                }
                val discoveryFragment = DiscoveryFragment()
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.setCustomAnimations(R.anim.fragment_enter_anim, R.anim.fragment_exit_anim, 0, 0)
                fragmentTransaction.replace(R.id.frameTelas, discoveryFragment, null)
                fragmentTransaction.commit()
            }

            R.id.menu_item_exercises -> {
                binding.frameNavBarFrame2.visibility = View.GONE
                if (!isPremium() && remoteConfig.getString("show_banner_version") == "V2") {
                    val view = linkAdsImage
                    if (view != null && bannerFloatingModel != null && view.visibility == View.VISIBLE) {
                        view.visibility = View.GONE
                    }
                }
                hideBanners()
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.fragment_enter_anim, R.anim.fragment_exit_anim, R.anim.fragment_enter_anim, R.anim.fragment_exit_anim
                )
                transaction.replace(R.id.frameTelas, SearchExerciseFragment(), null)
                transaction.commit()
                (analytics as FirebaseEventLogger).registerSimpleEvent("search_exercise_screen_bot_navigation")
                eventTracker.logSimpleEvent("search_exercise_screen_bot_navigation")
            }

            R.id.menu_item_workout -> {
                binding.frameNavBarFrame2.visibility = View.GONE
                if (!isPremium() && remoteConfig.getString("show_banner_version") == "V2") {
                    val view = linkAdsImage
                    if (view != null && bannerFloatingModel != null && view.visibility == View.VISIBLE) {
                        view.visibility = View.GONE
                    }
                }
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.setCustomAnimations(R.anim.fragment_enter_anim, R.anim.fragment_exit_anim, 0, 0)
                fragmentTransaction.replace(R.id.frameTelas, TrainingFragment(), null)
                fragmentTransaction.commit()
            }

            else -> {}
        }
    }

    /**
     * Sets one alarm per entry of notificationModels for the current promotionModel and records
     * each request code in REQUEST_CODE_NOTIFY_LIST. An entry whose date is -1 is timed from the
     * offer's end and moved into the window between the remote morning and evening hours. Any
     * other date passes through e_2.Y. A time already in the past gets no alarm, but still uses up
     * its position's request code.
     */
    fun scheduleNotifications() {
        val list = notificationModels
        if (list != null && !list.isEmpty()) {
            // The flag is saved before any alarm is set, so onCreate will not call this again on
            // later starts, even when every computed time turned out to be in the past.
            AppHelpers.saveBooleanPreference(this, "SCHEDULED_NOTIFICATION", true)
            val morningLimit = remoteConfig.getLong("morning_notification_limit_time").toInt()
            val eveningLimit = remoteConfig.getLong("evening_notification_limit_time").toInt()
            val models = notificationModels
            if (models != null && !models.isEmpty()) {
                var index = 0
                for (model in notificationModels!!) {
                    val timeInMillis: Long
                    if (model.date == -1L) {
                        // Notification time relative to the end of the offer, kept inside the allowed hours
                        val db = database
                        val promotion = promotionModel!!
                        val calendar = Calendar.getInstance()
                        // Needs at least one FirebaseEventsGeneralLocal record for the promotion
                        // id, since events[0] is read without a size check. The date of its
                        // start_offer_ event, added to the record's numeric id, gives the offer
                        // start. If several events match, the last one wins.
                        val events = db.searchFirebaseEventsGeneral(promotion.id)
                        var startOfferDate = 0L
                        for (event in (events[0] as FirebaseEventsGeneralLocal).events) {
                            if (event.eventName == "start_offer_" + promotion.id) {
                                startOfferDate = event.date
                            }
                        }
                        val offerStart = (events[0] as FirebaseEventsGeneralLocal).id.toLong() + startOfferDate
                        // Target = offer start + promotion duration - periodToEnd. For example, an
                        // offer starting at time S with a 72 h duration and a periodToEnd of 6 h
                        // gives S + 66 h.
                        calendar.timeInMillis = promotion.duration_milliseconds + offerStart - model.periodToEnd
                        // Worked with a morning limit of 9 and an evening limit of 21: 07:30 is
                        // moved to 20:00 the day before, and 21:30 to 20:00 the same day. 09:00,
                        // 15:00 and 21:00 are kept. Only the hour and minute are compared, so
                        // 09:00:40 also counts as 09:00.
                        if (calendar.get(Calendar.HOUR_OF_DAY) <= morningLimit && (calendar.get(Calendar.HOUR_OF_DAY) != morningLimit || calendar.get(Calendar.MINUTE) <= 0)
                            || calendar.get(Calendar.HOUR_OF_DAY) >= eveningLimit
                        ) {
                            if (calendar.get(Calendar.HOUR_OF_DAY) < morningLimit) {
                                calendar.set(Calendar.HOUR_OF_DAY, eveningLimit - 1)
                                calendar.set(Calendar.MINUTE, 0)
                                calendar.set(Calendar.SECOND, 0)
                                val dayStart = calendar.timeInMillis
                                // 86,400,000 ms is 24 h, so a time before the morning limit moves
                                // to the previous day's evening slot.
                                calendar.timeInMillis = dayStart - 86400000L
                                timeInMillis = calendar.timeInMillis
                            } else if (calendar.get(Calendar.HOUR_OF_DAY) <= eveningLimit && (calendar.get(Calendar.HOUR_OF_DAY) != eveningLimit || calendar.get(Calendar.MINUTE) <= 0)) {
                                timeInMillis = calendar.timeInMillis
                            } else {
                                // Later than the evening hour on the same day: the time is pulled
                                // back to one hour before the evening limit on that day.
                                calendar.set(Calendar.HOUR_OF_DAY, eveningLimit - 1)
                                calendar.set(Calendar.MINUTE, 0)
                                calendar.set(Calendar.SECOND, 0)
                                timeInMillis = calendar.timeInMillis
                            }
                        } else {
                            timeInMillis = calendar.timeInMillis
                        }
                    } else {
                        timeInMillis = e_2.Y(model.date)
                    }
                    // Codes are 334, 335, … by list position, so re-running with the same list
                    // reuses the same codes. FLAG_UPDATE_CURRENT then replaces the extras of the
                    // existing PendingIntent instead of adding a second alarm.
                    val requestCode = 334 + index
                    // Only future times are scheduled and recorded. Past entries still advance
                    // index below, so later entries keep their codes.
                    if (timeInMillis > Calendar.getInstance().timeInMillis) {
                        val promotion = promotionModel
                        val packageManager = packageManager
                        val bootReceiver = ComponentName(this, DeviceBootReceiver::class.java)
                        val intent = Intent(this, AlarmReceiver::class.java)
                        // AlarmReceiver gets the id_notificacao value 333, this alarm's request
                        // code and both models under the keys below.
                        intent.putExtra("id_notificacao", 333)
                        intent.putExtra("request_code", requestCode)
                        intent.putExtra("PROMOTION_MODEL_KEY", promotion)
                        intent.putExtra("PROMOTION_NOTIFICATION_MODEL_KEY", model)
                        // FLAG_IMMUTABLE is required for PendingIntents created by apps that
                        // target API 31 or later. FLAG_UPDATE_CURRENT refreshes the extras when
                        // the request code is already in use.
                        val broadcast = PendingIntent.getBroadcast(
                            this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                        val alarmManager = getSystemService("alarm") as AlarmManager?
                        if (alarmManager != null) {
                            // From API 31, exact alarms need the user's grant. Without it, the
                            // settings screen for that grant is opened and an inexact alarm is set
                            // for now.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                                val settingsIntent = Intent()
                                settingsIntent.action = "android.settings.REQUEST_SCHEDULE_EXACT_ALARM"
                                settingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(settingsIntent)
                                // Without the grant an exact alarm throws SecurityException; an
                                // inexact one needs no grant.
                                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, broadcast)
                            } else {
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, broadcast)
                            }
                        }
                        // The boot receiver is enabled every time an alarm is set. DONT_KILL_APP
                        // keeps the change from stopping the running app.
                        packageManager.setComponentEnabledSetting(
                            bootReceiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
                        )
                        // The saved JSON list is appended to and never de-duplicated, so a code
                        // scheduled on two starts appears twice. An empty saved string starts a
                        // new list.
                        var requestCodesJson = ""
                        val savedRequestCodes = AppHelpers.getStringPreference(this, "REQUEST_CODE_NOTIFY_LIST", "")
                        val requestCodes = ArrayList<Int>()
                        if (savedRequestCodes != "") {
                            val type: Type = object : TypeToken<ArrayList<Int>>() {}.type
                            requestCodes.addAll(Gson().fromJson<Collection<Int>>(savedRequestCodes, type))
                        }
                        requestCodes.add(requestCode)
                        if (!requestCodes.isEmpty()) {
                            requestCodesJson = Gson().toJson(requestCodes, object : TypeToken<ArrayList<Int>>() {}.type)
                        }
                        AppHelpers.saveStringPreference(this, "REQUEST_CODE_NOTIFY_LIST", requestCodesJson)
                    }
                    index++
                }
            }
        }
    }

    /**
     * Chooses the promotion screen from show_renewal_promotion_screen_version. With V1, a renewal
     * model opens CustomizableRenewalActivity. With V2, it opens an OfferBottomSheet whose clicks
     * go to PurchaseFlowCallback. In every other case, including no renewal model, the argument
     * opens CustomizablePromotionActivity. Screens started from here report with request 2341.
     */
    fun openRenewalPromotion(model: PromotionModel) {
        val version = FirebaseRemoteConfig.getInstance().getString("show_renewal_promotion_screen_version")
        if (version == "V1") {
            val renewal = promotionModelRenewal
            if (renewal != null) {
                val notify = promotionNotify
                val intent = Intent(this, CustomizableRenewalActivity::class.java)
                intent.putExtra("PROMOTION_MODEL_KEY", renewal)
                intent.putExtra("is_onboarding_flow", false)
                intent.putExtra("PROMOTION_NOTIFY_KEY", notify)
                startActivityForResult(intent, 2341)
            } else {
                val notify = promotionNotify
                val intent = Intent(this, CustomizablePromotionActivity::class.java)
                intent.putExtra("PROMOTION_MODEL_KEY", model)
                intent.putExtra("is_onboarding_flow", false)
                intent.putExtra("PROMOTION_NOTIFY_KEY", notify)
                startActivityForResult(intent, 2341)
            }
        } else if (version == "V2") {
            val renewal = promotionModelRenewal
            if (renewal != null) {
                val callback = PurchaseFlowCallback(this)
                val offerBottomSheet = OfferBottomSheet()
                val args = Bundle()
                args.putParcelable("promotion_model", renewal)
                offerBottomSheet.arguments = args
                offerBottomSheet.onClickListener = callback
                // A bottom sheet returns nothing through onActivityResult, so the V2 renewal path
                // neither clears flowCanceled nor re-offers the rating prompt.
                offerBottomSheet.show(supportFragmentManager, "")
            } else {
                val notify = promotionNotify
                val intent = Intent(this, CustomizablePromotionActivity::class.java)
                intent.putExtra("PROMOTION_MODEL_KEY", model)
                intent.putExtra("is_onboarding_flow", false)
                intent.putExtra("PROMOTION_NOTIFY_KEY", notify)
                startActivityForResult(intent, 2341)
            }
        } else {
            val notify = promotionNotify
            val intent = Intent(this, CustomizablePromotionActivity::class.java)
            intent.putExtra("PROMOTION_MODEL_KEY", model)
            intent.putExtra("is_onboarding_flow", false)
            intent.putExtra("PROMOTION_NOTIFY_KEY", notify)
            startActivityForResult(intent, 2341)
        }
    }

    /**
     * Step two of the onboarding chain, with request 20. A successful result leads on to request
     * 21 in onActivityResult, chosen by hide_use_app_and_personalized_workout_onboarding, and then
     * to request 22, which opens the workout-list tab. FLAG_ACTIVITY_NO_ANIMATION skips the window
     * transition.
     */
    fun startOnboardingActivity() {
        val intent = Intent(this, OnboardingActivityModule::class.java)
        intent.putExtra("NEW_WORKOUT_PLAN", true)
        intent.putExtra("INACTIVITY_FLOW", true)
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        startActivityForResult(intent, 20)
    }

    /**
     * Start-of-session housekeeping, called from onCreate after statsViewModel exists. It connects
     * billing and decays muscle fatigue. It runs version-based migrations and may post an update
     * notification. It schedules or offers workout reminders, moves the legacy unit preference
     * into the user profile, and refreshes exercise popularity when it is due. It records
     * versao_antiga, which the next start compares against.
     */
    private fun performStartupChecks() {
        // Each connection field is reset by hand on a new manager before startConnection. The
        // handler is bound to the main looper, so work it posts runs on the UI thread.
        val billingManager = BillingManager()
        billingManager.reconnectAttempts = 0
        billingManager.handler = Handler(Looper.getMainLooper())
        billingManager.isConnecting = false
        billingManager.isConnected = false
        billingManager.context = this
        billingManager.billingClient = null
        billingManager.purchasesListener = null
        billingManager.productDetailsList = null
        billingManager.pendingPurchase = null
        billingManager.startConnection()
        c_2.q(applicationContext)
        // The user's offers are fetched every 12 hours and kept for the next start, whose splash
        // hands the kept one to this screen (banner, offer screen, notifications).
        PromotionHelper.schedulePromotionWorker(this)
        val databaseHelper = DatabaseHelper(this)
        // Each saved muscle's fatigue level is lowered in whole-hour steps since its last_update,
        // never below 0. A row is saved only if at least one hour boundary has passed and its
        // level was not already 0.
        val savedFatigues = databaseHelper.getListAll_MuscleFatigue()
        // Decay muscle fatigue for every full hour since the last update
        val calendarNow = Calendar.getInstance()
        val calendarBeforeUpdate = Calendar.getInstance()
        val size = savedFatigues.size
        for (i in 0 until size) {
            calendarBeforeUpdate.timeInMillis = savedFatigues[i].last_update
            val nowMillis = calendarNow.timeInMillis
            val intervalMilliseconds = 3600000L
            // Counts hour boundaries crossed, not elapsed time. With the last update at 10:40 and
            // now 13:15, the hour indexes 13 and 10 give 3.
            val calculation = nowMillis / intervalMilliseconds - calendarBeforeUpdate.timeInMillis / intervalMilliseconds
            if (calculation > 0L && savedFatigues[i].level_fatigue != 0.0f) {
                var levelFatigueAfterDecay = savedFatigues[i].level_fatigue.toInt() -
                        (((if (i != 1 && i != 6 && i != 11) 30 else 25) / 24).toFloat() * calculation).toInt()
                // The decayed level is clamped at 0, so a long absence brings fatigue to zero
                // instead of a negative value.
                if (levelFatigueAfterDecay < 0) {
                    levelFatigueAfterDecay = 0
                }
                savedFatigues[i].level_fatigue = levelFatigueAfterDecay.toFloat()
                val beforeUpdateMillis = calendarBeforeUpdate.timeInMillis
                val sixty = 60L
                // last_update moves forward by exactly the counted hours. In the 10:40 example it
                // becomes 13:40, and the next decay happens only once the current hour index
                // passes 13.
                savedFatigues[i].last_update = calculation * sixty * sixty * 1000 + beforeUpdateMillis
                databaseHelper.saveMuscleFatigue(savedFatigues[i])
            }
        }
        // widget_add is logged only once: after HAS_WIDGET is saved, the check is skipped on later
        // starts.
        if (!AppHelpers.getBooleanPreference(this, "HAS_WIDGET", false)) {
            if (WidgetPinHelper.hasWidgetInstalled(this)) {
                AppHelpers.saveBooleanPreference(this, "HAS_WIDGET", true)
                (analytics as FirebaseEventLogger).registerSimpleEvent("widget_add")
            }
        }
        val sharedPref = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        var actualVersion: Int
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            val version = pInfo.versionName
            actualVersion = pInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            actualVersion = -1
        }
        // -1 means no version was ever stored, which is taken as a first install further down.
        val oldVersion = sharedPref.getInt("versao_antiga", -1)
        val editor = sharedPref.edit()
        if (oldVersion != -1) {
            // Migration for versions before 45. It reads every finished plan, inserts a
            // TreinoFinalizado row keyed by the last plan's id, and passes it to FirestoreSync
            // when the user is logged in. It then passes null for the same id and deletes the row
            // again.
            if (oldVersion < 45) {
                val db = WorkoutDbHelper(this)
                val context = db.context
                val syncEnabled = db.loggedIn
                val plans = ArrayList<PlanoFinalizado>()
                // moveToFirst on an empty result leaves isAfterLast true, so the loop body does
                // not run and plans stays empty.
                val cursor = db.readableDatabase.rawQuery("SELECT * FROM TABLE_HISTORICO_PLANOS_FINALIZADOS", null)
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val id = cursor.getInt(cursor.getColumnIndex("id"))
                    val idEditedDay = cursor.getLong(cursor.getColumnIndex("id_dia_salvo"))
                    val nameDay = cursor.getString(cursor.getColumnIndex("nome"))
                    plans.add(PlanoFinalizado(id, idEditedDay, nameDay))
                    cursor.moveToNext()
                }
                cursor.close()
                if (plans.isNotEmpty()) {
                    val idBraraVik = plans[plans.size - 1].id
                    val braraVik = TreinoFinalizado(idBraraVik, -1, -1L, "", -1, -2, "")
                    val writableDatabase = db.writableDatabase
                    val listContentValues = ContentValues()
                    // The id column is filled only when positive. Otherwise SQLite assigns the row
                    // id, which insert returns, or -1 on failure.
                    if (braraVik.id > 0) {
                        listContentValues.put("id", braraVik.id)
                    }
                    listContentValues.put("id_dia_treino", braraVik.id_dia_treino)
                    listContentValues.put("data_treino", braraVik.data_treino)
                    listContentValues.put("nome_treino", braraVik.nome_treino)
                    listContentValues.put("tempo_execucao", braraVik.tempo_execucao)
                    listContentValues.put("tempo_descanso", braraVik.tempo_descanso)
                    listContentValues.put("observarcoes", braraVik.observarcoes)
                    braraVik.id = writableDatabase.insert("TABLE_HISTORICOS_TREINOS_FINALIZADOS", null, listContentValues).toInt()
                    if (syncEnabled) {
                        FirestoreSync(context, 2).saveBraraVik(braraVik.id, braraVik)
                    }
                    val braraVikId = braraVik.id
                    if (syncEnabled) {
                        FirestoreSync(context, 2).saveBraraVik(braraVikId, null)
                    }
                    db.writableDatabase.delete(
                        "TABLE_HISTORICOS_TREINOS_FINALIZADOS", "id=?", arrayOf(braraVikId.toString())
                    )
                }
            }
            // Versions before 61 land on the plan tab through the same routing a tap would use.
            if (oldVersion < 61) {
                chooseNavigationItemMenu(R.id.menu_item_plan)
            }
            // Versions before 64 mark DB_CONVERTIDO false and open UpdateDataBaseActivity. The
            // else branch reopens it on every later start while DB_CONVERTIDO still reads false;
            // the default there is true.
            if (oldVersion < 64) {
                AppHelpers.saveBooleanPreference(applicationContext, "DB_CONVERTIDO", false)
                startActivity(Intent(applicationContext, UpdateDataBaseActivity::class.java))
            } else if (!AppHelpers.getBooleanPreference(applicationContext, "DB_CONVERTIDO", true)) {
                startActivity(Intent(applicationContext, UpdateDataBaseActivity::class.java))
            }
        }
        // On any version change from a known old version, the update notification and
        // UpdateModuleActivity are shown unless the (old, new) pair is listed below.
        if (oldVersion != actualVersion && oldVersion != -1) {
            // Listed pairs and some new versions skip the notice. For example, 70 to 71 is listed
            // and stays silent, while 71 to 72 is not listed and shows it. A move to 78, 79, 82,
            // 125 to 128, 130, 142, 143 or 152 is silent from any old version.
            if (!((oldVersion == 70 && actualVersion == 71) || (oldVersion == 72 && actualVersion == 73) || (oldVersion == 73 && actualVersion == 74) || (oldVersion == 74 && actualVersion == 75) || (oldVersion == 75 && actualVersion == 76) || (oldVersion == 76 && actualVersion == 77) || (actualVersion == 78) || (actualVersion == 79) || (actualVersion == 82) || (oldVersion == 86 && actualVersion == 88) || (oldVersion == 86 && actualVersion == 89) || (oldVersion == 88 && actualVersion == 89) || (oldVersion == 88 && actualVersion == 91) || (oldVersion == 89 && actualVersion == 91) || (oldVersion == 90 && actualVersion == 91) || (oldVersion == 92 && actualVersion == 93) || (oldVersion == 92 && actualVersion == 94) || (oldVersion == 93 && actualVersion == 94) || (oldVersion == 92 && actualVersion == 95) || (oldVersion == 93 && actualVersion == 95) || (oldVersion == 94 && actualVersion == 95) || (oldVersion == 92 && actualVersion == 96) || (oldVersion == 93 && actualVersion == 96) || (oldVersion == 94 && actualVersion == 96) || (oldVersion == 95 && actualVersion == 96) || (oldVersion == 96 && actualVersion == 98) || (oldVersion == 98 && actualVersion == 99) || (oldVersion == 98 && actualVersion == 100) || (oldVersion == 100 && actualVersion == 101) || (oldVersion == 102 && actualVersion == 103) || (oldVersion == 103 && actualVersion == 104) || (oldVersion == 103 && actualVersion == 105) || (oldVersion == 104 && actualVersion == 105) || (oldVersion == 105 && actualVersion == 106) || (oldVersion == 105 && actualVersion == 107) || (oldVersion == 106 && actualVersion == 107) || (oldVersion == 106 && actualVersion == 108) || (oldVersion == 107 && actualVersion == 108) || (oldVersion == 108 && actualVersion == 109) || (oldVersion == 109 && actualVersion == 111) || (oldVersion == 110 && actualVersion == 111) || (oldVersion == 111 && actualVersion == 112) || (oldVersion == 112 && actualVersion == 113) || (oldVersion == 112 && actualVersion == 114) || (oldVersion == 113 && actualVersion == 114) || (oldVersion == 115 && actualVersion == 116) || (oldVersion == 115 && actualVersion == 118) || (oldVersion == 116 && actualVersion == 118) || (oldVersion == 115 && actualVersion == 119) || (oldVersion == 116 && actualVersion == 119) || (oldVersion == 118 && actualVersion == 119) || (oldVersion == 115 && actualVersion == 120) || (oldVersion == 116 && actualVersion == 120) || (oldVersion == 118 && actualVersion == 120) || (oldVersion == 119 && actualVersion == 120) || (oldVersion == 119 && actualVersion == 121) || (oldVersion == 120 && actualVersion == 121) || (oldVersion == 119 && actualVersion == 123) || (oldVersion == 120 && actualVersion == 123) || (oldVersion == 121 && actualVersion == 123) || (oldVersion == 119 && actualVersion == 124) || (oldVersion == 120 && actualVersion == 124) || (oldVersion == 121 && actualVersion == 124) || (oldVersion == 123 && actualVersion == 124) || (actualVersion == 125) || (actualVersion == 126) ||
                        (actualVersion == 127) || (actualVersion == 128) || (actualVersion == 130) || (oldVersion == 132 && actualVersion == 134) || (oldVersion == 135 && actualVersion == 136) || (oldVersion == 137 && actualVersion == 138) || (oldVersion == 138 && actualVersion == 139) || (oldVersion == 138 && actualVersion == 140) || (oldVersion == 139 && actualVersion == 140) || (actualVersion == 142) || (actualVersion == 143) || (oldVersion == 144 && actualVersion == 145) || (oldVersion == 150 && actualVersion == 151) || (actualVersion == 152) || (oldVersion == 153 && actualVersion == 154) || (oldVersion == 155 && actualVersion == 156) || (oldVersion == 155 && actualVersion == 157) || (oldVersion == 156 && actualVersion == 157))
            ) {
                val manager = getSystemService("notification") as NotificationManager
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.gymworkoutplan")
                val intent = Intent("android.intent.action.VIEW", uri)
                val pendingIntent = PendingIntent.getActivity(
                    applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Channels exist only from API 26. The builder below posts to
                    // my_channel_id_01, so that must be the id PlatformCompat.createDefaultChannel
                    // gives, or the system drops the notification on API 26 and later.
                    val notificationChannel = PlatformCompat.createDefaultChannel()
                    ChannelConfigurator.enableBadge(notificationChannel)
                    ChannelConfigurator.setPublicVisibility(notificationChannel)
                    notificationChannel.lightColor = Color.parseColor("#ed5d00")
                    manager.createNotificationChannel(notificationChannel)
                }
                val notificationBuilder = NotificationCompat.Builder(this, "my_channel_id_01")
                notificationBuilder.setAutoCancel(true)
                // -1 is NotificationCompat.DEFAULT_ALL: default sound, vibration and lights.
                notificationBuilder.setDefaults(-1)
                notificationBuilder.setWhen(System.currentTimeMillis())
                notificationBuilder.setSmallIcon(R.drawable.ic_workout_circle)
                notificationBuilder.setContentTitle(getString(R.string.new_update))
                notificationBuilder.setContentText(getString(R.string.new_update_feature))
                notificationBuilder.setSubText("")
                val bigTextStyle = NotificationCompat.BigTextStyle()
                bigTextStyle.setBigContentTitle(getString(R.string.new_update_feature))
                notificationBuilder.setStyle(bigTextStyle)
                notificationBuilder.addAction(0, getString(R.string.update), pendingIntent)
                notificationBuilder.color = ContextCompat.getColor(applicationContext, R.color.onboardingTextColor)
                notificationBuilder.setContentIntent(pendingIntent)
                // Notification id 1: a later update notice replaces this one instead of stacking.
                // Both the tap and the Update action open the same store-page PendingIntent.
                manager.notify(1, notificationBuilder.build())
                startActivity(Intent(this, UpdateModuleActivity::class.java))
            }
            // The new version is stored whether or not the notice was shown, so the comparison
            // above fires only once per upgrade.
            editor.putInt("versao_antiga", actualVersion)
        } else if (oldVersion == -1) {
            (analytics as FirebaseEventLogger).registerSimpleEvent("install_version_$actualVersion")
            eventTracker.logSimpleEvent("install_version_$actualVersion")
            isFirstOpenApp = true
            editor.putInt("versao_antiga", actualVersion)
        }
        // FIRST_APP_ACCESS is written only when the value read equals a second e_2.t() call; a
        // stored value that differs is left unchanged.
        val accessDate = sharedPref.getLong("FIRST_APP_ACCESS", e_2.t())
        if (accessDate == e_2.t()) {
            editor.putLong("FIRST_APP_ACCESS", accessDate)
        }
        val sdkInt = Build.VERSION.SDK_INT
        // API 33 is the release where posting notifications needs a runtime permission; below it,
        // reminders are scheduled without asking.
        if (sdkInt >= 33) {
            timesAccess = sharedPref.getInt("n_access_android_13", 1)
        }
        // commit writes versao_antiga, FIRST_APP_ACCESS and any other queued change synchronously,
        // before the reminder logic below reads preferences again.
        editor.commit()
        // With the remote switch off, stored notification settings are loaded and disabled on each
        // start.
        if (!remoteConfig.getBoolean("is_notificacao_ativa")) {
            val settingsHandler = NotificationSettingsHandler(applicationContext, 10)
            settingsHandler.disableNotifications(settingsHandler.loadSettings())
        }
        // A launch from a reminder notification that carries an id, a title and a description
        // shows them again in a dialog.
        if (intent.getIntExtra("id_notificacao", -1) != -1
            && intent.getStringExtra("notificacao_titulo") != null
            && intent.getStringExtra("notificacao_descricao") != null
        ) {
            val notificationTitle = intent.getStringExtra("notificacao_titulo")
            val notificationDescription = intent.getStringExtra("notificacao_descricao")
            val dialog = ReminderNotificationDialog()
            dialog.message = notificationDescription
            dialog.title = notificationTitle
            dialog.show(supportFragmentManager, "DialogCustomNotificacao")
        }
        val editorPopup = getSharedPreferences(packageName, Context.MODE_PRIVATE).edit()
        if (sdkInt >= 33) {
            // The access count grows on each start unless the profile is set to
            // NEVER_NOTIFICATION. This increment is saved separately with apply, after the earlier
            // commit.
            val profile = statsViewModel.repository.database.getUserProfile()
            if (profile.notificationFrequency != "NEVER_NOTIFICATION") {
                editorPopup.putInt("n_access_android_13", timesAccess + 1)
                editorPopup.apply()
            }
        }
        if (sdkInt >= 33) {
            // With notifications allowed, both reminder kinds are scheduled on every start;
            // without them, the permission sheet may be offered instead.
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                val scheduler = ReminderScheduler(applicationContext)
                scheduler.scheduleWorkoutReminders()
                scheduler.scheduleInactivityReminders()
            } else {
                val accessCount = timesAccess
                // Uses the count read before this start's increment. Counts of 3, 6 or 9 call
                // d_2.c with the permission sheet tag, while 1, 2, 4 or anything above 9 do not.
                if (accessCount <= 9 && accessCount % 3 == 0) {
                    val profile = statsViewModel.repository.database.getUserProfile()
                    if (profile.notificationFrequency != "NEVER_NOTIFICATION") {
                        d_2.c(this, "fragment_request_permission_bottom_sheet_dialog", 800)
                    }
                }
            }
        } else {
            val scheduler = ReminderScheduler(applicationContext)
            scheduler.scheduleWorkoutReminders()
            scheduler.scheduleInactivityReminders()
        }
        var unityLegacy: Int
        try {
            // Legacy unit preference: 1 means metric, any other stored value imperial, and -1 that
            // nothing was saved.
            unityLegacy = applicationContext.getSharedPreferences("UNIDADE", Context.MODE_PRIVATE).getInt("unidade", -1)
        } catch (e: NullPointerException) {
            Log.w("TAG", "getSharedPreferenceUnity: ", e)
            unityLegacy = 1
        }
        // Migrates the old unit choice into the profile's unityType, then removes the key, so the
        // migration runs only once.
        if (unityLegacy != -1) {
            val profile = statsViewModel.repository.database.getUserProfile()
            if (unityLegacy == 1) {
                profile.unityType = "UNITY_METRICO"
            } else {
                profile.unityType = "UNITY_IMPERIAL"
            }
            statsViewModel.repository.database.updateUserProfile(profile)
            val editorUnity = applicationContext.getSharedPreferences("UNIDADE", Context.MODE_PRIVATE).edit()
            editorUnity.remove("unidade")
            editorUnity.commit()
        }
        // The popularity refresh runs when no date is stored, when the stored value is fail, or
        // once the stored dd/MM/yyyy date is at least EXERCISE_POPULARITY_UPDATE_DAYS old.
        val lastAccessPopularidadeString = PreferenceManager.getDefaultSharedPreferences(this).getString("LAST_POPULARITY_DATE", "")
        val todayDate: Date = Calendar.getInstance().time
        val df: DateFormat = SimpleDateFormat("dd/MM/yyyy")
        val date = df.format(todayDate)
        if (lastAccessPopularidadeString != "" && lastAccessPopularidadeString != "fail") {
            val lastDate = df.parse(lastAccessPopularidadeString)
            val deltaTime = todayDate.time - lastDate.time
            // The stored date parses as midnight, while today includes the time of day, and
            // TimeUnit truncates. At 10:00 a date seven days back gives 7 days 10 h, which counts
            // as 7 and meets a threshold of 7.
            if (TimeUnit.DAYS.convert(deltaTime, TimeUnit.MILLISECONDS).toInt()
                >= FirebaseRemoteConfig.getInstance().getLong("EXERCISE_POPULARITY_UPDATE_DAYS")
            ) {
                o_2.s(this, date)
            }
        } else {
            o_2.s(this, date)
        }
    }

    /**
     * Public entry into the floating-bar router for the frame click listeners; it adds no bounds
     * check on position.
     */
    fun openTab(menuItemId: Int, position: Int) = bottomFrameNavigation(menuItemId, position)

    fun selectFloatingMenuItem(position: Int) = highlightFloatingMenu(position)

    /**
     * Exactly one frame gets the selected card and text colours, and the other three get the
     * unselected pair. A position outside 0..3 changes nothing. Hidden frames are coloured as
     * well, so callers clamp positions to the frames that are visible.
     */
    fun highlightFloatingMenu(position: Int) {
        if (position == 0) {
            binding.firstFrame.setCardBackgroundColor(ContextCompat.getColor(this, 2131100961))
            binding.firstPartNavBarTextview.setTextColor(ContextCompat.getColor(this, 2131101039))
            binding.secondFrame.setCardBackgroundColor(ContextCompat.getColor(this, 2131101009))
            binding.secondPartNavBarTextview.setTextColor(ContextCompat.getColor(this, 2131100999))
            binding.thirdFrame.setCardBackgroundColor(ContextCompat.getColor(this, 2131101009))
            binding.thirdPartNavBarTextview.setTextColor(ContextCompat.getColor(this, 2131100999))
            binding.fourthFrame.setCardBackgroundColor(ContextCompat.getColor(this, 2131101009))
            binding.fourthPartNavBarTextview.setTextColor(ContextCompat.getColor(this, 2131100999))
        } else if (position == 1) {
            binding.firstFrame.setCardBackgroundColor(ContextCompat.getColor(this, 2131101009))
            binding.firstPartNavBarTextview.setTextColor(ContextCompat.getColor(this, 2131100999))
            binding.secondFrame.setCardBackgroundColor(ContextCompat.getColor(this, 2131100961))
            binding.secondPartNavBarTextview.setTextColor(ContextCompat.getColor(this, 2131101039))
            binding.thirdFrame.setCardBackgroundColor(ContextCompat.getColor(this, 2131101009))
            binding.thirdPartNavBarTextview.setTextColor(ContextCompat.getColor(this, 2131100999))
            binding.fourthFrame.setCardBackgroundColor(ContextCompat.getColor(this, 2131101009))
            binding.fourthPartNavBarTextview.setTextColor(ContextCompat.getColor(this, 2131100999))
        } else if (position == 2) {
            binding.firstFrame.setCardBackgroundColor(ContextCompat.getColor(this, 2131101009))
            binding.firstPartNavBarTextview.setTextColor(ContextCompat.getColor(this, 2131100999))
            binding.secondFrame.setCardBackgroundColor(ContextCompat.getColor(this, 2131101009))
            binding.secondPartNavBarTextview.setTextColor(ContextCompat.getColor(this, 2131100999))
            binding.thirdFrame.setCardBackgroundColor(ContextCompat.getColor(this, 2131100961))
            binding.thirdPartNavBarTextview.setTextColor(ContextCompat.getColor(this, 2131101039))
            binding.fourthFrame.setCardBackgroundColor(ContextCompat.getColor(this, 2131101009))
            binding.fourthPartNavBarTextview.setTextColor(ContextCompat.getColor(this, 2131100999))
        } else if (position == 3) {
            binding.firstFrame.setCardBackgroundColor(ContextCompat.getColor(this, 2131101009))
            binding.firstPartNavBarTextview.setTextColor(ContextCompat.getColor(this, 2131100999))
            binding.secondFrame.setCardBackgroundColor(ContextCompat.getColor(this, 2131101009))
            binding.secondPartNavBarTextview.setTextColor(ContextCompat.getColor(this, 2131100999))
            binding.thirdFrame.setCardBackgroundColor(ContextCompat.getColor(this, 2131101009))
            binding.thirdPartNavBarTextview.setTextColor(ContextCompat.getColor(this, 2131100999))
            binding.fourthFrame.setCardBackgroundColor(ContextCompat.getColor(this, 2131100961))
            binding.fourthPartNavBarTextview.setTextColor(ContextCompat.getColor(this, 2131101039))
        }
    }

    /**
     * If a workout is running, the assistant reopens with no workoutDay and no tutorial delay.
     * Otherwise a stored pending workout reopens with isPendingWorkout. show_1rm_workout_assistant
     * chooses the 1RM assistant in both cases.
     */
    fun openWorkoutAssistant() {
        if (WorkoutState.isWorkoutRunning(applicationContext)) {
            val intent: Intent
            if (remoteConfig.getBoolean("show_1rm_workout_assistant")) {
                intent = Intent(applicationContext, WorkoutAssistant1RMActivity::class.java)
                intent.putExtra("workoutDay", null as Serializable?)
                intent.putExtra("showTutorialWithDelay", false)
            } else {
                intent = Intent(applicationContext, WorkoutAssistantActivity::class.java)
                intent.putExtra("workoutDay", null as Serializable?)
                intent.putExtra("showTutorialWithDelay", false)
            }
            startActivity(intent)
        } else {
            try {
                if (PendingWorkoutDataBase.loadPendingWorkout(applicationContext) != null) {
                    val intent: Intent
                    if (remoteConfig.getBoolean("show_1rm_workout_assistant")) {
                        intent = Intent(applicationContext, WorkoutAssistant1RMActivity::class.java)
                        intent.putExtra("isPendingWorkout", true)
                    } else {
                        intent = Intent(applicationContext, WorkoutAssistantActivity::class.java)
                        intent.putExtra("isPendingWorkout", true)
                    }
                    startActivity(intent)
                }
            } catch (e: Exception) {
                PendingWorkoutDataBase.clear(applicationContext)
            }
        }
    }

    /**
     * Picks the unit system only when isFirstOpenApp is set: a device country of US gives 0, any
     * other country 1. API 24 and later read the first entry of the locale list; older releases
     * read the single locale.
     */
    override fun attachBaseContext(context: Context) {
        if (isFirstOpenApp) {
            val country = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ApiCompat.getFirstLocale(context.resources.configuration.locales).country
            else context.resources.configuration.locale.country
            if (country == "US") {
                UnitPreferences(this).setUnitSystem(0)
            } else {
                UnitPreferences(this).setUnitSystem(1)
            }
        }
        super.attachBaseContext(context)
    }

    /**
     * Continues the flows started with startActivityForResult, keyed by request code. Start flows
     * (30, 319, 2341) that end without success re-offer the rating prompt or
     * askNotificationPermission and clear flowCanceled. Onboarding moves 24 to 20, then to 21,
     * then to 22, and finally to the workout-list tab.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, returnedIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, returnedIntent)
        // Request 30 is the inactivity screen. On success, SKIP_LETS_START_ACTIVITY jumps straight
        // to onboarding; otherwise LetsStartActivity runs first, with request 24.
        if (requestCode == 30) {
            if (resultCode == RESULT_OK) {
                if (returnedIntent != null && returnedIntent.getBooleanExtra("SKIP_LETS_START_ACTIVITY", false)) {
                    startOnboardingActivity()
                } else {
                    startActivityForResult(Intent(this, LetsStartActivity::class.java), 24)
                }
            } else {
                if (!verifyPopupRating()) {
                    askNotificationPermission()
                }
                flowCanceled = false
            }
        } else if (requestCode == 319) {
            if (resultCode == RESULT_OK && returnedIntent != null) {
                // A successful result must carry CALLBACK_ACTION, since !! throws without it. Only
                // OPEN_PURCHASE_CONFIRMATION_ACTIVITY leads anywhere.
                if (returnedIntent.getStringExtra("CALLBACK_ACTION")!! == "OPEN_PURCHASE_CONFIRMATION_ACTIVITY") {
                    hideBanners()
                    Log.d("TAG_event", "createIntent: $this")
                    val intent = Intent(this, PurchaseConfirmationActivity::class.java)
                    intent.putExtra("is_onboarding_flow", false)
                    startActivity(intent)
                }
            } else {
                if (!verifyPopupRating()) {
                    askNotificationPermission()
                }
                flowCanceled = false
            }
        } else if (requestCode == 24 && resultCode == RESULT_OK) {
            startOnboardingActivity()
        } else if (requestCode == 20) {
            if (resultCode == RESULT_OK) {
                // Request 21 opens either the loading screen or plan creation, depending on
                // hide_use_app_and_personalized_workout_onboarding.
                if (remoteConfig.getBoolean("hide_use_app_and_personalized_workout_onboarding")) {
                    startActivityForResult(Intent(this, CustomPlanLoadingActivity::class.java), 21)
                } else {
                    startActivityForResult(Intent(this, CreateCustomPlanActivity::class.java), 21)
                }
            }
        } else if (requestCode == 21 && resultCode == RESULT_OK) {
            // The same flag picks the plan screen for request 22. Both variants are opened with
            // SHOW_PROMO_SCREE and isOpenedToSeeEvroTixPlanDetails set to false.
            if (remoteConfig.getBoolean("hide_use_app_and_personalized_workout_onboarding")) {
                val customPlanInfoActivity = Intent(this, CustomPlanInfoActivity::class.java).putExtra("SHOW_PROMO_SCREE", false)
                    .putExtra("isOpenedToSeeEvroTixPlanDetails", false)
                startActivityForResult(customPlanInfoActivity, 22)
            } else {
                val evroTixPlanOverviewActivity = Intent(this, EvroTixPlanOverviewActivity::class.java)
                    .putExtra("SHOW_PROMO_SCREE", false).putExtra("isOpenedToSeeEvroTixPlanDetails", false)
                startActivityForResult(evroTixPlanOverviewActivity, 22)
            }
        } else if (requestCode == 22 && resultCode == RESULT_OK) {
            // The end of the onboarding chain lands on the workout-list tab, which now finds the
            // new plan.
            chooseNavigationItemMenu(R.id.menu_item_workout_list)
        } else if (requestCode == 2341) {
            if (resultCode == RESULT_OK && returnedIntent != null) {
                if (returnedIntent.getStringExtra("CALLBACK_ACTION")!! == "OPEN_PURCHASE_CONFIRMATION_ACTIVITY") {
                    hideBanners()
                    Log.d("TAG_event", "createIntent: $this")
                    val intent = Intent(this, PurchaseConfirmationActivity::class.java)
                    intent.putExtra("is_onboarding_flow", false)
                    startActivity(intent)
                }
            } else {
                if (!verifyPopupRating()) {
                    askNotificationPermission()
                }
                flowCanceled = false
            }
        } else if (requestCode == 23 && resultCode == RESULT_OK) {
            hideBanners()
        } else if (requestCode == 31 && resultCode == RESULT_OK) {
            val frag = supportFragmentManager.findFragmentById(R.id.frameTelas)
            if (frag is RefreshableFragment) {
                frag.refresh()
            }
        }
    }

    /**
     * Back handling in order: dismiss a showcase view, let the exercise search or chart tabs
     * handle back through their dispatcher callbacks, and otherwise walk home. A first press on a
     * non-home tab switches to home. On home, the first press shows a toast, and a second within
     * 2000 ms sends the task to the back. Home is the plan tab when the plan-and-workout flag is
     * set and last_fragment_open is 2, else the workout list.
     */
    override fun onBackPressed() {
        val selectedItem = if (FirebaseRemoteConfig.getInstance().getBoolean("show_plan_and_workout_screen")
            && AppHelpers.getIntPreference(this, -1, "last_fragment_open") == 2
        ) R.id.menu_item_plan else R.id.menu_item_workout_list
        val homeFrame = findViewById<View>(android.R.id.content) as ViewGroup
        // The showcase view is searched from the grandparent of the content frame, so views added
        // above the content view are found too.
        val parentParent = homeFrame.parent.parent as ViewGroup
        // A showcase view still attached to the window is dismissed first
        val showCaseView = parentParent.findViewWithTag<View>("ShowCaseViewTag")
        if (showCaseView != null) {
            (showCaseView.parent as? ViewGroup)?.removeView(showCaseView)
            return
        }
        // Only these two screens delegate to super, and only when an enabled dispatcher callback
        // exists; otherwise they fall through to the tab logic.
        if (onBackPressedDispatcher.hasEnabledCallbacks() && supportFragmentManager.findFragmentById(R.id.frameTelas) is SearchExerciseFragment) {
            super.onBackPressed()
            return
        }
        if (onBackPressedDispatcher.hasEnabledCallbacks() && supportFragmentManager.findFragmentById(R.id.frameTelas) is WorkoutTabsFragment) {
            super.onBackPressed()
            return
        }
        // With at most one back-stack entry the press counts as a root press; deeper stacks pop
        // through super.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            // Inside the 2000 ms window the press is consumed either way: the task moves back only
            // if the home tab is selected, and on any other tab nothing happens.
            if (lastBackPressTime + 2000L > System.currentTimeMillis()) {
                if (getBottomNavigationView().selectedItemId == selectedItem) {
                    moveTaskToBack(true)
                }
                return
            }
            if (AppHelpers.getIntPreference(this, -1, "last_fragment_open") == 2
                && FirebaseRemoteConfig.getInstance().getBoolean("show_plan_and_workout_screen")
            ) {
                if (getBottomNavigationView().selectedItemId != R.id.menu_item_plan) {
                    chooseNavigationItemMenu(R.id.menu_item_plan)
                } else {
                    Toast.makeText(applicationContext, getString(R.string.tap_back_again_to_close), Toast.LENGTH_SHORT).show()
                    lastBackPressTime = System.currentTimeMillis()
                }
            } else if (getBottomNavigationView().selectedItemId != R.id.menu_item_workout_list) {
                chooseNavigationItemMenu(R.id.menu_item_workout_list)
            } else {
                Toast.makeText(applicationContext, getString(R.string.tap_back_again_to_close), Toast.LENGTH_SHORT).show()
                lastBackPressTime = System.currentTimeMillis()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Light status bar and layout behind the status bar are added to the existing flags before
        // super.onCreate runs.
        val flags = window.decorView.systemUiVisibility or (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.decorView.systemUiVisibility = flags
        super.onCreate(savedInstanceState)
        binding = BottomNavBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model must exist before performStartupChecks, which reads through its
        // repository.
        statsViewModel = ViewModelProvider(this)[StatsViewModel::class.java]
        performStartupChecks()
        (analytics as FirebaseEventLogger).registerSimpleEvent("main_screen")
        eventTracker.logScreenEvent("main_screen")
        // Reads the admob collection with the default source. Success hands the snapshot and the
        // query to AdmobSnapshotHandler, and failure goes to FailureLogger.
        val query: Query = FirebaseFirestore.getInstance().collection("admob")
        val task = query.get()
        val snapshotHandler = AdmobSnapshotHandler(11, query, this)
        task.addOnSuccessListener(SuccessListenerAdapter(snapshotHandler, 4)).addOnFailureListener(FailureLogger(0))
        MobileAds.initialize(this)
        // Without the plan-and-workout flag, the plan tab gets a badge until the DESTAQUES
        // preference for the current week key reads false. The default true shows the badge in a
        // new week.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("show_plan_and_workout_screen")) {
            val context = applicationContext
            val showWeekBadge: Boolean
            if (context == null) {
                showWeekBadge = false
            } else {
                val weekKey = WeekUtils.getWeekKey()
                var notViewed = true
                try {
                    notViewed = context.getSharedPreferences("DESTAQUES", Context.MODE_PRIVATE).getBoolean(weekKey, true)
                } catch (e: NullPointerException) {
                }
                showWeekBadge = notViewed
            }
            if (showWeekBadge) {
                val badgeDrawable = getBottomNavigationView().getOrCreateBadge(R.id.menu_item_plan)
                badgeDrawable.setBackgroundColor(ContextCompat.getColor(this, 2131099969))
            }
        }
        if (intent != null) {
            try {
                // PROMOTION_MODEL and PROMOTION_NOTIFICATION_MODEL must both be present. A missing
                // one throws inside the try, which leaves the companion fields and promotionNotify
                // as they were before this launch.
                promotionModel = intent.extras!!.getParcelable("PROMOTION_MODEL")
                val promotionNotificationModelString = intent.extras!!.getString("PROMOTION_NOTIFICATION_MODEL")!!
                val models = ArrayList<PromotionNotificationModel>()
                if (promotionNotificationModelString != "") {
                    val type: Type = object : TypeToken<ArrayList<PromotionNotificationModel>>() {}.type
                    models.addAll(Gson().fromJson<Collection<PromotionNotificationModel>>(promotionNotificationModelString, type))
                }
                // Companion fields are static, so the models outlive this activity and are shared
                // with any other instance in the same process.
                notificationModels = models
                promotionNotify = intent.getBooleanExtra("PROMOTION_NOTIFY_KEY", false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A WIDGET_FLOW launch is logged, and its value kept in flowWidget for the chart-tab
            // check at the end of onCreate.
            if (intent.getStringExtra("WIDGET_FLOW") != null) {
                (analytics as FirebaseEventLogger).registerSimpleEvent("start_app_widget_flow")
                flowWidget = intent.extras!!.getString("WIDGET_FLOW")!!
            }
        }
        isPremium()
        // Runs on every creation, so a running or pending workout brings its assistant to the
        // front as soon as the main screen is built.
        openWorkoutAssistant()
        val surveyLoader = SurveyLoader(applicationContext, 3)
        val surveyCollection = FirebaseFirestore.getInstance().collection("survey")
        // The survey document is chosen by language: pt if the language contains pt, else es if it
        // contains es, else en. Source.SERVER skips the local cache.
        val language = Locale.getDefault().language
        var surveyLanguage = "pt"
        if (!language.contains("pt")) {
            surveyLanguage = "es"
            if (!language.contains("es")) {
                surveyLanguage = "en"
            }
        }
        surveyCollection.document("current_survey_$surveyLanguage")
            .get(Source.SERVER)
            .addOnCompleteListener(CompleteListenerAdapter(surveyLoader, 2) as com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.firestore.DocumentSnapshot>)
        // Once onboarding is finished and a plan exists, the current plan-and-workout flag is
        // saved as CURRENT_FLOW. DEFAULT_FLOW then becomes -1, so this runs only once.
        if (FlowChecks.hasFinishedOnboarding(this) && FlowChecks.hasWorkoutPlan(this)
            && AppHelpers.getIntPreference(this, 0, "DEFAULT_FLOW") == 0
        ) {
            AppHelpers.saveBooleanPreference(
                this, "CURRENT_FLOW", FirebaseRemoteConfig.getInstance().getBoolean("show_plan_and_workout_screen")
            )
            AppHelpers.saveIntPreference(this, -1, "DEFAULT_FLOW")
        }
        // A RENEWAL_DISCOUNT launch promotion becomes the renewal model that openRenewalPromotion
        // prefers.
        if (promotionModel != null && promotionModel!!.type == "RENEWAL_DISCOUNT") {
            promotionModelRenewal = promotionModel
        }
        // The banner is set up only for promotions that ask for one, and is skipped entirely while
        // an activity_inactivity start entry is still queued.
        if (promotionModel != null && promotionModel!!.show_banner) {
            val screenStartSavedList = AppHelpers.getStringPrefs(this, "screen_start_list", "")
            val modelArrayScreenStart: ArrayList<ScreenStartModel> = if (screenStartSavedList.length == 0) {
                ArrayList()
            } else {
                Gson().fromJson<ArrayList<ScreenStartModel>>(
                    screenStartSavedList, object : TypeToken<ArrayList<ScreenStartModel>>() {}.type
                )!!
            }
            var flag = false
            for (screenStartModel in modelArrayScreenStart) {
                if (screenStartModel.tag == "activity_inactivity") {
                    flag = true
                    break
                }
            }
            if (!flag) {
                if (remoteConfig.getString("show_banner_version") == "V1") {
                    // Under V1, DISCOUNT and ONBOARDING_DISCOUNT promotions are not drawn as a
                    // banner; they are handed to PlanWorkoutFragment through bannerPromotionModel
                    // instead.
                    if (promotionModel!!.type != "DISCOUNT" && promotionModel!!.type != "ONBOARDING_DISCOUNT") {
                        showPromoBanner(
                            findViewById(R.id.frame_banner_create_plan_create_plan), this,
                            promotionModel!!.end_date_milliseconds, promotionModel!!.banner_type
                        )
                    } else {
                        bannerPromotionModel = promotionModel
                    }
                } else if (remoteConfig.getString("show_banner_version") == "V2") {
                    // V2 is the only version that sets linkAdsImage and bannerFloatingModel, which
                    // the tab routers use to toggle the floating banner.
                    val promoBanner = findViewById<LottieAnimationView>(R.id.promo_banner)
                    linkAdsImage = promoBanner
                    bannerFloatingModel = promotionModel
                    if (bannerFloatingModel != null) {
                        promoBanner.visibility = View.VISIBLE
                        linkAdsImage!!.setOnClickListener(MainActivityClickListener(this, 0))
                    } else {
                        promoBanner.visibility = View.GONE
                    }
                } else if (remoteConfig.getString("show_banner_version") == "V3") {
                    // V3 builds its own banner with the same colour fallback chain as
                    // showPromoBanner, but it always reads the test_1 keys for the close button,
                    // title and close colours, whatever the banner type.
                    val frameBannerV3 = findViewById<FrameLayout>(R.id.frame_banner_v3)
                    val bannerVersion = promotionModel!!.banner_type
                    val layoutInflater = getSystemService("layout_inflater") as LayoutInflater
                    var backgroundStartColor = "#000000"
                    var backgroundEndColor = "#000000"
                    if (bannerVersion == "promo_banner_1" && remoteConfig.getString("background_start_color_promo_banner_test_1").isNotEmpty() && remoteConfig.getString("background_end_color_promo_banner_test_1").isNotEmpty()) {
                        backgroundStartColor = remoteConfig.getString("background_start_color_promo_banner_test_1")
                        backgroundEndColor = remoteConfig.getString("background_end_color_promo_banner_test_1")
                    } else if (bannerVersion == "promo_banner_2" && remoteConfig.getString("background_start_color_promo_banner_test_2").isNotEmpty() && remoteConfig.getString("background_end_color_promo_banner_test_2").isNotEmpty()) {
                        backgroundStartColor = remoteConfig.getString("background_start_color_promo_banner_test_2")
                        backgroundEndColor = remoteConfig.getString("background_end_color_promo_banner_test_2")
                    } else if (bannerVersion != "promo_banner_1" && bannerVersion != "promo_banner_2" && remoteConfig.getString("background_start_color_promo_banner_test_3").isNotEmpty() && remoteConfig.getString("background_end_color_promo_banner_test_3").isNotEmpty()) {
                        backgroundStartColor = remoteConfig.getString("background_start_color_promo_banner_test_3")
                        backgroundEndColor = remoteConfig.getString("background_end_color_promo_banner_test_3")
                    } else {
                        try {
                            if (promotionModel!!.banner_background_color != null && promotionModel!!.banner_background_color != "") {
                                backgroundStartColor = promotionModel!!.banner_background_color
                                backgroundEndColor = promotionModel!!.banner_background_color
                            }
                        } catch (e: Exception) {
                            backgroundStartColor = "#000000"
                            backgroundEndColor = "#000000"
                        }
                    }
                    val bannerV3 = layoutInflater.inflate(R.layout.custom_banner_v3, frameBannerV3, false)
                    val showCloseButton = remoteConfig.getBoolean("show_close_button_promo_banner_test_1")
                    val titleColor = remoteConfig.getString("color_main_text_promo_banner_test_1")
                    remoteConfig.getString("color_time_text_promo_banner_test_1")
                    val bannerContent = promotionModel!!.banner_text_html
                    val closeButtonColor = remoteConfig.getString("color_close_button_promo_banner_test_1")
                    frameBannerV3.visibility = View.VISIBLE
                    frameBannerV3.addView(bannerV3)
                    val frameBackgroundShape = bannerV3.findViewById<ConstraintLayout>(R.id.background_shape)
                    frameBackgroundShape.visibility = View.VISIBLE
                    val textContent = bannerV3.findViewById<TextView>(R.id.text_content)
                    textContent.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ApiCompat.fromHtml(bannerContent.replace("\n", "<br/>"))
                    else Html.fromHtml(bannerContent.replace("\n", "<br/>"))
                    val txtPromoChangeColor = bannerV3.findViewById<TextView>(R.id.text_time)
                    // The promo card's background swings between the two detail colours every
                    // second, reversing direction without end. The text_time label takes each
                    // intermediate colour, so the two stay in step.
                    val pulseAnimation = ObjectAnimator.ofInt(
                        bannerV3.findViewById<CardView>(R.id.card_promo_text), "cardBackgroundColor",
                        ContextCompat.getColor(applicationContext, R.color.detalhes_workout),
                        ContextCompat.getColor(applicationContext, R.color.detalhes_workout_dark)
                    )
                    pulseAnimation.setDuration(1000L)
                    pulseAnimation.setEvaluator(ArgbEvaluator())
                    pulseAnimation.repeatCount = ObjectAnimator.INFINITE
                    pulseAnimation.repeatMode = ObjectAnimator.REVERSE
                    pulseAnimation.addUpdateListener { txtPromoChangeColor.setTextColor(it.animatedValue as Int) }
                    pulseAnimation.start()
                    // Kept so onDestroy can cancel the infinite animation.
                    pulseAnimator = pulseAnimation
                    val colors = intArrayOf(Color.parseColor(backgroundStartColor), Color.parseColor(backgroundEndColor))
                    val gradientBackground = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                    gradientBackground.cornerRadius = 0f
                    frameBackgroundShape.background = gradientBackground
                    bannerV3.findViewById<TextView>(R.id.text_content).setTextColor(Color.parseColor(titleColor))
                    if (showCloseButton) {
                        bannerV3.findViewById<View>(R.id.button_close).visibility = View.VISIBLE
                        bannerV3.findViewById<ImageView>(R.id.button_close).imageTintList = ColorStateList.valueOf(Color.parseColor(closeButtonColor))
                    } else {
                        bannerV3.findViewById<View>(R.id.button_close).visibility = View.GONE
                    }
                    frameBackgroundShape.setOnClickListener(PromotionClickListener(this, this, 0))
                    bannerV3.findViewById<View>(R.id.button_close).setOnClickListener(PromotionDismissListener(0, frameBackgroundShape))
                } else if (remoteConfig.getString("show_banner_version") == "V4") {
                    showPromoBanner(
                        findViewById(R.id.frame_banner_v3), this,
                        promotionModel!!.end_date_milliseconds, promotionModel!!.banner_type
                    )
                } else {
                    showPromoBanner(
                        findViewById(R.id.frame_banner_create_plan_create_plan), this,
                        promotionModel!!.end_date_milliseconds, promotionModel!!.banner_type
                    )
                }
                // When no start_offer_ event is stored for this promotion, it is logged and alarms
                // are scheduled. Later starts schedule again only if SCHEDULED_NOTIFICATION was
                // never saved.
                val promotionStart = statsViewModel.repository.database.countEventOccurrences("start_offer_" + promotionModel!!.id)
                if (promotionStart == 0) {
                    (analytics as FirebaseEventLogger).registerSimpleEvent("start_offer_" + promotionModel!!.id)
                    eventTracker.logSimpleEvent("start_offer_" + promotionModel!!.id)
                    scheduleNotifications()
                } else if (promotionStart > 0 && !AppHelpers.getBooleanPreference(this, "SCHEDULED_NOTIFICATION", false)) {
                    scheduleNotifications()
                }
            }
        }
        // A notification launch without PROMOTION_MODEL but with PROMOTION_MODEL_OBJECT opens the
        // promotion screen directly. end_date_milliseconds is set to 0 first.
        if (promotionModel == null && promotionNotify && intent.getParcelableExtra<PromotionModel>("PROMOTION_MODEL_OBJECT") != null) {
            promotionModel = intent.getParcelableExtra("PROMOTION_MODEL_OBJECT")
            promotionModel!!.end_date_milliseconds = 0L
            openRenewalPromotion(promotionModel!!)
        }
        // The queue is read again here because the banner code above only looked at it and did not
        // consume it.
        val screenStartSavedList = AppHelpers.getStringPrefs(this, "screen_start_list", "")
        val modelArrayScreenStart: ArrayList<ScreenStartModel> = if (screenStartSavedList.length == 0) {
            ArrayList()
        } else {
            Gson().fromJson<ArrayList<ScreenStartModel>>(
                screenStartSavedList, object : TypeToken<ArrayList<ScreenStartModel>>() {}.type
            )!!
        }
        val sharedPreferences = getSharedPreferences(packageName, 0)
        val activationDate = getSharedPreferences(packageName, 0).getLong("data_codigo_ativacao", -1L)
        // Premium users never get sales start screens: entries equal to these five tag and
        // priority pairs are removed before one is chosen.
        if (Calendar.getInstance().timeInMillis < activationDate
            || sharedPreferences.getBoolean("isLifetimePro", false)
            || sharedPreferences.getBoolean("isPRO", false)
        ) {
            modelArrayScreenStart.remove(ScreenStartModel("activity_promotion", 850))
            modelArrayScreenStart.remove(ScreenStartModel("activity_landing_page", 850))
            modelArrayScreenStart.remove(ScreenStartModel("dialog_promotion", 100))
            modelArrayScreenStart.remove(ScreenStartModel("dialog_redes_sociais", 100))
            modelArrayScreenStart.remove(ScreenStartModel("premium_disable_activity", 950))
        }
        var screenStartTag = ""
        if (modelArrayScreenStart.isNotEmpty()) {
            // The entry with the highest priority wins, and on a tie the first in the list.
            // It is removed and the rest saved, so each launch consumes one entry.
            val modelScreenStart = modelArrayScreenStart.maxByOrNull { it.priority }
            // The chosen entry is removed and the rest are written back. For example, priorities
            // 100, 850 and 950 give the 950 entry this start and leave two queued.
            modelArrayScreenStart.remove(modelScreenStart)
            val json = Gson().toJson(modelArrayScreenStart)
            AppHelpers.saveStringPreference(this, "screen_start_list", json)
            screenStartTag = modelScreenStart?.tag ?: ""
        }
        // Start screens that run a purchase or inactivity flow set flowCanceled, so the rating
        // prompt and askNotificationPermission wait until their result comes back.
        when (screenStartTag) {
            "activity_inactivity" -> {
                flowCanceled = true
                startActivityForResult(Intent(this, InactivityActivity::class.java), 30)
                // LAST_APP_ACCESS is saved when the inactivity screen opens.
                AppHelpers.saveLongPreference(e_2.t(), this, "LAST_APP_ACCESS")
            }

            "dialog_redes_sociais" -> {
                val manager = supportFragmentManager
                SocialMediaFragment().show(manager, "SOCIAL_MEDIA_DIALOG")
            }

            "dialog_promotion" -> {
                // Showing the no-ads dialog resets COUNT_SHOW_DIALOG_PROMOTION to 0.
                AppHelpers.saveLongPreference(0L, this, "COUNT_SHOW_DIALOG_PROMOTION")
                val fm = supportFragmentManager
                NoAdsDialog().show(fm, "NO_ADS_DIALOG")
            }

            "premium_disable_activity" -> {
                flowCanceled = true
                val renewalScreenVersion = FirebaseRemoteConfig.getInstance().getString("show_renewal_promotion_screen_version")
                val savedRenewal = AppHelpers.getStringPrefs(applicationContext, "PROMO_RENEWAL_1", "")
                // PROMO_RENEWAL_1 is used once: it is parsed into promotionModelRenewal and
                // removed from the preferences straight away.
                if (savedRenewal.isNotEmpty()) {
                    promotionModelRenewal = Gson().fromJson(savedRenewal, PromotionModel::class.java)
                    val context = applicationContext
                    val editor = context.getSharedPreferences(context.packageName, 0).edit()
                    editor.remove("PROMO_RENEWAL_1")
                    editor.apply()
                }
                // V1 and V2 open their renewal screen with request 319 when a renewal model
                // exists; every other case opens PremiumDisableActivity without expecting a
                // result.
                if (renewalScreenVersion == "V1") {
                    if (promotionModelRenewal != null) {
                        val intent = Intent(applicationContext, CustomizableRenewalActivity::class.java)
                        intent.putExtra("PROMOTION_MODEL_KEY", promotionModelRenewal)
                        intent.putExtra("is_onboarding_flow", false)
                        intent.putExtra("PROMOTION_NOTIFY_KEY", false)
                        startActivityForResult(intent, 319)
                    } else {
                        startActivity(Intent(this, PremiumDisableActivity::class.java))
                    }
                } else if (renewalScreenVersion == "V2") {
                    if (promotionModelRenewal != null) {
                        val intent = Intent(applicationContext, CustomizableRenewalV2Activity::class.java)
                        intent.putExtra("PROMOTION_MODEL_KEY", promotionModelRenewal)
                        intent.putExtra("is_onboarding_flow", false)
                        intent.putExtra("PROMOTION_NOTIFY_KEY", false)
                        startActivityForResult(intent, 319)
                    } else {
                        startActivity(Intent(this, PremiumDisableActivity::class.java))
                    }
                } else {
                    startActivity(Intent(this, PremiumDisableActivity::class.java))
                }
            }

            "activity_promotion" -> {
                flowCanceled = true
                try {
                    // The promotion screen opens only for users who are not premium. Any exception
                    // is printed, and flowCanceled stays true.
                    if (promotionModel != null && !isPremium()) {
                        openRenewalPromotion(promotionModel!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "fragment_request_permission_bottom_sheet_dialog" -> {
                // The permission sheet gets its title and description as arguments, and its allow
                // button goes to MainActivityAction with code 0.
                val title = getString(R.string.fragment_request_permission_bottom_sheet_dialog_title)
                val description = getString(R.string.fragment_request_permission_bottom_sheet_dialog_description)
                val fragmentManager = supportFragmentManager
                val allowClickListener = MainActivityAction(this, 0)
                val args = Bundle()
                args.putString("DIALOG_PERMISSION_TITLE", title)
                args.putString("DIALOG_PERMISSION_DESCRIPTION", description)
                val notificationPermissionFragment = NotificationPermissionFragment()
                notificationPermissionFragment.arguments = args
                notificationPermissionFragment.allowClickListener = allowClickListener
                notificationPermissionFragment.show(fragmentManager, "PERMISSION_DIALOG")
            }

            "activity_landing_page" -> {
                // Request 23 hides the banners when the landing page returns success.
                startActivityForResult(Intent(this, LandingPageActivity::class.java), 23)
            }

            else -> {}
        }
        // Runs only when no start flow took over; askNotificationPermission follows only if the
        // rating prompt did not show.
        if (!flowCanceled && !verifyPopupRating()) {
            askNotificationPermission()
        }
        // V1 floating bar: four frames replace the bottom navigation, and the saved position is
        // clamped to 0..3.
        if (remoteConfig.getString("show_workout_floating_bar") == "V1") {
            binding.frameNavBarFrame2.visibility = View.VISIBLE
            binding.frameNavBarFrame.visibility = View.VISIBLE
            binding.upScrollArrowImage.visibility = View.VISIBLE
            binding.bottomNavigation.visibility = View.GONE
            binding.bottomNavigationShadow.visibility = View.GONE
            binding.firstFrame.visibility = View.VISIBLE
            binding.secondFrame.visibility = View.VISIBLE
            binding.thirdFrame.visibility = View.VISIBLE
            binding.fourthFrame.visibility = View.VISIBLE
            binding.firstPartNavBarTextview.text = getString(R.string.plan_workout_menu)
            binding.secondPartNavBarTextview.text = getString(R.string.discover_menu)
            binding.thirdPartNavBarTextview.text = getString(R.string.chart_menu)
            binding.fourthPartNavBarTextview.text = getString(R.string.exercise_search_menu)
            if (savedInstanceState == null) {
                var menuPosition = AppHelpers.getIntPreference(applicationContext, 0, "LAST_POSITION_FLOATING_MENU_CLICK")
                if (menuPosition > 3) {
                    menuPosition = 0
                }
                val plan = DatabaseHelper(this).getEvroTixPlan()
                if (plan.id.length != 0) {
                    getBottomNavigationView().selectedItemId = R.id.menu_item_workout_list
                    bottomFrameNavigation(R.id.menu_item_workout_list, menuPosition)
                    highlightFloatingMenu(menuPosition)
                } else {
                    Toast.makeText(applicationContext, "Sem custom workout", Toast.LENGTH_SHORT).show()
                }
            }
        } else if (remoteConfig.getString("show_workout_floating_bar") == "V2_1") {
            binding.frameNavBarFrame2.visibility = View.VISIBLE
            binding.frameNavBarFrame.visibility = View.VISIBLE
            binding.upScrollArrowImage.visibility = View.VISIBLE
            binding.bottomNavigation.visibility = View.GONE
            binding.bottomNavigationShadow.visibility = View.GONE
            binding.firstFrame.visibility = View.VISIBLE
            binding.secondFrame.visibility = View.VISIBLE
            binding.thirdFrame.visibility = View.VISIBLE
            binding.fourthFrame.visibility = View.GONE
            binding.firstPartNavBarTextview.text = getString(R.string.plan_workout_menu)
            binding.secondPartNavBarTextview.text = getString(2132017658)
            binding.thirdPartNavBarTextview.text = getString(R.string.chart_menu)
            if (savedInstanceState == null) {
                var menuPosition = AppHelpers.getIntPreference(applicationContext, 0, "LAST_POSITION_FLOATING_MENU_CLICK")
                if (menuPosition > 2) {
                    menuPosition = 0
                }
                val plan = DatabaseHelper(this).getEvroTixPlan()
                if (plan.id.length != 0) {
                    getBottomNavigationView().selectedItemId = R.id.menu_item_workout_list
                    bottomFrameNavigation(R.id.menu_item_workout_list, menuPosition)
                    highlightFloatingMenu(menuPosition)
                } else {
                    Toast.makeText(applicationContext, "Sem custom workout", Toast.LENGTH_SHORT).show()
                }
            }
        } else if (remoteConfig.getString("show_workout_floating_bar") == "V2_2") {
            binding.frameNavBarFrame2.visibility = View.VISIBLE
            binding.frameNavBarFrame.visibility = View.VISIBLE
            binding.upScrollArrowImage.visibility = View.VISIBLE
            binding.bottomNavigation.visibility = View.GONE
            binding.bottomNavigationShadow.visibility = View.GONE
            binding.firstFrame.visibility = View.VISIBLE
            binding.secondFrame.visibility = View.VISIBLE
            binding.thirdFrame.visibility = View.VISIBLE
            binding.fourthFrame.visibility = View.GONE
            binding.firstPartNavBarTextview.text = getString(R.string.plan_workout_menu)
            binding.secondPartNavBarTextview.text = getString(2132017658)
            binding.thirdPartNavBarTextview.text = getString(R.string.chart_menu)
            if (savedInstanceState == null) {
                var menuPosition = AppHelpers.getIntPreference(applicationContext, 0, "LAST_POSITION_FLOATING_MENU_CLICK")
                if (menuPosition > 2) {
                    menuPosition = 0
                }
                val plan = DatabaseHelper(this).getEvroTixPlan()
                if (plan.id.length != 0) {
                    getBottomNavigationView().selectedItemId = R.id.menu_item_workout_list
                    bottomFrameNavigation(R.id.menu_item_workout_list, menuPosition)
                    highlightFloatingMenu(menuPosition)
                } else {
                    Toast.makeText(applicationContext, "Sem custom workout", Toast.LENGTH_SHORT).show()
                }
            }
        } else if (remoteConfig.getString("show_workout_floating_bar") == "V3") {
            binding.frameNavBarFrame2.visibility = View.VISIBLE
            binding.frameNavBarFrame.visibility = View.VISIBLE
            binding.upScrollArrowImage.visibility = View.VISIBLE
            binding.bottomNavigation.visibility = View.GONE
            binding.bottomNavigationShadow.visibility = View.GONE
            binding.firstFrame.visibility = View.VISIBLE
            binding.secondFrame.visibility = View.VISIBLE
            binding.thirdFrame.visibility = View.GONE
            binding.fourthFrame.visibility = View.GONE
            binding.firstPartNavBarTextview.text = getString(R.string.home_menu)
            binding.secondPartNavBarTextview.text = getString(2132017658)
            restoreFloatingMenu(savedInstanceState)
        } else {
            binding.frameNavBarFrame2.visibility = View.GONE
            binding.frameNavBarFrame.visibility = View.GONE
            binding.upScrollArrowImage.visibility = View.GONE
            binding.bottomNavigation.visibility = View.VISIBLE
            binding.bottomNavigationShadow.visibility = View.VISIBLE
            startRestoreFragment(savedInstanceState)
        }
        MainFlowHelper.start(this)
        // A widget launch asking for the activities screen switches to the chart tab after the
        // initial tab has been set.
        if (flowWidget == "startActivitiesScreen") {
            chooseNavigationItemMenu(R.id.menu_item_graphic)
        }
        // The frame listeners pass positions 0 to 3. The number of frames shown depends on the
        // floating-bar version; hidden frames cannot be tapped.
        binding.firstFrame.setOnClickListener(NavigationItemClickListener(this, 0))
        binding.secondFrame.setOnClickListener(NavigationItemClickListener(this, 1))
        binding.thirdFrame.setOnClickListener(NavigationItemClickListener(this, 2))
        binding.fourthFrame.setOnClickListener(NavigationItemClickListener(this, 3))
    }

    /**
     * setIntent makes later getIntent calls see the new extras. A background-workout flag reopens
     * the assistant, and a review request shows the rating prompt and then clears its extra, so
     * the same intent will not show it again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent.getStringExtra("flag_workout_background") == "flag_workout_background") {
            openWorkoutAssistant()
        }
        if (intent.getBooleanExtra("show_review_dialog", false)) {
            AppRatingPrompt(this).show()
            intent.putExtra("show_review_dialog", false)
        }
    }

    /**
     * Request code 127 with the first permission granted schedules both reminder kinds; a denial
     * changes nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 127 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val scheduler = ReminderScheduler(applicationContext)
            scheduler.scheduleWorkoutReminders()
            scheduler.scheduleInactivityReminders()
        }
    }

    /**
     * On every resume, banners are hidden for premium users. With the plan-and-workout flag set
     * and no plan, the screen is sent to the plan tab. The floating bar is re-highlighted from the
     * saved position, clamped to the visible frames of the current version.
     */
    override fun onResume() {
        super.onResume()
        if (isPremium()) {
            hideBanners()
        }
        val isPlanAndWorkoutRemoteConfig = FirebaseRemoteConfig.getInstance().getBoolean("show_plan_and_workout_screen")
        if (isPlanAndWorkoutRemoteConfig && getBottomNavigationView() != null) {
            val plan = DatabaseHelper(this).getEvroTixPlan()
            if (plan.id.length == 0) {
                chooseNavigationItemMenu(R.id.menu_item_plan)
            }
        }
        val sharedPreferences = getSharedPreferences(packageName, 0)
        val activationDate = getSharedPreferences(packageName, 0).getLong("data_codigo_ativacao", -1L)
        if (Calendar.getInstance().timeInMillis < activationDate
            || sharedPreferences.getBoolean("isLifetimePro", false)
            || sharedPreferences.getBoolean("isPRO", false)
        ) {
            hideBanners()
            val view: View? = findViewById<FrameLayout>(R.id.frame_home_promo_banner_link)
            if (view != null) {
                view.visibility = View.GONE
            }
        }
        val menuPositionAtFrameNavBar = AppHelpers.getIntPreference(applicationContext, 0, "LAST_POSITION_FLOATING_MENU_CLICK")
        if (remoteConfig.getString("show_workout_floating_bar") == "V1") {
            highlightFloatingMenu(if (menuPositionAtFrameNavBar <= 3) menuPositionAtFrameNavBar else 0)
        } else if (remoteConfig.getString("show_workout_floating_bar") == "V2_1") {
            highlightFloatingMenu(if (menuPositionAtFrameNavBar <= 2) menuPositionAtFrameNavBar else 0)
        } else if (remoteConfig.getString("show_workout_floating_bar") == "V2_2") {
            highlightFloatingMenu(if (menuPositionAtFrameNavBar <= 2) menuPositionAtFrameNavBar else 0)
        } else if (remoteConfig.getString("show_workout_floating_bar") == "V3") {
            highlightFloatingMenu(if (menuPositionAtFrameNavBar <= 1) menuPositionAtFrameNavBar else 0)
        }
    }

    override fun onDestroy() {
        // Cancelling the infinite animator stops its update listener from writing colours into
        // views that are being destroyed.
        pulseAnimator?.cancel()
        pulseAnimator = null
        super.onDestroy()
    }

    /**
     * Each time the screen stops, a one-time WidgetUpdateWorker is enqueued, so home-screen
     * widgets are refreshed after any change made here.
     */
    override fun onStop() {
        super.onStop()
        Log.d("TAG_WIDGET", "On stop da main")
        val updateWorkRequestWidget = OneTimeWorkRequest.Builder(WidgetUpdateWorker::class.java).build()
        WorkManager.getInstance(this).enqueue(updateWorkRequestWidget)
    }

    companion object {
        /**
         * Static promotion set from the launch intent. showPromoBanner and scheduleNotifications
         * read it, and onCreate may overwrite it from PROMOTION_MODEL_OBJECT.
         */
        @JvmField
        var promotionModel: PromotionModel? = null

        /**
         * Static notification list parsed from the PROMOTION_NOTIFICATION_MODEL JSON; an empty
         * string yields an empty list, and scheduleNotifications then does nothing.
         */
        @JvmField
        var notificationModels: ArrayList<PromotionNotificationModel>? = null

        /**
         * Shows and starts the countdown only when endTime is still in the future; otherwise the
         * countdown and linkExplanationGraphicPremiumOBJ are hidden. textColor goes to
         * Color.parseColor for all four labels, so it must be a valid colour string.
         */
        @JvmStatic
        fun bindCountdown(view: View, endTime: Long, textColor: String) {
            val countdownView = view.findViewById<CountdownView>(R.id.cv_countdownViewTest1)
            val now = Calendar.getInstance().timeInMillis
            if (endTime > now) {
                countdownView.visibility = View.VISIBLE
                view.findViewById<View>(R.id.linkExplanationGraphicPremiumOBJ).visibility = View.VISIBLE
                val txtDay = view.findViewById<TextView>(R.id.mTvDay)
                txtDay.setTextColor(Color.parseColor(textColor))
                val txtHour = view.findViewById<TextView>(R.id.tv_hour)
                txtHour.setTextColor(Color.parseColor(textColor))
                view.findViewById<TextView>(R.id.minute).setTextColor(Color.parseColor(textColor))
                view.findViewById<TextView>(R.id.second).setTextColor(Color.parseColor(textColor))
                // The day label follows the view's own callback, shown while a day count is
                // displayed and hidden otherwise.
                countdownView.setDayIsVisibleListener { booleanValue: Boolean -> txtDay.visibility = if (booleanValue) View.VISIBLE else View.GONE }
                // The hour label switches between the singular and plural strings whenever the
                // hour changes: more than 1 gives hours, while 0 or 1 gives hour.
                countdownView.setOnCountdownChangeHourListener { hour: Int ->
                    if (countdownView.hour > 1) {
                        txtHour.setText(R.string.hours)
                    } else {
                        txtHour.setText(R.string.hour)
                    }
                }
                // start takes the remaining milliseconds: 3 h 30 min left gives 12,600,000. The
                // label is then set once straight away, because the change listener only runs on
                // later changes.
                countdownView.start(endTime - now)
                if (countdownView.hour > 1) {
                    txtHour.setText(R.string.hours)
                } else {
                    txtHour.setText(R.string.hour)
                }
            } else {
                countdownView.visibility = View.GONE
                view.findViewById<View>(R.id.linkExplanationGraphicPremiumOBJ).visibility = View.GONE
            }
        }
    }
}
