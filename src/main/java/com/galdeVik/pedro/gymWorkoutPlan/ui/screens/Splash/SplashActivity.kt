/*
 * Launch screen that prepares app state and then leads new users through a chain of onboarding,
 * plan, subscription and promotion screens before opening the main screen. onCreate applies the
 * saved or remote theme, registers remote-config defaults and holds the system splash until the
 * config fetch finishes. It then logs the open, replays pending image syncs or starts the first
 * backup sync, records the access time, clears expired promotions and stores the old-pro flag.
 * Each child screen is started with startActivityForResult under its own request code, and
 * onActivityResult picks the next screen from that code, the result code, a CALLBACK_ACTION extra,
 * remote flags and a premium test on shared preferences. The onboarding plan kept in
 * viewModel.userWorkoutPlan is written to the database only when the login screen returns, and
 * promotionModel, notificationList and the notification extras reach MainActivity through
 * startMainActivity.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash

import app.analytics2.FirebaseEventLogger
import dranenia.BaseActivityInjector
import app.billing.listener.BillingManager
import app.sync.CloudSyncHelper
import app.analytics.SplashBinding
import app.billing2.AppHelpers as ImageStorage
import app.data.repository.LocalDataSource
import app.ui2.ExerciseImageLoader
import app.events2.AppEventTracker
import app.model2.PromotionOnboarding as PromotionDisplayMode
import app.util5.AppUtils as ConnectivityUtils
import onboarding2.OnboardingUserWorkout
import app.db.DatabaseHelper
import app.billing2.AppHelpers
import app.splash.loadLocale
import app.splash.checkSpecialOffer
import app.splash.cleanupPromotions
import app.splash.schedulePromotionWorkerAndSave
import app.common.PromotionTimes as PromotionTimeHelper
import app.promotion.PromotionDataStore as PromotionCacheHelper
import app.promotion.PromotionHelper
import app.activity.BillingViewModel
import image.storage.ImageUploadManager
import app.ui.actions.DelayedNavigationTimer
import appsflyer.AppsFlyerEventTracker
import app.util4.AppUtils
import ml.tensor.AppHelper
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.common.service.SyncBackupService
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.CustomPlanInfoActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixPlanOverviewActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.MainIntroLoginActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.CreateCustomPlanActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.CustomPlanLoadingActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.LetsStartActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.OnboardingActivityModule
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.SplashOnboardingActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizablePromotionActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.PremiumBenefitsActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.PurchaseConfirmationActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.PendingWorkout.PendingWorkoutDataBase
import dagger.hilt.android.AndroidEntryPoint
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class SplashActivity : BaseActivityInjector(7) {

    /**
     * The three injected trackers each log the same splash_screen event once per onCreate.
     */
    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger
    @Inject
    lateinit var registerMetaEvents: AppEventTracker
    @Inject
    lateinit var registerAppFlyerEvents: AppsFlyerEventTracker
    /**
     * Read from the OPEN_PROMO_ACTIVITY_BY_NOTIFICATION extra in onCreate, false when absent, and
     * forwarded to MainActivity as PROMOTION_NOTIFY_KEY.
     */
    var notifyFromPromotion: Boolean = false
    /**
     * Defaults and fetch are set up in onCreate. The flags read in onActivityResult show fetched
     * values only once fetchAndActivate has activated them, and the registered defaults until
     * then.
     */
    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    @JvmField var analyticsTracker: LocalDataSource? = null
    @Inject
    lateinit var database: DatabaseHelper
    /**
     * Assigned in onCreate after super.onCreate; as a lateinit, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SplashBinding

    @JvmField var cacheHelper: PromotionCacheHelper? = null

    // Keeps the system splash screen visible until the remote config fetch completes
    var isReady:Boolean=true

    /**
     * Scoped to this activity, so it survives configuration changes; it carries userWorkoutPlan
     * from the onboarding results to the loginRequest branch, which saves it.
     */
    private val viewModel: BillingViewModel by viewModels()

    /**
     * Filled by the premiumBenefitsRequest branch with the database promotions followed by the
     * special offers.
     */
    private var promotionList: List<PromotionModel>?=null

    /**
     * The offer handed to MainActivity as PROMOTION_MODEL. The premiumBenefitsRequest branch
     * assigns it, and ensurePromotionEndDate fills its end date or sets it to null when the device
     * is offline.
     */
    var promotionModel: PromotionModel? = null
    /**
     * startMainActivity serializes it with Gson into the PROMOTION_NOTIFICATION_MODEL extra.
     */
    var notificationList: ArrayList<*>? = null

    companion object{
        const val DEFAULT_CODE = 0
    }

    /**
     * Request codes tell onActivityResult which child screen returned; its branches match them one
     * by one, so each code must stay distinct.
     */
    val splashOnboardingRequest = 19
    private val onboardingRequest = 20
    private val customPlanRequest = 21
    private val customPlanInfoRequest = 22
    private val loginRequest = 23

    private val letsStartRequest = 24

    /**
     * A result code, not a request code: when LetsStartActivity returns it, the flow goes back to
     * the intro or to the preferences onboarding.
     */
    private val retryResultCode = 25


    /**
     * Codes for the promotion, purchase confirmation, plans and benefits screens, each with its
     * own branch in onActivityResult.
     */
    private val promotionRequest = 2341
    private val purchaseConfirmationRequest = 2342

    private val subsPlansRequest = 2349
    private val premiumBenefitsRequest = 2344


    /**
     * Starts as an empty model, but onCreate replaces it with the PROMOTION_MODEL_OBJECT extra,
     * which is null when the intent lacks it; it is forwarded unchanged to MainActivity.
     */
    var promotionFromIntent:PromotionModel? = PromotionModel()

    var widgetFlow:String=""

    /** The country code loadLocale detected last. */
    var lastSource: String? = null

    /**
     * Reports whether a workout is in progress: true when the workout service is running,
     * otherwise true when a pending workout is stored. onCreate uses it to jump straight to
     * MainActivity, and showPromotionDialog uses it to keep promotion screens away from an ongoing
     * workout.
     */
    fun shouldOpenMain(): Boolean {
        var isWorkoutOnGoing: Boolean
        val isServiceRunning = AppHelper.isWorkoutServiceRunning(this.applicationContext)
        if (isServiceRunning) {
            isWorkoutOnGoing = true
        } else {
            // Any exception while loading the pending workout counts as no workout, so a load
            // failure does not stop the splash.
            isWorkoutOnGoing = try {
                val pendingWorkoutState = PendingWorkoutDataBase.loadPendingWorkout(this.applicationContext)
                pendingWorkoutState != null
            } catch (e: Exception) {
                false
            }
        }
        return isWorkoutOnGoing
    }

    /**
     * Chooses the night mode. A theme saved under APP_THEME wins; otherwise the remote
     * theme_app_default is used. The chosen name is written back, so once a launch has saved a
     * theme, later launches take the saved one. Example: with no saved value and remote
     * DARK_THEME, the mode becomes MODE_NIGHT_YES and DARK_THEME is stored.
     */
    private fun applyTheme(){
        // This runs before setDefaultsAsync in onCreate, so the remote value here is whatever
        // config an earlier launch activated.
        val theme = FirebaseRemoteConfig.getInstance().getString("theme_app_default")

        val local = AppHelpers.getStringPreference(this,"APP_THEME",null)
        val result = local?: theme

        when (result) {
            "SYSTEM_THEME" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                AppHelpers.saveStringPreference(this,"APP_THEME","SYSTEM_THEME")
            }
            "DARK_THEME" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                AppHelpers.saveStringPreference(this,"APP_THEME","DARK_THEME")
            }
            "LIGHT_THEME" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                AppHelpers.saveStringPreference(this,"APP_THEME","LIGHT_THEME")
            }
            else -> {
                // Any name outside the three themes follows the system and is stored as
                // SYSTEM_THEME, so the next launch takes the SYSTEM_THEME branch directly.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                AppHelpers.saveStringPreference(this,"APP_THEME","SYSTEM_THEME")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The night mode is set before super.onCreate, so AppCompat builds this activity in the
        // chosen mode instead of recreating it afterwards.
        applyTheme()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // installSplashScreen must run before super.onCreate. It is used only on API 31 and
            // up; older devices play the layout's animation instead.
            val splashScreen = installSplashScreen()
            // The condition is checked before each frame, so the system splash stays up until the
            // fetch listener below sets isReady to false.
            splashScreen.setKeepOnScreenCondition { isReady }
        }

        super.onCreate(savedInstanceState)

        // Blocks the main thread until expired promotions are deleted, so the promotion reads
        // later in this method see only current rows.
        runBlocking { database.deleteExpiredPromotions() }

        // When a workout is ongoing, MainActivity opens at once with no animation. onCreate
        // neither returns nor finishes here, so the rest of the setup below still runs.
        if(shouldOpenMain()){
            val mainIntent = Intent(this@SplashActivity, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(mainIntent)
            overridePendingTransition(0, 0)
        }

        // Built with nothing changed, so the library's default fetch interval and timeout apply.
        val configSettings = FirebaseRemoteConfigSettings.Builder().build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        // These values answer getBoolean, getLong and getString for any key the fetch did not
        // supply. For example, how_many_days_user_will_be_old_pro reads 180 and
        // onboarding_preferences_first reads false until a fetched value is activated.
        firebaseRemoteConfig.setDefaultsAsync(

            HashMap<String, Any>().apply {
                put("acao_cor", "#ff4caf50")
                put("acao_texto_primario", resources.getString(R.string.string_premium_creation_default_texto_acao))
                put("acao_secundario_ativo", false)
                put("acao_texto_secundario", resources.getString(R.string.string_premium_creation_default_texto_acao))
                put("opiniao_1", getString(2132020752))
                put("autor_1", getString(2132020746))
                put("opiniao_2", getString(2132020753))
                put("autor_2", getString(2132020747))
                put("opiniao_3", getString(2132020754))
                put("autor_3", getString(2132020748))
                put("opiniao_4", getString(2132020755))
                put("autor_4", getString(2132020749))
                put("is_notificacao_ativa", true)
                put("landing_page_2_header_tipo", 1)
                put("limit_workout_day_key", 4)
                put("limit_workout_exercise_key", 6)
                put("limit_workout_plan_key", 3)
                put("change_workout_date_lock_key", true)
                put("add_workout_day_history_lock_key", true)
                put("IS_ANIM_3D_ACTIVE", false)
                put("EXERCISE_POPULARITY_UPDATE_DAYS", 5)
                put("lock_all_catalog_workouts", true)
                put("lock_all_custom_workouts", false)
                put("app_open_active", true)
                put("app_main_banner", true)
                put("app_exit_banner_active", true)
                put("COUNT_SHOW_DIALOG_PROMOTION", 5 )
                put("show_plan_and_workout_screen", false)

                put("show_close_button_promo_banner_test_1", false)
                put("color_main_text_promo_banner_test_1", "#FFFFFFFF")
                put("color_close_button_promo_banner_test_1", "#BFFFFFFF")
                put("background_start_color_promo_banner_test_1", "")
                put("background_end_color_promo_banner_test_1", "")
                put("color_time_text_promo_banner_test_1", "#FFFFFFFF")

                put("show_close_button_promo_banner_test_2", false)
                put("color_main_text_promo_banner_test_2", "#FFFFFFFF")
                put("color_close_button_promo_banner_test_2", "#BFFFFFFF")
                put("background_start_color_promo_banner_test_2", "")
                put("background_end_color_promo_banner_test_2", "")
                put("color_time_text_promo_banner_test_2", "#FFFFFFFF")

                put("show_close_button_promo_banner_test_3", false)
                put("color_main_text_promo_banner_test_3", "#FFFFFFFF")
                put("color_close_button_promo_banner_test_3", "#BFFFFFFF")
                put("background_start_color_promo_banner_test_3", "")
                put("background_end_color_promo_banner_test_3", "")
                put("show_onboarding_body_info_screen", true )
                put("minimum_period_in_days_to_sync_google_fit", 1 )
                put("show_google_fit_connect", false )
                put("show_cta_continue_without_account", true )
                put("show_free_test_card", false)
                put("show_free_test_card_onboarding", false)
                put("show_price_per_week", false)
                put("show_close_button_with_timeout", true)
                put("times_user_can_start_freestyle_free", 99999)
                put("morning_notification_limit_time", 8)
                put("evening_notification_limit_time", 22)
                put("time_to_open_automatic_purchase", 3000L)
                put("show_main_screen_tutorial", false)
                put("show_workout_days_screen_tutorial", false)
                put("show_exercises_screen_tutorial", true)
                put("show_fatigue_muscular_tutorial", false)
                put("show_fatigue_muscular_level_tutorial", false)
                put("show_my_body_tutorial", false)
                put("show_exercises_screen_tutorial_multiple_times", false)
                put("show_tutorial_custom_workout", false)
                put("show_running_workout_tutorial", false)
                put("show_tutorial_historic", true)
                put("show_tutorial_freestyle_workout", true)
                put("show_discovery_flow_standardization", true)
                put("show_first_exercise_catalog_workout_details", true)
                put("show_native_review_first", true)
                put("theme_app_default", "DARK_THEME")
                put("rate_app_dialog_frequency", 3)
                put("rate_app_after_workout_finish_dialog_frequency", 3)

                put("show_cta_continue_onboarding", true)
                put("show_bigger_tittle_hide_app_bar_name", false)
                put("hide_onboarding_progress_bar", false)
                put("hide_notification_level", false)
                put("show_new_onboard_intro", false)
                put("show_custom_workout_resume_alternative_screen", false)
                put("show_onboarding_body_info_separate_flow", false)
                put("show_button_subscribe_workouts", false)
                put("show_button_subscribe_toolbar", false)
                put("show_renewal_promotion_screen_version", "DEFAULT")
                put("show_banner_version", "DEFAULT")
                put("inactivity_flow_version", "DEFAULT")

                put("custom_workout_lock_version", "DEFAULT")
                put("custom_workout_lock_card_title", getString(R.string.custom_workout_lock_card_title))
                put("custom_workout_lock_card_description", getString(R.string.custom_workout_lock_card_description))
                put("custom_workout_lock_cta_text", getString(R.string.custom_workout_lock_cta_text))

                put("card_create_my_workout", "DEFAULT")
                put("card_my_workout_title", getString(R.string.card_my_workout_title))
                put("card_my_workout_description", getString(R.string.card_my_workout_description))
                put("card_my_workout_cta_text", getString(R.string.card_my_workout_cta_text))

                put("workout_category_lock_version", "DEFAULT")
                put("workout_category_lock_card_title", getString(R.string.workout_category_lock_card_title))
                put("workout_category_lock_card_description", getString(R.string.workout_category_lock_card_description))
                put("workout_category_lock_cta_text", getString(R.string.workout_category_lock_cta_text))

                put("show_1rm_workout_assistant", true)
                put("enable_1rm", true)
                put("formula_1rm", "EPLEY")
                put("ask_to_insert_data_1RM_only_first_time", false)
                put("show_1rm_for_free_users", false)

                //Dialog bloqueio para dayList daily workout
                put("workout_day_block_limit_free_users_type", "DEFAULT")
                put("workout_day_block_limit_free_card_title", getString(R.string.workout_day_block_limit_free_card_title))
                put("workout_day_block_limit_free_card_description", getString(R.string.workout_day_block_limit_free_card_description))
                put("workout_day_block_limit_free_cta_title", getString(R.string.workout_day_block_limit_free_cta_title))

                //Dialog bloqueio para tela de atividades
                put("activity_screen_block", "DEFAULT")
                put("activity_screen_block_card_title", getString(R.string.activity_screen_block_card_title))
                put("activity_screen_block_card_description", getString(R.string.activity_screen_block_card_description))
                put("activity_screen_block_cta_title", getString(R.string.activity_screen_block_cta_title))

                //Dialog bloqueio para limitação de exercícios a serem explorados
                put("explorer_exercises_block_limit_free_users_type", "DEFAULT")
                put("explorer_exercises_block_limit_free_card_title", getString(R.string.explorer_exercises_block_limit_free_card_title))
                put("explorer_exercises_block_limit_free_card_description", getString(R.string.explorer_exercises_block_limit_free_card_description))
                put("explorer_exercises_block_limit_free_cta_title", getString(R.string.explorer_exercises_block_limit_free_cta_title))

                //Dialog bloqueio para criar exercícios
                put("create_exercise_block_free_users_type", "DEFAULT")
                put("create_exercise_block_free_card_title", getString(R.string.create_exercise_block_free_card_title))
                put("create_exercise_block_free_card_description", getString(R.string.create_exercise_block_free_card_description))
                put("create_exercise_block_free_cta_title", getString(R.string.create_exercise_block_free_cta_title))

                put("workout_exercises_block_version", "DEFAULT")
                put("workout_exercises_block_card_title", getString(R.string.workout_exercises_block_card_title))
                put("workout_exercises_block_card_description", getString(R.string.workout_exercises_block_card_description))
                put("workout_exercises_block_card_cta_text", getString(R.string.workout_exercises_block_card_cta_text))

                //Alternativas para a LandingPage
                put("show_image_header_landing_page_version", "DEFAULT")
                put("alternative_benefits_landing_page", "DEFAULT")
                put("hide_faq_landing_page", "DEFAULT")
                put("landing_page_compare_free_premium_type", "DEFAULT")
                //Alternativas para a tela de planos
                put("subs_plan_screen_version", "DEFAULT")
                put("show_only_annual_plan_first", false)


                //Alternativas para a lista de exercícios
                put("exercises_list_block_version", "DEFAULT")
                put("exercises_list_block_free_limit_count", 1)
                put("exercises_list_block_card_title", getString(R.string.exercises_list_block_card_title))
                put("exercises_list_block_card_description", getString(R.string.exercises_list_block_card_description))
                put("exercises_list_block_cta_title", getString(R.string.exercises_list_block_cta_title))
                put("plan_purchase_flow_version", "DEFAULT")
                put("alternative_path_version_of_promotions", "DEFAULT")
                put("finish_workout_flow_version", "DEFAULT")
                put("show_screen_view_exercise_style", false)


                put("old_premium_create_exercise_version", "DEFAULT")
                put("old_premium_activities_block_version", "DEFAULT")
                put("old_premium_history_block_version", "DEFAULT")
                put("old_premium_my_body_block_version", "DEFAULT")
                put("old_premium_explore_block_version", "DEFAULT")
                put("old_premium_my_workouts_version", "DEFAULT")
                put("old_premium_workout_day_list_version", "DEFAULT")
                put("old_premium_freestyle_version", "DEFAULT")
                put("search_exercises_version", "OFFLINE")
                put("time_background_training", 20)
                put("internal_purchase_management_time", 48)

                put("show_onboarding_ads_banner", false)
                put("show_workouts_fragment_top_ads_banner", false)

                put("onboarding_preferences_first", false)
                put("custom_workout_premium_flow_and_exercise_details_block", "DEFAULT")
                put("show_flow_mini_calendar_historic", false)
                put("start_workout_by_explore", false)
                put("show_tutorial_statistics_retrospective", true)
                put("enable_onboarding_bifurcated_flow", false)
                put("show_compact_exercise_info", false)
                put("direct_annual_purchase", false)
                put("free_exercises_count_by_popularity", 100)
                put("finish_workout_directly", false)
                put("show_tutorial_finish_workout", true)
                put("quantity_1rm_free_users_suggestion", 0)
                put("days_to_offer_add_widget", 30)

                put("use_promo_from_group_list", false)
                put("old_premium_app_block_version", "V1")
                put("how_many_days_user_will_be_old_pro", 180)
                put("hide_use_app_and_personalized_workout_onboarding", false)

                put("rotate_button_muscle_screen_version", "DEFAULT")

                put("show_exercise_info_tutorial", true)
                put("show_quarterly_plan", false)
                put("show_lifetime_value", false)

                put("show_new_explore_screen", "DEFAULT")

                put("show_workout_floating_bar", "DEFAULT")
                put("show_delete_series_tutorial", true)

                put("list_of_upcoming_exercises", "DEFAULT")
            }
        )

        // The listener runs on success and on failure alike, so the system splash is released even
        // when the device is offline or the fetch fails.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, object : OnCompleteListener<Boolean>{
            override fun onComplete(p0: Task<Boolean>) {
                isReady = false
            }

        })


        // The layout is set while the fetch runs; on API 31 and up the system splash still covers
        // it at that point.
        binding = SplashBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        // On API 31 and up the system splash is already showing, so the in-layout animation is
        // hidden and the background is tinted to match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.animationView.visibility = View.GONE
            binding.root.background.setTint(ContextCompat.getColor(this,R.color.background_color))
        } else {
            binding.animationView.playAnimation()
        }

        // Registrando evento de abertura da tela de splash
        registerFirebaseEvents.registerSimpleEvent("splash_screen")
        registerMetaEvents.logSimpleEvent("splash_screen")
        registerAppFlyerEvents.registerSimpleEvent("splash_screen")

        viewModel.loadUserWorkout()

        val billingManager = BillingManager(this)
        billingManager.connect()

        c_2.q(applicationContext)

        // Sync work runs only for a signed-in user. If the first sync is marked done, the stored
        // lists of pending image uploads and deletions are replayed; if not, an online device
        // starts the backup service.
        if(FirebaseAuth.getInstance().currentUser != null){
            if(AppHelpers.getBooleanPreference(applicationContext,"SINCRONIZACAO_REALIZADA",false)) {

                // Each name in pendingUploadImageList is uploaded again with its local URI; this
                // loop reads the list but does not change it.
                for (averageNight in AppHelpers.getStringList(applicationContext, "pendingUploadImageList")){

                    CloudSyncHelper.uploadImage(applicationContext,averageNight, ImageStorage.getImageUri(applicationContext,averageNight))
                }

                for (averageNight in AppHelpers.getStringList(applicationContext, "pendingDeleteImageList")){

                    ImageUploadManager.deleteImage(applicationContext,averageNight)
                }
            }
            else{

                // Without a network nothing is attempted and the failure counter stays as it is.
                if (ConnectivityUtils.isNetworkConnected(applicationContext)) {


                    // The counter is raised before each attempt, so an attempt that never reports
                    // back still counts. If nothing lowers it, online launches that find 0, 1, 2
                    // and 3 start the service, leaving 4, and every later launch only shows the
                    // failure toast.
                    if(AppHelpers.getIntPreference(applicationContext,0,"COUNT_SINCRONIZATION_FAIL") > 3){
                        Toast.makeText(applicationContext,R.string.string_sincronyzation_fail_message,Toast.LENGTH_LONG).show()
                    }
                    else{


                        AppHelpers.saveIntPreference(
                            applicationContext,
                            AppHelpers.getIntPreference(
                                applicationContext,
                                0,
                                "COUNT_SINCRONIZATION_FAIL"
                            )+1,
                            "COUNT_SINCRONIZATION_FAIL"
                        )

                        SyncBackupService()

                        val serviceIntent = Intent(applicationContext, SyncBackupService::class.java)
                        // The service is started only when none is already running, so repeated
                        // launches don't stack starts. On API 26 and up it goes through
                        // startForegroundService.
                        if (!ExerciseImageLoader.isServiceRunning(applicationContext, SyncBackupService::class.java)) {
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                                ContextCompat.startForegroundService(this@SplashActivity, serviceIntent)
                            } else {
                                startService(serviceIntent)
                            }
                        }

                    }
                }
            }
        }

        // The stored value is read before the save below overwrites it, so the gap is measured
        // from the previous launch. The default is the current date value, so on a first launch
        // e_2.l receives the same value twice.
        val lastAppAccess = AppHelpers.getLongPreference(e_2.getCurrentDateFormatSaved(), this, "LAST_APP_ACCESS")
        if(e_2.l(e_2.getCurrentDateFormatSaved(), lastAppAccess) >= 30){

            d_2.c(this, "activity_inactivity", 900)
        }

        // Saved after the comparison; if it were saved first, every comparison would see this
        // launch's own value.
        AppHelpers.saveLongPreference(e_2.getCurrentDateFormatSaved(),this,"LAST_APP_ACCESS")

        if(intent != null && intent.getStringExtra("WIDGET_FLOW") != null){
            widgetFlow = intent.getStringExtra("WIDGET_FLOW").orEmpty()
        }

        // The offer PromotionWorker kept, and its notifications; an expired offer is cleared.
        runBlocking { cleanupPromotions() }

        // Runs only when "versao_antiga" holds a value.
        if(getSharedPreferences(packageName, MODE_PRIVATE).getInt("versao_antiga", -1) != -1) {
            ensurePromotionEndDate()
        }
        // promotionModel is passed as it stands at this point; when it is null,
        // showPromotionDialog does nothing.
        showPromotionDialog(promotionModel)
        notifyFromPromotion = intent.getBooleanExtra("OPEN_PROMO_ACTIVITY_BY_NOTIFICATION", false)
        // getParcelableExtra returns null when the extra is missing, which replaces the empty
        // default.
        promotionFromIntent = intent.getParcelableExtra("PROMOTION_MODEL_OBJECT")

        // Read while the fetch may still be running, so this is either an earlier activated value
        // or the default of 180.
        val howManyDays = firebaseRemoteConfig.getLong("how_many_days_user_will_be_old_pro")
        val oldProChecker = viewModel.oldProUseCase
        val sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
        // A missing activation date reads as -1, so the first test in the flag below holds
        // whenever no code was ever stored.
        val activationDateInfo = getSharedPreferences(packageName, MODE_PRIVATE).getLong("data_codigo_ativacao", -1L)
        // Old-pro status requires no active activation code, no lifetime or PRO flag, and the
        // database check. && short-circuits, so hasRecentPurchase runs only when the preference checks
        // pass.
        AppHelpers.saveBooleanPreference(
            this,
            "IS_USER_OLD_PRO",
            Calendar.getInstance().timeInMillis >= activationDateInfo
                    && !sharedPreferences.getBoolean("isLifetimePro", false)
                    && !sharedPreferences.getBoolean("isPRO", false)
                    && oldProChecker.database.hasRecentPurchase(howManyDays)
        )

        DelayedNavigationTimer(
            this,
            0L,
            5
        ).start()


        // Clears the notification with id 0; onStart then cancels all of the app's notifications.
        NotificationManagerCompat.from(this).cancel(0)

        // loadLocale runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before it finishes.
        lifecycleScope.launch {
            loadLocale()
        }
    }


    /**
     * Opens at most one promotion screen through d_2.c. A model must exist and no workout may be
     * ongoing; RENEWAL_DISCOUNT models take the premium_disable_activity route and all others take
     * activity_promotion.
     */
    private fun showPromotionDialog(promotionModel: PromotionModel?){

        val dbHelper = database

        val totalReplays = dbHelper.countEventOccurrences("splash_screen")

        // A frequency of 0 shows the screen on every call, and because || stops there, the modulo
        // never divides by zero. Otherwise the screen shows when the count is a multiple of the
        // frequency: with frequency 3, counts 3 and 6 show it and counts 4 and 5 do not.
        if (!shouldOpenMain() && promotionModel != null && promotionModel.type == "RENEWAL_DISCOUNT"
            && ((promotionModel.screen_frequency_app_start == 0) || (totalReplays % promotionModel.screen_frequency_app_start == 0))) {
            d_2.c(this, "premium_disable_activity", 950)
        } else if (!shouldOpenMain() && promotionModel != null
            && ((promotionModel.screen_frequency_app_start == 0) || (totalReplays % promotionModel.screen_frequency_app_start == 0))) {
            d_2.c(this, "activity_promotion", 850)
        }
    }

    /**
     * Sends the collected promotion state to MainActivity and finishes the splash, so Back does
     * not return to it. The splash onboarding and login branches call it.
     */
    fun startMainActivity() {
        Log.d("TAG_notify","startMainActivityWithAnimation: "+notificationList)
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        intent.putExtra("PROMOTION_MODEL", promotionModel)
        var counterJson = ""
        val currentNotificationList = notificationList
        // A null list leaves the extra as an empty string rather than JSON.
        if(currentNotificationList != null){
            counterJson = Gson().toJson(currentNotificationList)
        }
        intent.putExtra("PROMOTION_NOTIFICATION_MODEL", counterJson)
        intent.putExtra("PROMOTION_NOTIFY_KEY", notifyFromPromotion)
        intent.putExtra("PROMOTION_MODEL_OBJECT",promotionFromIntent)
        startActivity(intent)
        finish()
    }

    /**
     * Starts the login or create-account screen; its result lands in the loginRequest branch,
     * which saves the onboarding plan and opens MainActivity. last_fragment_open is reset to 0
     * before the start.
     */
    private fun openLoginActivity(){
        val intent = Intent(this,MainIntroLoginActivity::class.java)
        intent.putExtra("LOGIN_STYLE", "LOGIN_CREATE_ACCOUNT")

        AppHelpers.saveIntPreference(this, 0, "last_fragment_open")
        this.startActivityForResult(intent, loginRequest)
    }

    /**
     * Starts the onboarding questionnaire with NEW_WORKOUT_PLAN and INACTIVITY_FLOW both false;
     * its result returns to the onboardingRequest branch.
     */
    fun openOnboardingActivity(){
        val intent = Intent(this, OnboardingActivityModule::class.java)
        intent.putExtra("NEW_WORKOUT_PLAN",false)

        intent.putExtra("INACTIVITY_FLOW",false)
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        this.startActivityForResult(intent,onboardingRequest)
    }


    /**
     * Drives the onboarding chain. Each branch reacts to one request code and usually starts the
     * next screen under another code. A result that matches no case does nothing and leaves the
     * splash on screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This test comes before any request-code check, so any child that returns OK with
        // PROCEED_WITH_USER_WORKOUT_FLOW set lands here, whatever code it was started with.
        if((resultCode == Activity.RESULT_OK) && (data != null) && data.getBooleanExtra("PROCEED_WITH_USER_WORKOUT_FLOW",false)){

            // API 33 and up use the typed overload; older versions use the deprecated one, which
            // takes the type from the generic argument.
            val wrappedValue = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){data.getParcelableExtra("USER_WORKOUT_PLAN_DATA", OnboardingUserWorkout::class.java)} else{data.getParcelableExtra<OnboardingUserWorkout>("USER_WORKOUT_PLAN_DATA")}

            // A missing plan leaves any earlier plan in the view model untouched.
            if(wrappedValue != null){
                viewModel.userWorkoutPlan = wrappedValue
            }



            val sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
            val activationDateInfo = getSharedPreferences(packageName, MODE_PRIVATE).getLong("data_codigo_ativacao",-1)

            // Premium test used throughout this method: an activation date still in the future, or
            // the lifetime or PRO flag. A missing date reads as -1, which the current time always
            // exceeds, so only the two flags decide in that case.
            val activePurchase = Calendar.getInstance().timeInMillis < activationDateInfo || sharedPreferences.getBoolean("isLifetimePro",false) || sharedPreferences.getBoolean("isPRO",false)
            if(!activePurchase){
                val targetIntent = Intent(this, SubsPlansActivity::class.java)
                targetIntent.putExtra("is_onboarding_flow",true)
                this.startActivityForResult(targetIntent, subsPlansRequest)


            }
            else{
                openLoginActivity()
            }
        }

        else if(requestCode == onboardingRequest){
            // OK moves to the custom plan screen chosen by the remote flag. Any other result
            // restarts either the preferences onboarding or the intro, depending on
            // onboarding_preferences_first.
            if(resultCode == Activity.RESULT_OK){
                if(firebaseRemoteConfig.getBoolean("hide_use_app_and_personalized_workout_onboarding")) {
                    val intent = Intent(this, CustomPlanLoadingActivity::class.java)
                    startActivityForResult(intent, customPlanRequest)
                }
                else {
                    val intent = Intent(this, CreateCustomPlanActivity::class.java)
                    startActivityForResult(intent, customPlanRequest)
                }
            }
            else if(firebaseRemoteConfig.getBoolean("onboarding_preferences_first")){
                openOnboardingActivity()
            }
            else{

                val intent = Intent(this, SplashOnboardingActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                this.startActivityForResult(intent, splashOnboardingRequest)


                overridePendingTransition(0,0)
            }
        }

        else if(requestCode == splashOnboardingRequest){
            // OK with data: OPEN_MAIN_ACTIVITY opens MainActivity. OK without data falls to the
            // else branch and continues onboarding.
            if((data != null) && (resultCode == Activity.RESULT_OK)){
                if(data.getStringExtra("CALLBACK_ACTION") == "OPEN_MAIN_ACTIVITY"){

                    val sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
                    val activationDateInfo = getSharedPreferences(packageName, MODE_PRIVATE).getLong("data_codigo_ativacao",-1)

                    val activePurchase = Calendar.getInstance().timeInMillis < activationDateInfo || sharedPreferences.getBoolean("isLifetimePro",false) || sharedPreferences.getBoolean("isPRO",false)
                    if(!activePurchase){
                        // Non-premium users get the promotion end date filled, or the promotion
                        // dropped when offline, before the dialog check and the hand-off to
                        // MainActivity.
                        ensurePromotionEndDate()
                        showPromotionDialog(promotionModel)
                    }

                    startMainActivity()
                }
                // Runs for any callback action, so an unknown action closes the splash without
                // opening anything.
                finish()
            }
            else{

                if(resultCode == Activity.RESULT_OK){

                    if(firebaseRemoteConfig.getBoolean("onboarding_preferences_first")){
                        openOnboardingActivity()
                    }
                    else{
                        val intent = Intent(this, LetsStartActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        this.startActivityForResult(intent, letsStartRequest)
                    }

                }
                else{
                    // Any non-OK result, such as Back on the intro, closes the splash.
                    finish()
                }
            }
        }

        else if(requestCode == letsStartRequest){
            // retryResultCode sends the user back to the start of onboarding, and OK moves on to
            // the questionnaire; any other result is ignored and the splash stays.
            if(resultCode == retryResultCode){
                if(firebaseRemoteConfig.getBoolean("onboarding_preferences_first")){
                    openOnboardingActivity()
                }
                else{
                    val intent = Intent(this, SplashOnboardingActivity::class.java)
                    this.startActivityForResult(intent, splashOnboardingRequest)
                }

            }
            else if(resultCode == Activity.RESULT_OK){
                openOnboardingActivity()
            }
        }

        else if(requestCode == customPlanRequest){
            // Runs for any result code from the custom plan screen. The same remote flag that
            // picked the loading or create screen picks the info or overview screen here.
            if(firebaseRemoteConfig.getBoolean("hide_use_app_and_personalized_workout_onboarding")) {
                val intent = Intent(this, CustomPlanInfoActivity::class.java)
                    .putExtra("SHOW_PROMO_SCREE",true)
                    .putExtra("isOpenedToSeeEvroTixPlanDetails",false)
                startActivityForResult(intent, customPlanInfoRequest)
            } else {
                val intent = Intent(this, EvroTixPlanOverviewActivity::class.java)
                    .putExtra("SHOW_PROMO_SCREE",true)
                    .putExtra("isOpenedToSeeEvroTixPlanDetails",false)
                startActivityForResult(intent, customPlanInfoRequest)
            }
        }

        else if(requestCode == customPlanInfoRequest){
            // A cancelled or data-less result goes to login, and premium users go to login too.
            // Only the OPEN_SUBS_PLAN_ACTIVITY callback reaches the plans screen; any other
            // callback does nothing.
            if((resultCode != Activity.RESULT_OK) || (data == null)){
                openLoginActivity()
            }
            else{

                val sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
                val activationDateInfo = getSharedPreferences(packageName, MODE_PRIVATE).getLong("data_codigo_ativacao",-1)

                val activePurchase = Calendar.getInstance().timeInMillis < activationDateInfo || sharedPreferences.getBoolean("isLifetimePro",false) || sharedPreferences.getBoolean("isPRO",false)
                if(activePurchase){
                    openLoginActivity()
                }

                else if(data.getStringExtra("CALLBACK_ACTION") == "OPEN_SUBS_PLAN_ACTIVITY"){

                    val targetIntent = Intent(this, SubsPlansActivity::class.java)
                    targetIntent.putExtra("is_onboarding_flow",true)
                    this.startActivityForResult(targetIntent, subsPlansRequest)
                }

            }
        }

        else if(requestCode == premiumBenefitsRequest){
            // Only an OK result from the benefits screen, for a non-premium user, leads to a
            // promotion; every other case goes to login.
            if(resultCode == RESULT_OK){

                val sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
                val activationDateInfo = getSharedPreferences(packageName, MODE_PRIVATE).getLong("data_codigo_ativacao",-1)

                val activePurchase = Calendar.getInstance().timeInMillis < activationDateInfo || sharedPreferences.getBoolean("isLifetimePro",false) || sharedPreferences.getBoolean("isPRO",false)
                if(!activePurchase){

                    // Blocks the main thread while promotions are loaded from the database, with the
                    // special offers fetched for this user.
                    val recu: List<PromotionModel> = runBlocking {
                        database.getPromotions() + (checkSpecialOffer() as List<PromotionModel>)
                    }


                    promotionList = recu

                    val promotionModelAll:ArrayList<PromotionModel> = arrayListOf()

                    val currentPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
                    val currentActivationDate = getSharedPreferences(packageName, MODE_PRIVATE).getLong("data_codigo_ativacao",-1)

                    // PromotionHelper picks one offer for the onboarding display mode from the
                    // combined list, with promotionModelAll passed in empty. The last argument
                    // repeats the premium test that the enclosing branch has already found false.
                    val selectedPromotion = PromotionHelper.selectPromotion(this, recu, promotionModelAll, PromotionDisplayMode.ONLY_SHOW_PROMOTION_ONBOARD, registerFirebaseEvents, database, Calendar.getInstance().timeInMillis < currentActivationDate || currentPreferences.getBoolean("isLifetimePro",false) || currentPreferences.getBoolean("isPRO",false))
                    promotionModel = selectedPromotion

                    if((selectedPromotion != null)) {
                        // A non-positive end date means none is set yet. One is derived from
                        // PromotionTimeHelper through e_2.Z before the save is launched and the
                        // screen is started, so the save, the worker and the promotion screen all
                        // get the same end date.
                        if (selectedPromotion.end_date_milliseconds <= 0L) {
                            selectedPromotion.end_date_milliseconds = e_2.Z(PromotionTimeHelper.getPromotionEndTime(this, selectedPromotion))
                        }

                        // The save runs on the IO dispatcher and the promotion screen is started
                        // without waiting for it. The offer is also kept for the main screen, and
                        // the next one is looked for when it ends.
                        CoroutineScope(Dispatchers.IO).launch {
                            database.savePromotion(selectedPromotion)
                            schedulePromotionWorkerAndSave(selectedPromotion)
                        }


                        // Started right after the save is launched, so the screen can open before
                        // the database write finishes.
                        val intent = Intent(this@SplashActivity, CustomizablePromotionActivity::class.java)
                            .putExtra("PROMOTION_MODEL_KEY", selectedPromotion)
                            .putExtra("is_onboarding_flow",true)
                            .putExtra("PROMOTION_NOTIFY_KEY", false)
                        this.startActivityForResult(intent,promotionRequest)
                    }
                    else{
                        openLoginActivity()
                    }

                }
                else{
                    openLoginActivity()
                }
            }
            else{
                openLoginActivity()
            }
        }

        else if(requestCode == purchaseConfirmationRequest){
            // Whatever the confirmation screen returns, the flow ends at login.
            openLoginActivity()
        }

        else if(requestCode == subsPlansRequest){
            // Only OPEN_BENEFITS_ACTIVITY leads on to the benefits screen; any other callback, a
            // cancel or missing data goes to login.
            if((resultCode != Activity.RESULT_OK) || (data == null)){
                openLoginActivity()
            }
            else{
                if(data.getStringExtra("CALLBACK_ACTION") == "OPEN_BENEFITS_ACTIVITY"){
                    this.startActivityForResult(Intent(this, PremiumBenefitsActivity::class.java), premiumBenefitsRequest)
                }
                else {
                    openLoginActivity()
                }

            }
        }

        else if(requestCode == promotionRequest){
            // OPEN_PURCHASE_CONFIRMATION_ACTIVITY leads to the confirmation screen; every other
            // outcome goes to login.
            if(resultCode == Activity.RESULT_OK && data != null){

                if(data.getStringExtra("CALLBACK_ACTION") == "OPEN_PURCHASE_CONFIRMATION_ACTIVITY"){

                    Log.d("TAG_event","createIntent: "+this)

                    val targetIntent = Intent(this, PurchaseConfirmationActivity::class.java)
                    targetIntent.putExtra("is_onboarding_flow",true)
                    this.startActivityForResult(targetIntent, purchaseConfirmationRequest)
                }
                else{
                    openLoginActivity()
                }
            }
            else{
                openLoginActivity()
            }

        }

        else if(requestCode == loginRequest){
            // The onboarding plan is saved here, if the view model holds one, whatever the login
            // result code. Without a plan, MainActivity opens with nothing saved.
            val planCard = viewModel.userWorkoutPlan

            planCard?.let { it ->
                val dbHelper = viewModel.repository.database

                val planId:String

                val workoutPlan:WorkoutPlan = WorkoutPlan("",
                    System.currentTimeMillis(),
                    it.workoutPlanName,
                    "",
                    -1
                )

                // The plan is saved first because changeData returns its id, which every day row
                // needs as its parent.
                planId = dbHelper.changeData(workoutPlan)


                // Each entry maps a day number to a day name, and the key decides which one of the
                // seven booleans is true: key 0 sets the second and key 6 the first. A key outside
                // 0 to 6 leaves all seven false, and a value that is not a String throws
                // ClassCastException.
                for (averageNight in it.workouts as Map<out Number, *>) {
                    val workoutDay = WorkoutDay(
                        "",
                        planId,
                        averageNight.value as String,
                        0,
                        -1,
                        System.currentTimeMillis(),
                        AppUtils.nextRandomColorIndex(this),
                        averageNight.key.toInt()==6,
                        averageNight.key.toInt()==0,
                        averageNight.key.toInt()==1,
                        averageNight.key.toInt()==2,
                        averageNight.key.toInt()==3,
                        averageNight.key.toInt()==4,
                        averageNight.key.toInt()==5
                    )

                    dbHelper.changeData(workoutDay)
                }
            }

            val sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
            val activationDateInfo = getSharedPreferences(packageName, MODE_PRIVATE).getLong("data_codigo_ativacao",-1)

            val activePurchase = Calendar.getInstance().timeInMillis < activationDateInfo || sharedPreferences.getBoolean("isLifetimePro",false) || sharedPreferences.getBoolean("isPRO",false)
            // Non-premium users get the end-date step before MainActivity receives promotionModel.
            if(!activePurchase){
                ensurePromotionEndDate()
            }
            startMainActivity()
        }
    }

    /**
     * Runs on every return to the foreground, including each time a child screen closes, so none
     * of the app's notifications stay visible while the splash is up.
     */
    override fun onStart() {
        super.onStart()
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    /**
     * Prepares promotionModel for hand-off. Offline, it is cleared so no offer is forwarded.
     * Online, a model without an end date gets one from PromotionTimeHelper through e_2.Z, and a
     * positive end date is kept as it is.
     */
    private fun ensurePromotionEndDate(){


        if(!ConnectivityUtils.isNetworkConnected(this)){
            promotionModel = null
            return
        }


        val current = promotionModel

        current?.let { promotion ->
            if (promotion.end_date_milliseconds <= 0L) {
                val rawEnd = PromotionTimeHelper.getPromotionEndTime(this@SplashActivity, promotion)
                promotion.end_date_milliseconds = e_2.Z(rawEnd)
            }
        }
    }

}
