/*
 * Builds the ordered onboarding step lists from remote config flags and the platform version,
 * reads workout phase and day rows from SQLite, and writes the user's profile, workout plans and
 * days. All reads and writes go through the one DatabaseHelper given at construction, either
 * through its own list methods or through raw queries on its readable database. The step lists use
 * whatever values remoteConfig holds when they are called, so the same arguments can give a
 * different list after a config change. saveMyProfile reads the latest body info record before it
 * writes a new one and then the profile, in that order.
 */
package onboarding

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import app.db.DatabaseHelper
import app.onboarding.viewmodel.OnboardingStep
import app.workout.ui3.TagTitleDescModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPhase
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPlan
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile
import java.util.Calendar

class OnboardingRepository {
    val database: DatabaseHelper
    /** The database under the name the day menu's duplicate action reads. */
    val store: DatabaseHelper get() = database
    val application: Application
    /**
     * The same Application object, typed as Context for callers that only need a Context.
     */
    val context: Context get() = application
    val remoteConfig: FirebaseRemoteConfig
    /**
     * Each constructor assigns the same three fields and differs only in how the arguments are
     * ordered.
     */
    constructor(
        database: DatabaseHelper,
        application: Application,
        firebaseRemoteConfig: FirebaseRemoteConfig
    ) {
        this.database = database
        this.application = application
        this.remoteConfig = firebaseRemoteConfig
    }
    constructor(
        firebaseRemoteConfig: FirebaseRemoteConfig,
        application: Application,
        dbHelper: DatabaseHelper,
        variant: Int
    ) {
        this.remoteConfig = firebaseRemoteConfig
        this.application = application
        this.database = dbHelper
    }
    constructor(
        db: DatabaseHelper,
        firebaseRemoteConfig: FirebaseRemoteConfig,
        application: Application
    ) {
        this.database = db
        this.remoteConfig = firebaseRemoteConfig
        this.application = application
    }
    companion object {
        /**
         * Returns a new list on each call, so callers may change it. The list holds the low,
         * medium and high tags in that order, and the title and description are string resource
         * ids that the caller resolves.
         */
        @JvmStatic
        fun getNotificationOptions(): ArrayList<TagTitleDescModel> {
            var notifications = ArrayList<TagTitleDescModel>()
            notifications.add(
                TagTitleDescModel(
                    "LOW_NOTIFICATION",
                    R.string.notification_tag_low,
                    R.string.notification_tag_low_desc
                )
            )
            notifications.add(
                TagTitleDescModel(
                    "MEDIUM_NOTIFICATION",
                    R.string.notification_tag_medium,
                    R.string.notification_tag_medium_desc
                )
            )
            notifications.add(
                TagTitleDescModel(
                    "HIGH_NOTIFICATION",
                    R.string.notification_tag_high,
                    R.string.notification_tag_high_desc
                )
            )
            return notifications;
        }
    }
    /**
     * Passes straight through to the helper's phase list for the given plan id.
     */
    fun getEvroTixPhases(evroTixPlanId: String): ArrayList<EvroTixPhase> {
        val plan = database.getEvroTixPhaseList(evroTixPlanId);
        return plan;
    }
    /**
     * Gives only the body info part of onboarding. For example, with the separate flow on,
     * hasOldFlow true and version "V1", the result is [WEIGHT, GOAL_WEIGHT]. With the flag off,
     * hasOldFlow false and the bifurcated flag on, it is [BODY_INFO, WORKOUT_TYPE].
     */
    fun getBodyInfoSteps(hasOldFlow: Boolean): ArrayList<OnboardingStep> {
        val bodyStepsList: ArrayList<OnboardingStep> = ArrayList()
        if (remoteConfig.getBoolean("show_onboarding_body_info_separate_flow")) {
            // The shortened weight-only pair is used only when the caller has the old flow and the
            // inactivity version is exactly "V1". Any other version gets the full five steps.
            if (hasOldFlow && remoteConfig.getString("inactivity_flow_version") ==
                "V1") {
                bodyStepsList.add(OnboardingStep.FRAGMENT_WEIGHT)
                bodyStepsList.add(OnboardingStep.FRAGMENT_GOAL_WEIGHT)
            } else {
                bodyStepsList.add(OnboardingStep.FRAGMENT_GENDER)
                bodyStepsList.add(OnboardingStep.FRAGMENT_BORN_DATE)
                bodyStepsList.add(OnboardingStep.FRAGMENT_HEIGHT)
                bodyStepsList.add(OnboardingStep.FRAGMENT_WEIGHT)
                bodyStepsList.add(OnboardingStep.FRAGMENT_GOAL_WEIGHT)
            }
        } else {
            bodyStepsList.add(OnboardingStep.FRAGMENT_BODY_INFO)
        }
        // The workout type step is added only for callers without the old flow, and it always
        // comes after the body steps.
        if (!hasOldFlow) {
            // insert workout_type
            if (remoteConfig.getBoolean("enable_onboarding_bifurcated_flow")) {
                bodyStepsList.add(OnboardingStep.FRAGMENT_WORKOUT_TYPE)
            }
        }
        return bodyStepsList
    }
    /**
     * Steps come out in the order they are added, and that order is the screen order. For example,
     * with cardio off, both flags off, API 33 or higher and the styles flag on, the list is GOAL,
     * TARGET_MUSCLES, EXPERIENCE, TRAINNING_PLACE, WORKOUT_DAYS, BODY_INFO, WORKOUT_TIME,
     * NOTIFICATION, STYLES_EXERCISE_VIEW.
     */
    fun getOnboardingSteps(
        shouldIncludeBiofurcatedScreen: Boolean,
        showOnExercisesCardioStep: Boolean,
        hasOldFlow: Boolean
    ): ArrayList<OnboardingStep> {
        val onboardingStepsList: ArrayList<OnboardingStep> = ArrayList()
        // insert initial step goal
        onboardingStepsList.add(OnboardingStep.FRAGMENT_GOAL)
        // insert target muscle step
        onboardingStepsList.add(OnboardingStep.FRAGMENT_TARGET_MUSCLES)
        // insert experience_step after target muscle
        onboardingStepsList.add(OnboardingStep.FRAGMENT_EXPERIENCE)
        // insert training place step
        onboardingStepsList.add(OnboardingStep.FRAGMENT_TRAINNING_PLACE)
        // insert frequency_cardio step
        if (showOnExercisesCardioStep) {
            onboardingStepsList.add(OnboardingStep.FRAGMENT_FREQUENCY_CARDIO)
        }
        // insert workout_day step
        onboardingStepsList.add(OnboardingStep.FRAGMENT_WORKOUT_DAYS)
        // Repeats the body step choice made in getBodyInfoSteps but leaves out the workout type
        // step. A change to one branch has to be copied to the other for the two flows to match.
        if (remoteConfig.getBoolean("show_onboarding_body_info_separate_flow")) {
            if (hasOldFlow && remoteConfig.getString("inactivity_flow_version") ==
                "V1") {
                onboardingStepsList.add(OnboardingStep.FRAGMENT_WEIGHT)
                onboardingStepsList.add(OnboardingStep.FRAGMENT_GOAL_WEIGHT)
            } else {
                // insert gender step
                onboardingStepsList.add(OnboardingStep.FRAGMENT_GENDER)
                onboardingStepsList.add(OnboardingStep.FRAGMENT_BORN_DATE)
                onboardingStepsList.add(OnboardingStep.FRAGMENT_HEIGHT)
                onboardingStepsList.add(OnboardingStep.FRAGMENT_WEIGHT)
                onboardingStepsList.add(OnboardingStep.FRAGMENT_GOAL_WEIGHT)
            }
        } else {
            onboardingStepsList.add(OnboardingStep.FRAGMENT_BODY_INFO)
        }
        // insert add workout_time step
        onboardingStepsList.add(OnboardingStep.FRAGMENT_WORKOUT_TIME)
        // insert mobile notifications step
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onboardingStepsList.add(OnboardingStep.FRAGMENT_NOTIFICATION)
        }
        // insert add exercise_style step
        if (!shouldIncludeBiofurcatedScreen) {
            if (remoteConfig.getBoolean("show_screen_view_exercise_style")) {
                onboardingStepsList.add(OnboardingStep.FRAGMENT_STYLES_EXERCISE_VIEW)
            }
        }

        return onboardingStepsList
    }
    /**
     * Returns null when no row matches the id. If more than one row matches, only the first is
     * read. Every column, including status and level, is read as a string.
     */
    fun getEvroTixDay(workoutId: String):EvroTixDay? {
        var evroTixPlano: EvroTixDay? = null;
        val sqLiteDatabase = database.readableDatabase
        val cursor = sqLiteDatabase.rawQuery(
            "SELECT * FROM TABLE_CUSTOM_WORKOUT_DAY WHERE id=?",
            arrayOf(workoutId)
        )
        if (cursor.count > 0) {
            cursor.moveToFirst()
            val id = cursor.getString(cursor.getColumnIndex("id"))
            val evroTixPhaseId = cursor.getString(cursor.getColumnIndex("custom_workout_phase_id"))
            val workoutDayId = cursor.getString(cursor.getColumnIndex("workout_day_id"))
            val name = cursor.getString(cursor.getColumnIndex("name"))
            val tagWeek = cursor.getString(cursor.getColumnIndex("tag_week"))
            val dayOfWeek = cursor.getString(cursor.getColumnIndex("day_of_week"))
            val workoutStatus= cursor.getString(cursor.getColumnIndex("workout_status"))
            val workoutLevel= cursor.getString(cursor.getColumnIndex("workout_level"))

            evroTixPlano = EvroTixDay(
                id, evroTixPhaseId,
                workoutDayId, name, tagWeek, dayOfWeek, workoutStatus, workoutLevel
            )
        }
        // The cursor and the database are closed on both the found and not-found paths, before the
        // return.
        cursor.close()
        sqLiteDatabase.close()
        return evroTixPlano;
    }
    /**
     * Passes straight through to the helper's day list for the given stage id.
     */
    fun getEvroTixDays(stageId: String): ArrayList<EvroTixDay> {
        val list = database.getEvroTixDayList(stageId);
        return list;
    }
    /**
     * Builds the phase the same way getEvroTixDay builds a day. Here phase_position is the only
     * column read as an int.
     */
    fun getEvroTixPhase2(stageId: String): EvroTixPhase {
        var evroTixPlano: EvroTixPhase? = null;
        val sqLiteDatabase = database.readableDatabase
        val cursor = sqLiteDatabase.rawQuery(
            "SELECT * FROM TABLE_CUSTOM_WORKOUT_PHASE WHERE id=?",
            arrayOf(stageId)
        )
        if (cursor.count > 0) {
            cursor.moveToFirst()
            val id = cursor.getString(cursor.getColumnIndex("id"))
            val evroTixPlanId = cursor.getString(cursor.getColumnIndex(
                "custom_workout_plan_id"))
            val name = cursor.getString(cursor.getColumnIndex("name"))
            val description = cursor.getString(cursor.getColumnIndex("description"))
            val period = cursor.getString(cursor.getColumnIndex("period"))
            val position = cursor.getInt(cursor.getColumnIndex("phase_position"))
            evroTixPlano = EvroTixPhase(
                id, evroTixPlanId,
                name, description, period, position
            )
        }
        cursor.close()
        sqLiteDatabase.close()
        // an unknown phase id fails here
        return evroTixPlano!!;
    }
    /**
     * Writes a new body info snapshot based on the latest stored one, then saves the profile
     * itself.
     */
    fun saveMyProfile(userProfile: UserProfile) {
        Log.d("USER_PROFILE_TAG","saveMyProfile: ${userProfile.weightGoalLbs}")
        var weightKG = 0F;
        var heightMT = 0F
        // A blank unit type takes the metric branch. Any unit type other than the three checked
        // leaves both weight and height at 0.
        if (userProfile.unityType == "UNITY_METRICO" || userProfile.unityType == 
            "") {
            weightKG = userProfile.weightKg;
            heightMT = (userProfile.heightCm).toFloat()
        } else if (userProfile.unityType == "UNITY_IMPERIAL") {
            weightKG = userProfile.weightLbs
            heightMT = userProfile.heightFt.toFloat()
            heightMT += (userProfile.heightIn.toFloat() / 100.0f)
        }
        // Starts from the latest stored body info record and overwrites its fields, rather than
        // building a new object.
        var myBodyInfo = database.getLastMyBodyInfo();
        myBodyInfo.currentWeight = weightKG
        myBodyInfo.height = heightMT;
        myBodyInfo.id = "";
        // The new entry is stamped with the current time in milliseconds.
        myBodyInfo.date = Calendar.getInstance().timeInMillis;
        myBodyInfo.notes = "";
        // Every other measurement is set to -1, so none of the previous record's values carry over
        // into the new entry.
        myBodyInfo.shoulder = -1F;
        myBodyInfo.forearmLeft = -1F;
        myBodyInfo.forearmRight = -1F;
        myBodyInfo.armLeft = -1F;
        myBodyInfo.armRight = -1F;
        myBodyInfo.chest = -1F;
        myBodyInfo.waist = -1F;
        myBodyInfo.hip = -1F;
        myBodyInfo.legLeft = -1F;
        myBodyInfo.legRight = -1F;
        myBodyInfo.calfLeft = -1F;
        myBodyInfo.calfRight = -1F;
        myBodyInfo.bmi = -1F;
        myBodyInfo.fatRate = -1F;
        myBodyInfo.fatMass = -1F;
        myBodyInfo.leanMass = -1F;
        myBodyInfo.residualMass = -1F;
        myBodyInfo.bonyMass = -1F;
        myBodyInfo.muscleMass = -1F;
        myBodyInfo.tricipital = -1F;
        myBodyInfo.subscapular = -1F;
        myBodyInfo.bicipital = -1F;
        myBodyInfo.axillary = -1F;
        myBodyInfo.supraIliac = -1F;
        myBodyInfo.thoracic = -1F;
        myBodyInfo.thigh = -1F;
        myBodyInfo.abdominal = -1F;
        myBodyInfo.medialCalf = -1F;
        myBodyInfo.wrist = -1F;
        myBodyInfo.femur= -1F;

        // The body info is saved before the profile. If the first save throws, the profile is not
        // written.
        database.saveMyBodyInfo(myBodyInfo);
        database.saveUserProfile(userProfile);

    }
    /**
     * Returns whatever id string the helper's changeData gives back for the stored plan.
     */
    fun serializeWorkoutPlan(newEvroTixDBHelper: EvroTixPlan): String{
        val planId = database.changeData(newEvroTixDBHelper)

        return  planId

    }

    /**
     * Saves each day one at a time in list order, and an empty list does nothing. No transaction
     * wraps the loop here.
     */
    fun updateWorkoutDays(workoutDayList: List<EvroTixDay>){
        for(workoutDay in workoutDayList){
            database.saveEvroTixDay(workoutDay)
        }
    }
}
