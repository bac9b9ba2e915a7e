package app.common2

import android.animation.TimeInterpolator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.ImageView
import app.analytics.WrapperHandler
import androidx.core.view.animation.PathInterpolatorCompat
import app.build.BuildInfo
import app.capture.ScrollCandidate
import app.collection.NodeStack
import app.request.AppContextProvider
import app.context.SdkState
import crashguard.CrashGuard
import app.db.DatabaseHelper
import androidx.core.graphics.drawable.DrawableCompat as DrawableTintUtils
import app.exercises.build_exercise_list
import app.features.Feature
import app.features.FeatureRegistry
import app.format.GoalTagFormatter
import app.workout.generator.GeneratorWorkoutDay
import app.workout.generator.GeneratorWorkoutDivision
import app.workout.generator.GeneratorWorkoutPhase
import workouttags.CardioTypeTag
import workouttags.DaysPerWeekTag
import workouttags.ExperienceLevel
import workouttags.GeneralBodyFocusTag
import workouttags.PeriodLength
import workouttags.WeekDayTag
import workouttags.WorkoutLevelTag
import workouttags.UserGoalTag
import app.graphics.Material
import workouttags.GroupTag
import com.bumptech.glide.load.ImageHeaderParser as HeaderParser
import crashlogs.CrashLogEntry as InstrumentReport
import crashlogs.LogKind as ReportType
import app.parsing.ArrayParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as PermissionsController
import app.reflect.ResolverContext
import app.reflect.builtins.BuiltinPredicates
import app.reflect.builtins.SpecialFunctionNames
import app.reflect.builtins.SpecialPropertyNames
import app.reflect.builtins.SpecialValueNames
import app.reflect.descriptors.CallableMember
import app.reflect.descriptors.CapturedTypeParam
import app.reflect.descriptors.ClassDecl
import app.reflect.descriptors.DeclarationNode
import app.reflect.descriptors.DescriptorFilters
import app.reflect.descriptors.FunctionLikeDecl
import app.reflect.descriptors.GenericClassifier
import app.reflect.descriptors.MemberDecl
import app.reflect.descriptors.PropertyAccessorDecl
import app.reflect.descriptors.PropertyDecl
import app.reflect.descriptors.TypeParam
import app.reflect.errors.ErrorTypeChecks
import app.reflect.functions.FunctionDecl
import app.reflect.java.JavaClassDecl
import app.reflect.resolve.DescriptorResolve
import app.reflect.resolve.ParentLink
import app.reflect.signature.TimeFormatter
import app.reflect.typecheck.SupertypePathNode
import app.reflect.types.InnerTypeChain
import app.reflect.util.DescriptorLookup
import app.reflect.variance.VarianceKind
import app.semantics.SemanticsActionKeys
import app.semantics.SemanticsKeys
import app.semantics.SemanticsNode
import app.common.PromotionTimes as SharedUtils
import app.text.HtmlTextUtils
import app.text.layout.ParagraphInfo
import app.ui.SemanticsVisibility
import app.ui.layout.LayoutBounds
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import org.json.JSONArray
import org.mockito.exceptions.base.MockitoException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Date
import kotlin.reflect.jvm.internal.impl.types.C_2
import kotlin.reflect.jvm.internal.impl.types.S_2
import kotlin.reflect.jvm.internal.impl.types.b0_2
import kotlin.reflect.jvm.internal.impl.types.d0_2
import kotlin.reflect.jvm.internal.impl.types.e0_2
import kotlin.reflect.jvm.internal.impl.types.y_2

object MiscUtils {

    /**
     * Looks up general events stored under the start-offer key built from the promotion id, and
     * returns true as soon as at least one such event exists, whatever its contents.
     */
    fun hasPromotionEvents(
        promotionModel: PromotionModel,
        database: DatabaseHelper
    ): Boolean {
        val eventsSearch = database
            .getListFirebaseEventsGeneralByTagName(AppHelpers.startOfferKey(promotionModel.id))
        return (!eventsSearch.isEmpty() && eventsSearch.size != 0)
    }

    /**
     * The result depends only on stored events and the current clock. A stop-offer event means
     * expired, a start-offer event starts a countdown of duration_milliseconds, and no events at
     * all means not expired.
     */
    fun isPromotionExpired(
        promotionModel: PromotionModel,
        database: DatabaseHelper
    ): Boolean {
        //first check if promotion is over
        val checkIfPromotionWasOver =
            database.getListFirebaseEventsGeneralByTagName(
                AppHelpers.stopOfferKey(promotionModel.id)
            )
        // A recorded stop event ends the promotion outright, even if its duration has not run out
        // yet.
        if (checkIfPromotionWasOver.isNotEmpty()) {
            return true
        }
        //now evalute if promotio is expired
        val eventsSearch = database
            .getListFirebaseEventsGeneralByTagName(AppHelpers.startOfferKey(promotionModel.id))
        if (!eventsSearch.isEmpty() && eventsSearch.size != 0) {
            // The base time comes from the promotion and its start events, read as epoch
            // milliseconds, since it is wrapped directly in Date; for example, a base of T with a
            // duration of 86_400_000 expires at T plus one day.
            SharedUtils.getPromotionBaseTime(promotionModel, eventsSearch).let {
                val startDate = Date(it)
                val expireDate = LinearBarcodeWriter.addMillis(promotionModel.duration_milliseconds, startDate)
                // Date.after is strict, so at the exact expiry millisecond the promotion still
                // counts as active.
                return Date().after(expireDate)
            }
        }
        // A promotion that was never started, with no start or stop events, is reported as not
        // expired.
        return false
    }


    /**
     * Builds a fixed plan on every call: one division of two days per week, chest focus, holding
     * five phases in a set order. Each phase has one MONDAY day and one THURSDAY day, and each
     * day's exercises are concatenated from build_exercise_list calls per muscle group.
     * BuildInfo.uid() is called once per day to fill that day's uuid.
     */
    fun buildDefaultWorkoutPlan(): GeneratorWorkoutDivision {
        //################phase 1 : creating the divisions
        val daysPerWeek = DaysPerWeekTag.TWO_DAYS
        // Only daysPerWeek and focusTag reach the returned division; this value and the two after
        // it are assigned but not passed anywhere below.
        val bodyFocusTag = GeneralBodyFocusTag.SUPERIORES
        val focusTag = MuscleFocusTag.CHEST
        val cardioType = CardioTypeTag.AR_LIVRE
        val userGoal = UserGoalTag.BUILD_MUSCLE
        val subdivisionOnePeriodLength = PeriodLength.PERIOD_2_4_WEEKS
        val subdivisionOneLevel = WorkoutLevelTag.LOW

        //##################################################
        //europe exercises
        //##################################################

        val daysDivisonOneTrainingDays = mutableListOf<Any>()

        // Phase one, first day, asks for 2 chest, 2 triceps, 2 biceps and 1 shoulders exercise,
        // all at BEGINNER with LOW level, which is 7 requested in total; the list keeps the order
        // of the addAll calls.
        daysDivisonOneTrainingDays.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_CHEST,
                amount = 2,
                experience_level = ExperienceLevel.BEGINNER,
                workout_level = subdivisionOneLevel
            )
        )
        daysDivisonOneTrainingDays.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_TRICEPS,
                amount = 2,
                experience_level = ExperienceLevel.BEGINNER,
                workout_level = subdivisionOneLevel
            )
        )
        daysDivisonOneTrainingDays.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_BICEPS,
                amount = 2,
                experience_level = ExperienceLevel.BEGINNER,
                workout_level = subdivisionOneLevel
            )
        )
        daysDivisonOneTrainingDays.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_SHOULDERS,
                amount = 1,
                experience_level = ExperienceLevel.BEGINNER,
                workout_level = subdivisionOneLevel
            )
        )

        // This day is scheduled on WeekDayTag.MONDAY; its exercises list is the mutable list built
        // above, passed on without a copy.
        val dayTuesday = GeneratorWorkoutDay(
            day_uuid = BuildInfo.uid().toString(),
            title_day_tag = R.string.exercise_subdivisions_days_2,
            weekday = mutableListOf(
                WeekDayTag.MONDAY
            ),
            exercises = daysDivisonOneTrainingDays
        )

        //dia 2
        val daysDivisonTwoTrainingDays = mutableListOf<Any>()

        daysDivisonTwoTrainingDays.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_BACK,
                amount = 2,
                experience_level = ExperienceLevel.BEGINNER,
                workout_level = subdivisionOneLevel
            )
        )
        daysDivisonTwoTrainingDays.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_LEG,
                amount = 3,
                experience_level = ExperienceLevel.BEGINNER,
                workout_level = subdivisionOneLevel
            )
        )
        daysDivisonTwoTrainingDays.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_ABS,
                amount = 2,
                experience_level = ExperienceLevel.BEGINNER,
                workout_level = subdivisionOneLevel
            )
        )
        // Positional form of the same constructor: uuid, title resource, weekday list, exercises.
        // The second day of phase one asks for 2 back, 3 leg and 2 abs exercises, 7 in total.
        val dayThursday = GeneratorWorkoutDay(
            BuildInfo.uid().toString(),
            R.string.exercise_subdivisions_days_1,
            weekday = mutableListOf(
                WeekDayTag.THURSDAY
            ), daysDivisonTwoTrainingDays
        )

        // Days are added in display order, first the Monday day and then the Thursday day.
        val dayDivisions =
            mutableListOf<GeneratorWorkoutDay>().apply {
                add(dayTuesday)
                add(dayThursday)
            }

        // The phase arguments run: title resource, description resource, period length (2-4
        // weeks), workout level (LOW), days.
        val subDivisionOne = GeneratorWorkoutPhase(
            R.string.exercise_subdivisions_2_4_semanas,
            R.string.exercise_subdivisions_descricao_2_4_semanas,
            subdivisionOnePeriodLength,
            subdivisionOneLevel,
            dayDivisions
        )
        //###############################################################
        //weeks 4-6
        //##################
        //segunda fase dia 2
        val subdivisionTwoWorkoutLevel = WorkoutLevelTag.LOW
        // Phase two keeps the LOW level, but chest on day one and back and legs on day two move to
        // HIGH_LOAD with 3 each; day one asks for 9 exercises and day two for 10.
        val daysSubdivisionTwoTrainingDaysOne = mutableListOf<Any>()

        //dia 1
        daysSubdivisionTwoTrainingDaysOne.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_CHEST,
                amount = 3,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = subdivisionTwoWorkoutLevel
            )
        )

        daysSubdivisionTwoTrainingDaysOne.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_TRICEPS,
                amount = 2,
                experience_level = ExperienceLevel.BEGINNER,
                workout_level = subdivisionTwoWorkoutLevel
            )
        )

        daysSubdivisionTwoTrainingDaysOne.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_BICEPS,
                amount = 2,
                experience_level = ExperienceLevel.BEGINNER,
                workout_level = subdivisionTwoWorkoutLevel
            )
        )
        daysSubdivisionTwoTrainingDaysOne.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_SHOULDERS,
                amount = 2,
                experience_level = ExperienceLevel.BEGINNER,
                workout_level = subdivisionTwoWorkoutLevel
            )
        )

        val subdivisionTwoTuesday = GeneratorWorkoutDay(
            day_uuid = BuildInfo.uid().toString(),
            title_day_tag = R.string.exercise_subdivisions_days_3,
            weekday = mutableListOf(
                WeekDayTag.MONDAY
            ),
            exercises = daysSubdivisionTwoTrainingDaysOne
        )

        //dia 2
        val daysSubdivisionTwoTrainingDaysTwo = mutableListOf<Any>()

        daysSubdivisionTwoTrainingDaysTwo.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_BACK,
                amount = 3,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = subdivisionTwoWorkoutLevel
            )
        )

        daysSubdivisionTwoTrainingDaysTwo.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_LEG,
                amount = 3,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = subdivisionTwoWorkoutLevel
            )
        )
        daysSubdivisionTwoTrainingDaysTwo.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_CALVES,
                amount = 1,
                experience_level = ExperienceLevel.BEGINNER,
                workout_level = subdivisionTwoWorkoutLevel
            )
        )

        daysSubdivisionTwoTrainingDaysTwo.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_ABS,
                amount = 3,
                experience_level = ExperienceLevel.BEGINNER,
                workout_level = subdivisionTwoWorkoutLevel
            )
        )

        val subdivisionTwoThursday = GeneratorWorkoutDay(
            BuildInfo.uid().toString(),
            R.string.exercise_subdivisions_days_4,
            mutableListOf(WeekDayTag.THURSDAY), daysSubdivisionTwoTrainingDaysTwo
        )

        val daysSubdivisionsTwo =
            mutableListOf<GeneratorWorkoutDay>().apply {
                add(subdivisionTwoTuesday)
                add(subdivisionTwoThursday)
            }

        // Phase two reuses subdivisionOnePeriodLength, so it also carries PERIOD_2_4_WEEKS
        // although its title resources name 4-6 weeks.
        val subDivisionTwo = GeneratorWorkoutPhase(
            R.string.exercise_subdivisions_4_6_semanas,
            R.string.exercise_subdivisions_descricao_4_6_semanas,
            subdivisionOnePeriodLength,
            subdivisionTwoWorkoutLevel,
            daysSubdivisionsTwo
        )
        //##############

        //**************************
        /**
         * fase 2 de treinos
         * **/
        val subDivision2FaseLvl2PeriodLength = PeriodLength.PERIOD_2_4_WEEKS
        // Phase three runs at MEDIUM level, with a PIRAMIDE chest block on day one and HIGH_LOAD
        // for the remaining groups.
        val subDivision2FaseWorkoutLevel = WorkoutLevelTag.MEDIUM
        val daysFromSubdivisionTw2FasesOne = mutableListOf<Any>()
        //dia 1
        daysFromSubdivisionTw2FasesOne.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_CHEST,
                amount = 3,
                experience_level = ExperienceLevel.PIRAMIDE,
                workout_level = subDivision2FaseWorkoutLevel
            )
        )
        daysFromSubdivisionTw2FasesOne.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_TRICEPS,
                amount = 2,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = subDivision2FaseWorkoutLevel
            )
        )
        daysFromSubdivisionTw2FasesOne.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_BICEPS,
                amount = 2,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = subDivision2FaseWorkoutLevel
            )
        )
        daysFromSubdivisionTw2FasesOne.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_SHOULDERS,
                amount = 2,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = subDivision2FaseWorkoutLevel
            )
        )

        // In this phase and the later ones, some day titles and phase titles are given as raw
        // integer ids rather than R.string references; they are passed through unchanged.
        val day1Subd2Fase2 = GeneratorWorkoutDay(
            BuildInfo.uid().toString(),
            2132023513,
            mutableListOf(
                WeekDayTag.MONDAY
            ),
            daysFromSubdivisionTw2FasesOne
        )

        //dia 2
        val daysFromSubdivisionTw2FasesTwo = mutableListOf<Any>()

        daysFromSubdivisionTw2FasesTwo.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_BACK,
                amount = 3,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = subDivision2FaseWorkoutLevel
            )
        )

        daysFromSubdivisionTw2FasesTwo.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_LEG,
                amount = 3,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = subDivision2FaseWorkoutLevel
            )
        )
        daysFromSubdivisionTw2FasesTwo.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_CALVES,
                amount = 1,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = subDivision2FaseWorkoutLevel
            )
        )
        daysFromSubdivisionTw2FasesTwo.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_ABS,
                amount = 3,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = subDivision2FaseWorkoutLevel
            )
        )

        val day2Subd2Fase2 = GeneratorWorkoutDay(
            BuildInfo.uid().toString(),
            2132023514,
            mutableListOf(
                WeekDayTag.THURSDAY
            ),
            daysFromSubdivisionTw2FasesTwo
        )
        //###
        val daysFromSubdivisionTw2 =
            mutableListOf<GeneratorWorkoutDay>()

        daysFromSubdivisionTw2.add(day1Subd2Fase2)
        daysFromSubdivisionTw2.add(day2Subd2Fase2)
        val subDivisionFase2FaseOne = GeneratorWorkoutPhase(
            R.string.exercise_subdivisions_fase_2,
            R.string.exercise_subdivisions_descricao_fase_2_lvl_1,
            subDivision2FaseLvl2PeriodLength,
            subDivision2FaseWorkoutLevel,
            daysFromSubdivisionTw2
        )
        //##############

        //***************************
        //fase 2 nivel 2
        //2-4 semanas
        //***************************
        val subDivision2FaseLvl3PeriodLength = PeriodLength.PERIOD_2_4_WEEKS
        val subDivision2Fase3WorkoutLevel = WorkoutLevelTag.MEDIUM
        // Phase four keeps MEDIUM as the phase level, but asks for 4 SUPER_SERIE chest exercises
        // at WorkoutLevelTag.HIGH, and on day two back and legs also use HIGH directly, so some
        // blocks in this phase do not follow the phase level.
        val daysFromSubdivisionTw2Fase3 = mutableListOf<Any>()
        //dia 1
        daysFromSubdivisionTw2Fase3.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_CHEST,
                amount = 4,
                experience_level = ExperienceLevel.SUPER_SERIE,
                workout_level = WorkoutLevelTag.HIGH
            )
        )
        daysFromSubdivisionTw2Fase3.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_TRICEPS,
                amount = 2,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = subDivision2Fase3WorkoutLevel
            )
        )
        daysFromSubdivisionTw2Fase3.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_BICEPS,
                amount = 2,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = subDivision2Fase3WorkoutLevel
            )
        )
        daysFromSubdivisionTw2Fase3.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_SHOULDERS,
                amount = 2,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = subDivision2Fase3WorkoutLevel
            )
        )

        val day1Subd2Fase2Level3 = GeneratorWorkoutDay(
            BuildInfo.uid().toString(),
            2132023515,
            mutableListOf(
                WeekDayTag.MONDAY
            ),
            daysFromSubdivisionTw2Fase3
        )

        //dia 2
        val daysFromSubdivisionTw2Fase3DayTwo = mutableListOf<Any>()

        daysFromSubdivisionTw2Fase3DayTwo.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_BACK,
                amount = 3,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = WorkoutLevelTag.HIGH
            )
        )

        daysFromSubdivisionTw2Fase3DayTwo.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_LEG,
                amount = 3,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = WorkoutLevelTag.HIGH
            )
        )
        daysFromSubdivisionTw2Fase3DayTwo.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_CALVES,
                amount = 1,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = subDivision2Fase3WorkoutLevel
            )
        )
        daysFromSubdivisionTw2Fase3DayTwo.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_ABS,
                amount = 3,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = subDivision2Fase3WorkoutLevel
            )
        )

        val day2Subd2Fase2Level3 = GeneratorWorkoutDay(
            BuildInfo.uid().toString(),
            2132023516,
            mutableListOf(
                WeekDayTag.THURSDAY
            ),
            daysFromSubdivisionTw2Fase3DayTwo
        )
        //###
        val daysFromSubdivisionTw2Fase3Days =
            mutableListOf<GeneratorWorkoutDay>()

        daysFromSubdivisionTw2Fase3Days.add(day1Subd2Fase2Level3)
        daysFromSubdivisionTw2Fase3Days.add(day2Subd2Fase2Level3)
        val subDivisionFase2FaseLvl3 = GeneratorWorkoutPhase(
            2132023527,
            R.string.exercise_subdivisions_descricao_fase_2_lvl_2,
            subDivision2FaseLvl3PeriodLength,
            subDivision2Fase3WorkoutLevel,
            daysFromSubdivisionTw2Fase3Days
        )
        //##############

        //***************************
        //fase 2 nivel 3
        //4-8 semanas
        //***************************
        val subDivision2FaseLvl4PeriodLength = PeriodLength.PERIOD_4_8_WEEKS
        // Phase five is the only one at PERIOD_4_8_WEEKS and at HIGH level for every block; day
        // one asks for 4 super-set chest plus 2 triceps, 2 biceps and 2 shoulders, and day two for
        // 3 back, 3 leg, 1 calves and 3 abs.
        val subDivision2Fase4WorkoutLevel = WorkoutLevelTag.HIGH
        val daysFromSubdivisionTw2Fase4 = mutableListOf<Any>()
        //dia 1
        daysFromSubdivisionTw2Fase4.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_CHEST,
                amount = 4,
                experience_level = ExperienceLevel.SUPER_SERIE,
                workout_level = subDivision2Fase4WorkoutLevel
            )
        )
        daysFromSubdivisionTw2Fase4.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_TRICEPS,
                amount = 2,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = subDivision2Fase4WorkoutLevel
            )
        )
        daysFromSubdivisionTw2Fase4.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_BICEPS,
                amount = 2,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = subDivision2Fase4WorkoutLevel
            )
        )
        daysFromSubdivisionTw2Fase4.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_SHOULDERS,
                amount = 2,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = subDivision2Fase4WorkoutLevel
            )
        )

        val day1Subd2Fase2Level4 = GeneratorWorkoutDay(
            BuildInfo.uid().toString(),
            2132023517,
            mutableListOf(
                WeekDayTag.MONDAY
            ),
            daysFromSubdivisionTw2Fase4
        )

        //dia 2
        val daysFromSubdivisionTw2Fase4DayTwo = mutableListOf<Any>()

        daysFromSubdivisionTw2Fase4DayTwo.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_BACK,
                amount = 3,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = subDivision2Fase4WorkoutLevel
            )
        )

        daysFromSubdivisionTw2Fase4DayTwo.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_LEG,
                amount = 3,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = subDivision2Fase4WorkoutLevel
            )
        )
        daysFromSubdivisionTw2Fase4DayTwo.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_CALVES,
                amount = 1,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = subDivision2Fase4WorkoutLevel
            )
        )
        daysFromSubdivisionTw2Fase4DayTwo.addAll(
            build_exercise_list(
                group = GroupTag.GROUP_ABS,
                amount = 3,
                experience_level = ExperienceLevel.HIGH_LOAD,
                workout_level = subDivision2Fase4WorkoutLevel
            )
        )

        val day2Subd2Fase2Level4 = GeneratorWorkoutDay(
            BuildInfo.uid().toString(),
            2132023518,
            mutableListOf(
                WeekDayTag.THURSDAY
            ),
            daysFromSubdivisionTw2Fase4DayTwo
        )
        //###
        val daysFromSubdivisionTw2Fase4Days =
            mutableListOf<GeneratorWorkoutDay>()

        daysFromSubdivisionTw2Fase4Days.add(day1Subd2Fase2Level4)
        daysFromSubdivisionTw2Fase4Days.add(day2Subd2Fase2Level4)
        val subDivisionFase2FaseLvl4 = GeneratorWorkoutPhase(
            2132023528,
            R.string.exercise_subdivisions_descricao_fase_2_lvl_3,
            subDivision2FaseLvl4PeriodLength,
            subDivision2Fase4WorkoutLevel,
            daysFromSubdivisionTw2Fase4Days
        )
        //******************************

        //emd - fase two

        val subdivisions = mutableListOf<GeneratorWorkoutPhase>()
        // The phase list order is the order callers see: the two introductory phases, then the
        // three phase-two levels.
        subdivisions.add(subDivisionOne)
        subdivisions.add(subDivisionTwo)
        subdivisions.add(subDivisionFase2FaseOne)
        subdivisions.add(subDivisionFase2FaseLvl3)
        subdivisions.add(subDivisionFase2FaseLvl4)

        // The division takes its title and description resources, daysPerWeek (TWO_DAYS), focusTag
        // (CHEST) and the five phases.
        val generalExercises = GeneratorWorkoutDivision(
            R.string.exercise_subdivisions_title_europe,
            R.string.exercise_subdivisions_description_europe,
            daysPerWeek,
            focusTag,
            subdivisions
        )
        return generalExercises
    }

    /**
     * Converts with the display density and adds 0.5 before truncating, which rounds half up for
     * positive results; for example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    fun dpToPx(dp: Int, context: Context): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Merges the snapshot of every key in eventsToPersist into the stored event map and writes the
     * whole map back. Keys that are already stored but absent from the input are kept; keys
     * present in both are overwritten.
     */
    @Synchronized
    fun persistEvents(eventsToPersist: EndDialogListener) {
        // When CrashGuard has disabled this class, the call does nothing, so no load or save
        // happens.
        if (CrashGuard.isDisabled(MiscUtils::class.java)) {
            return
        }
        try {
            // The read, merge and save run under the object monitor, so two persistence calls
            // cannot lose each other's updates through interleaved load and save.
            val persistedEvents = LinearBarcodeWriter.loadPersistedEvents()
            for (accessTokenAppIdPair in eventsToPersist.keys()) {
                // Each key returned by keys() must still have a value; checkNotNull throws
                // IllegalStateException otherwise, and that exception falls into the catch below.
                persistedEvents[accessTokenAppIdPair] = checkNotNull(eventsToPersist.get(accessTokenAppIdPair))
                    .snapshot()
            }
            LinearBarcodeWriter.savePersistedEvents(persistedEvents)
        } catch (throwable: Throwable) {
            // Any failure, including errors in loading or saving, is handed to CrashGuard instead
            // of propagating, so callers never see an exception from this method.
            CrashGuard.handleThrowable(MiscUtils::class.java, throwable)
        }
    }

    /**
     * Single-key form of persistEvents: it replaces only this pair's stored snapshot and keeps all
     * other stored keys, using the same lock and the same CrashGuard handling.
     */
    @Synchronized
    fun persistEventsForPair(
        accessTokenAppIdPair: ControlClickListener,
        appEvents: OpenClickListener
    ) {
        if (CrashGuard.isDisabled(MiscUtils::class.java)) {
            return
        }
        try {
            val persistedEvents = LinearBarcodeWriter.loadPersistedEvents()
            persistedEvents[accessTokenAppIdPair] = appEvents.snapshot()
            LinearBarcodeWriter.savePersistedEvents(persistedEvents)
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(MiscUtils::class.java, throwable)
        }
    }

    /**
     * Does nothing unless debugEnabled is true and t is non-null. For each stack frame of t, it
     * finds the feature whose prefix occurs in the frame's class name, records that feature in
     * private preferences, and collects its name. If the SDK is initialized and at least one
     * feature was found, it then builds and processes one analysis report listing the distinct
     * features.
     */
    fun logFeatureUsage(t: Throwable?) {
        if (debugEnabled) {
            if (t != null) {
                // The set removes duplicates: many frames from the same feature still add one
                // entry to the report, although the preference write below runs once per matching
                // frame.
                val featuresUsed = hashSetOf<String>()
                for (ste in t.stackTrace) {
                    val classname = ste.className
                    // the feature-to-package table is filled lazily on first use
                    val featureMapping = synchronized(FeatureRegistry) {
                        val mapping = FeatureRegistry.featureMapping
                        // The table is filled only when it is empty, so the first call seeds it
                        // and later calls reuse whatever the map then holds.
                        if (mapping.isEmpty()) {
                            mapping[Feature.AAM] = arrayOf("com.facebook.appevents.aam.")
                            mapping[Feature.CodelessEvents] = arrayOf("com.facebook.appevents.codeless.")
                            mapping[Feature.CloudBridge] = arrayOf("com.facebook.appevents.cloudbridge.")
                            mapping[Feature.ErrorReport] = arrayOf("com.facebook.internal.instrument.errorreport.")
                            mapping[Feature.AnrReport] = arrayOf("com.facebook.internal.instrument.anrreport.")
                            mapping[Feature.PrivacyProtection] = arrayOf("com.facebook.appevents.ml.")
                            mapping[Feature.SuggestedEvents] = arrayOf("com.facebook.appevents.suggestedevents.")
                            mapping[Feature.RestrictiveDataFiltering] =
                                arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                            mapping[Feature.IntelligentIntegrity] =
                                arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                            mapping[Feature.ProtectedMode] =
                                arrayOf("com.facebook.appevents.integrity.ProtectedModeManager")
                            mapping[Feature.MACARuleMatching] =
                                arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager")
                            mapping[Feature.BlocklistEvents] =
                                arrayOf("com.facebook.appevents.integrity.BlocklistEventsManager")
                            mapping[Feature.FilterRedactedEvents] =
                                arrayOf("com.facebook.appevents.integrity.RedactedEventsManager")
                            mapping[Feature.FilterSensitiveParams] =
                                arrayOf("com.facebook.appevents.integrity.SensitiveParamsManager")
                            mapping[Feature.EventDeactivation] = arrayOf("com.facebook.appevents.eventdeactivation.")
                            mapping[Feature.OnDeviceEventProcessing] =
                                arrayOf("com.facebook.appevents.ondeviceprocessing.")
                            mapping[Feature.IapLogging] = arrayOf("com.facebook.appevents.iap.")
                            mapping[Feature.Monitoring] = arrayOf("com.facebook.internal.logging.monitor")
                            mapping[Feature.GPSARATriggers] = arrayOf("com.facebook.appevents.gps.ara.GpsARAManager")
                            mapping[Feature.GPSPACAProcessing] =
                                arrayOf("com.facebook.appevents.gps.pa.PACustomAudienceClient")
                            mapping[Feature.GPSTopicsObservation] =
                                arrayOf("com.facebook.appevents.gps.topics.GpsTopicsManager")
                        }
                        mapping
                    }
                    // contains is a substring test, not startsWith, and the labeled break keeps
                    // the first matching entry in the map's iteration order; a frame that matches
                    // no prefix stays Unknown and is ignored.
                    var detectedFeature: Feature = Feature.Unknown
                    search@ for (entry in featureMapping.entries) {
                        for (prefixString in entry.value) {
                            if (classname.contains(prefixString)) {
                                detectedFeature = entry.key
                                break@search
                            }
                        }
                    }
                    // Each match writes a key made of a fixed prefix plus the feature's toString,
                    // using apply(), so the preference write is asynchronous and repeated matches
                    // simply rewrite the same key.
                    if (detectedFeature !== Feature.Unknown) {
                        AppContextProvider.getContext().getSharedPreferences(
                            "com.facebook.internal.FEATURE_MANAGER",
                            Context.MODE_PRIVATE
                        )
                            .edit()
                            .putString(
                                StringBuffer()
                                    .append("FBSDKFeature")
                                    .append(detectedFeature)
                                    .toString(), "18.1.3"
                            )
                            .apply()

                        featuresUsed.add(detectedFeature.toString())
                    }
                }

                // Features found while the SDK is not yet initialized still get their preference
                // entries, but no report is produced for them.
                if (SdkState.isInitialized() && featuresUsed.isNotEmpty()) {
                    val features = JSONArray(featuresUsed)
                    val report = InstrumentReport()
                    report.requestType = ReportType.Analysis

                    // The timestamp is in whole seconds, not milliseconds, and the same value is
                    // used in the file name.
                    val currentTimeStamp: Long = System.currentTimeMillis() / 1000
                    report.timestamp = currentTimeStamp
                    report.features = features

                    // For example, a timestamp of 1234 gives the file name analysis_log_1234.json.
                    report.fileName =
                        StringBuffer().append("analysis_log_")
                            .append(currentTimeStamp.toString()).append(".json").toString()
                    report.process()
                }
            }
        }
    }

    /**
     * Gate for logFeatureUsage; it is false by default, and while it stays false, that method
     * returns without doing anything.
     */
    var debugEnabled = false

    val NO_FLAGS: Int = 0

    /**
     * Parses material definitions line by line into the map held by result.secondary, keyed by
     * material name. Properties apply to the most recent newmtl, and a material is stored when the
     * next newmtl begins or when input ends. A parsing exception stops reading, but everything
     * stored up to that point is kept and result is still returned.
     */
    fun parseMaterials(stream: InputStream, basePath: String): WrapperHandler {
        Log.i("WavefrontMaterialsParse", "Parsing materials... ")
        val result = WrapperHandler(basePath)

        // The cast assumes secondary is a HashMap; the same map instance is filled in place, so no
        // copy is returned separately.
        val materials = result.secondary as HashMap<Any?, Any?>
        try {
            val br = BufferedReader(InputStreamReader(stream))
            var line: String?
            var mat = Material()
            // started stops the blank Material created up front from being stored under the first
            // newmtl's arrival.
            var started = false
            line = br.readLine()
            while (line != null) {
                // Lines are trimmed before prefix matching, so indented keywords are recognised,
                // and blank lines are skipped without changing any state.
                line = line.trim()
                if (line.length == 0) {
                    line = br.readLine()
                    continue
                }
                if (line.startsWith("newmtl ")) {
                    if (started) {
                        materials[mat.name] = mat
                        mat = Material()
                    }
                    // substring(6) keeps the separating space and the trim removes it; "newmtl
                    // Red " yields the name Red.
                    mat.name = line.substring(6).trim { it <= ' ' }
                    Log.d("WavefrontMaterialsParse", "New material found: " + mat.name)
                    started = true
                } else if (line.startsWith("map_Kd ")) {
                    mat.texture = line.substring(7).trim { it <= ' ' }
                    Log.v("WavefrontMaterialsParse", "Texture found: " + mat.texture)
                } else if (line.startsWith("Ka ")) {
                    // "Ka 0.1 0.2 0.3" becomes the tokens 0.1, 0.2, 0.3; the split is on single
                    // spaces, and ArrayParser.parseFloatArray turns them into the ambient array.
                    // Kd and Ks below follow the same path.
                    val vals = line.substring(2).trim { it <= ' ' }.split(" ").toTypedArray()
                    mat.ambient = ArrayParser.parseFloatArray(vals)
                    Log.v(
                        "WavefrontMaterialsParse",
                        "Ambient color: " + Arrays.toString(mat.ambient)
                    )
                } else if (line.startsWith("Kd ")) {
                    val vals = line.substring(2).trim { it <= ' ' }.split(" ").toTypedArray()
                    mat.diffuse = ArrayParser.parseFloatArray(vals)
                    Log.v(
                        "WavefrontMaterialsParse",
                        "Diffuse color: " + Arrays.toString(mat.diffuse)
                    )
                } else if (line.startsWith("Ks ")) {
                    val vals = line.substring(2).trim { it <= ' ' }.split(" ").toTypedArray()
                    mat.specular = ArrayParser.parseFloatArray(vals)
                    Log.v(
                        "WavefrontMaterialsParse",
                        "Specular color: " + Arrays.toString(mat.specular)
                    )
                } else if (line.startsWith("Ns ")) {
                    // A value that toFloat cannot parse throws NumberFormatException, which is
                    // caught by the outer catch and ends parsing early.
                    mat.shininess = line.substring(3).toFloat()
                    Log.v("WavefrontMaterialsParse", "Shininess: " + mat.shininess)
                } else if (line.startsWith("d ")) {
                    // d and Tr both write alpha, so whichever appears later for the same material
                    // wins.
                    mat.alpha = line.substring(2).toFloat()
                    Log.v("WavefrontMaterialsParse", "Alpha: " + mat.alpha)
                } else if (line.startsWith("Tr ")) {
                    // Transparency is stored as its complement; "Tr 0.25" gives alpha 0.75.
                    mat.alpha = 1f - line.substring(3).toFloat()
                    Log.v("WavefrontMaterialsParse", "Transparency (1-Alpha): " + mat.alpha)
                } else if (line.startsWith("illum ")) {
                    Log.v("WavefrontMaterialsParse", "Ignored line: $line")
                } else if (line[0] == '#') {
                    Log.v("WavefrontMaterialsParse", line)
                } else {
                    Log.v("WavefrontMaterialsParse", "Ignoring line: $line")
                }
                line = br.readLine()
            }
            // The last material is stored unconditionally, so a file with no newmtl at all still
            // adds the initial Material under its default name.
            materials[mat.name] = mat
        } catch (e: Exception) {
            // Stream and format errors are only logged, so callers cannot tell a partial parse
            // from a complete one.
            Log.e("WavefrontMaterialsParse", e.message, e)
        }
        Log.i("WavefrontMaterialsParse", "Parsed materials: $result")
        return result
    }

    /**
     * Acts only when the icon has a drawable and a stateful color list. It resolves the list
     * against the combined states of the layout and the icon, then tints a mutated icon with that
     * single color. In every other case the icon is left as it is.
     */
    fun applyIconTint(
        inputLayout: TextInputLayout,
        iconView: CheckableImageButton,
        iconColor: ColorStateList?
    ) {
        val icon = iconView.drawable
        if (icon != null && iconColor != null && iconColor.isStateful) {
            val inputLayoutState = inputLayout.drawableState
            val inputLayoutStateLength = inputLayoutState.size
            val iconState: IntArray = iconView.drawableState
            // The merged array lists the layout's states first and then the icon's; a layout state
            // [focused] and an icon state [checked] give [focused, checked], so the color can
            // react to both views at once.
            val mergedState = Arrays.copyOf(
                inputLayoutState,
                inputLayoutStateLength + iconState.size
            )
            System.arraycopy(
                iconState,
                0,
                mergedState,
                inputLayoutStateLength,
                iconState.size
            )
            val color = iconColor.getColorForState(
                mergedState, iconColor.defaultColor
            )
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other drawables that share the same constant state; the mutated drawable is set back
            // on the view.
            val tintedIcon: Drawable = icon.mutate()
            DrawableTintUtils.setTintList(tintedIcon, ColorStateList.valueOf(color))
            iconView.setImageDrawable(tintedIcon)
        }
    }

    /**
     * Like applyIconTint, but it always mutates the icon when one exists, applies a non-stateful
     * or null color list as given, and sets the tint mode when provided.
     */
    fun applyIconTintWithMode(
        inputLayout: TextInputLayout,
        iconView: CheckableImageButton,
        iconColor: ColorStateList?,
        iconTintMode: PorterDuff.Mode?
    ) {
        var icon = iconView.drawable
        if (icon != null) {
            // Mutating happens before any branch, so even a call with no color list works on a
            // private copy of the drawable.
            icon = icon.mutate()
            if (iconColor != null && iconColor.isStateful) {
                val inputLayoutState = inputLayout.drawableState
                val iconState: IntArray = iconView.drawableState
                val inputLayoutStateLength = inputLayoutState.size
                val mergedState = Arrays.copyOf(
                    inputLayoutState,
                    inputLayoutStateLength + iconState.size
                )
                System.arraycopy(
                    iconState,
                    0,
                    mergedState,
                    inputLayoutStateLength,
                    iconState.size
                )
                DrawableTintUtils.setTintList(
                    icon,
                    ColorStateList.valueOf(iconColor.getColorForState(mergedState, iconColor.defaultColor))
                )
            } else {
                // A stateless or null list is passed straight to setTintList, with no resolving
                // against the merged state.
                DrawableTintUtils.setTintList(icon, iconColor)
            }
            if (iconTintMode != null) {
                DrawableTintUtils.setTintMode(icon, iconTintMode)
            }
        }
        // setImageDrawable runs only when mutate() returned a different instance, or when there
        // was no drawable; if it returned the same object, the view already shows it.
        if (iconView.drawable !== icon) {
            iconView.setImageDrawable(icon)
        }
    }

    /**
     * True only for text shaped like prefix(...); "cubic-bezier(0.4, 0, 0.2, 1)" with prefix
     * "cubic-bezier" passes, and "cubic-bezier 0.4" fails.
     */
    fun isWrappedCall(motionEase: String, prefix: String): Boolean {
        return motionEase.startsWith("$prefix(") && motionEase.endsWith(")")
    }

    /**
     * Returns the looked-up value's data only when the value is non-null and its type equals 16;
     * otherwise it returns defaultColor.
     */
    fun getThemeColor(context: Context, attr: Int, defaultColor: Int): Int {
        val tv: TypedValue? = com.google.common.util.concurrent.o_2.L(attr, context)
        return if (tv != null && tv.type == 16) tv.data else defaultColor
    }

    /**
     * Resolves a theme attribute, following references, into an interpolator. A missing attribute
     * returns defaultInterpolator, cubic-bezier(...) and path(...) strings become path
     * interpolators, and any other string value is loaded as an interpolator resource through its
     * resourceId. A non-string value throws.
     */
    fun resolveMotionEasing(
        context: Context, attr: Int, defaultInterpolator: Interpolator?
    ): TimeInterpolator? {
        val typedValue = TypedValue()
        // resolveAttribute is called with resolveRefs set to true, so an @interpolator reference
        // also arrives here as a string value that carries a resource id.
        return if (!context.theme.resolveAttribute(attr, typedValue, true)) {
            defaultInterpolator
        } else if (typedValue.type != TypedValue.TYPE_STRING) {
            // Any resolved type other than TYPE_STRING is rejected with IllegalArgumentException,
            // not replaced by the default.
            throw IllegalArgumentException(
                "Motion easing theme attribute must be an @interpolator " +
                        "resource for ?attr/motionEasing*Interpolator attributes or a string for " +
                        "?attr/motionEasing* attributes."
            )
        } else {
            val motionEase = typedValue.string.toString()
            if (isWrappedCall(motionEase, "cubic-bezier") ||
                isWrappedCall(motionEase, "path")
            ) {
                if (isWrappedCall(motionEase, "cubic-bezier")) {
                    // 13 is the length of "cubic-bezier(", and the last character ")" is dropped;
                    // "cubic-bezier(0.4, 0, 0.2, 1)" splits into "0.4", " 0", " 0.2", " 1".
                    // toFloat tolerates the leading spaces.
                    val controlPoints =
                        motionEase.substring(13, motionEase.length - 1).split(",")
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Exactly four values are required; "cubic-bezier(0.4, 0, 1)" gives 3 and
                    // throws.
                    if (controlPoints.size != 4) {
                        throw IllegalArgumentException(
                            "Motion easing theme attribute must have 4 control " +
                                    "points if using bezier curve format; instead got: " + controlPoints.size
                        )
                    }
                    return PathInterpolatorCompat.create(
                        parseControlPoint(0, controlPoints),
                        parseControlPoint(1, controlPoints),
                        parseControlPoint(2, controlPoints),
                        parseControlPoint(3, controlPoints)
                    )
                } else if (isWrappedCall(motionEase, "path")) {
                    // 5 is the length of "path(", so only the text between the parentheses goes to
                    // GoalTagFormatter.parsePath.
                    return PathInterpolatorCompat.create(
                        GoalTagFormatter.parsePath(
                            motionEase.substring(
                                5,
                                motionEase.length - 1
                            )
                        )
                    )
                } else {
                    throw IllegalArgumentException("Invalid motion easing type: $motionEase")
                }
            } else {
                // Strings in neither format are treated as resolved resource references and loaded
                // by id.
                return AnimationUtils.loadInterpolator(
                    context, typedValue.resourceId
                )
            }
        }
    }

    /**
     * Parses one bezier coordinate and accepts it only within the inclusive range 0..1; "1"
     * passes, while "1.2" and "-0.1" throw, and a non-numeric entry throws NumberFormatException
     * from toFloat.
     */
    fun parseControlPoint(index: Int, controlPoints: Array<String>): Float {
        val coordinate = controlPoints[index].toFloat()
        if (coordinate < 0 || coordinate > 1) {
            throw IllegalArgumentException(
                "Motion easing control point value" +
                        " must be between 0 and 1; instead got: $coordinate"
            )
        }
        return coordinate
    }

    /**
     * Derives the icon's interaction flags from which listeners exist. A click listener makes it
     * clickable, pressable and focusable, and a long-click listener alone makes it long-clickable
     * and focusable. The long-click listener is only checked for presence here and is not
     * installed on the view.
     */
    fun updateClickableState(
        iconView: CheckableImageButton,
        onLongClickListener: View.OnLongClickListener?
    ) {
        val hasOnClickListener = iconView.hasOnClickListeners()
        val hasOnLongClickListener = onLongClickListener != null
        val focusable = hasOnClickListener || hasOnLongClickListener
        iconView.isFocusable = focusable
        iconView.isClickable = hasOnClickListener
        iconView.isPressable = hasOnClickListener
        iconView.isLongClickable = hasOnLongClickListener
        // An icon with neither listener is hidden from accessibility services, and any focusable
        // icon is exposed to them.
        iconView.importantForAccessibility =
            if (!focusable) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Reads one attribute through the Animation_Activity platform style and returns the resource
     * id it refers to, or -1 when the style does not define it.
     */
    fun getResourceIdFromAttr(attr: Int, context: Context): Int {
        val typedValue = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
        val attributeResourceId = typedValue.getResourceId(0, -1)
        // The TypedArray is recycled before returning; the id has already been copied, so nothing
        // reads the array afterwards.
        typedValue.recycle()
        return attributeResourceId
    }

    // Walks the semantics tree depth-first and reports every visible, vertically scrollable node
    fun collectScrollableNodes(
        node: SemanticsNode,
        depth: Int,
        onFound: (ScrollCandidate) -> Unit
    ) {
        // An explicit stack, starting from a 16-slot array, replaces recursion for nodes that are
        // not scrollable; recursion happens only when a scrollable node is found.
        val stack = NodeStack(arrayOfNulls<SemanticsNode>(16))
        var children = node.getChildren(false, false, false)
        outer@ while (true) {
            // New children are appended on top of any siblings still waiting, so a node's whole
            // subtree is processed before its remaining siblings.
            stack.addAll(stack.size, children)
            while (stack.isNotEmpty()) {
                // Popping from the end visits each batch of children from last to first.
                val child = stack.removeAt(stack.size - 1)
                if (SemanticsVisibility.isVisible(child)) {
                    val config = child.config
                    // A node marked skipTraversal is dropped together with its whole subtree.
                    if (config.props.containsKey(SemanticsKeys.skipTraversal)) {
                        continue
                    }
                    // A visible node without a coordinator is an error, and the throw aborts the
                    // entire scan.
                    val coordinator = child.findCoordinator()
                        ?: SharedUtils.throwIllegalState("Expected semantics node to have a coordinator.")
                    val bounds = com.bumptech.glide.c_2.A(LayoutBounds.boundsInWindow(coordinator))
                    // Nodes whose window bounds have zero width or height are skipped, and so are
                    // their descendants.
                    if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                        val scrollBy = HtmlTextUtils.getOrNull(config, SemanticsActionKeys.scrollBy)
                        val scrollRange = HtmlTextUtils.getOrNull(config, SemanticsKeys.scrollAxisRange)
                        // A node counts as scrollable only when it has a scrollBy action and an
                        // axis range whose maxValue is above 0; a range of 0 means there is
                        // nothing to scroll.
                        if (scrollBy != null && scrollRange != null && scrollRange.maxValue.invoke().toFloat() > 0.0f) {
                            // depth counts scrollable ancestors, not tree levels: scanning from
                            // depth 0, an outer list reports depth 1 and a scrollable list nested
                            // anywhere inside it reports depth 2.
                            val childDepth = depth + 1
                            onFound(ScrollCandidate(child, childDepth, bounds, coordinator))
                            collectScrollableNodes(child, childDepth, onFound)
                            continue
                        }
                        // A visible, non-empty node that cannot scroll contributes its children,
                        // and control restarts the outer loop to push them.
                        children = child.getChildren(false, false, false)
                        continue@outer
                    }
                }
            }
            // Reached only when the stack is empty and no node is left to expand.
            return
        }
    }

    /**
     * 将Float 和 Boolean转成Long
     */
    fun packFloatAndFlag(value: Float, isEnd: Boolean): Long {
        // The float's raw bits fill the high 32 bits and the flag sits in bit 0; 1.0f (bits
        // 0x3F800000) with isEnd true packs to 0x3F80000000000001, and with false to
        // 0x3F80000000000000.
        val intBits = java.lang.Float.floatToIntBits(value)
        val flag = if (isEnd) 1L else 0L
        val signedOrFlag = flag and 4294967295
        return intBits.toLong().shl(32) or signedOrFlag
    }

    /**
     * Recursively splits type.u() into per-classifier slices, starting at index. An inner
     * classifier takes as many elements as it declares type parameters and passes the remainder on
     * to its containing classifier; a non-inner classifier takes everything from index to the end.
     * A null or error classifier ends the chain with null.
     */
    fun buildInnerTypeChain(type: C_2, classifier: GenericClassifier?, index: Int): InnerTypeChain? {
        if (classifier == null || ErrorTypeChecks.isError(classifier)) {
            return null
        }
        // For example, an inner classifier with 1 declared parameter at index 0 takes subList(0,
        // 1), and its non-inner container then takes subList(1, size).
        val toIndex = classifier.declaredTypeParameters.size + index
        if (!classifier.isInner) {
            if (toIndex != type.u().size) {
                // When the remaining count does not match, DescriptorLookup.checkClassifier is
                // called, and the slice to the end is still returned afterwards.
                DescriptorLookup.checkClassifier(classifier)
            }
            return InnerTypeChain(classifier, type.u().subList(index, type.u().size), null)
        }
        val argumentsSubList = type.u().subList(index, toIndex)
        return InnerTypeChain(
            classifier,
            argumentsSubList,
            buildInnerTypeChain(type, classifier.containingDeclaration as? GenericClassifier, toIndex)
        )
    }

    /**
     * Closes the stream when it is non-null. An IOException from close is wrapped and then
     * swallowed by the outer catch, so it never reaches the caller; other exceptions thrown by
     * close are not caught.
     */
    fun closeQuietly(stream: InputStream?) {
        if (stream != null) {
            try {
                try {
                    stream.close()
                } catch (e: IOException) {
                    throw MockitoException("Problems closing stream: $stream", e)
                }
            } catch (e: MockitoException) {
                // failures while closing are ignored
            }
        }
    }

    /**
     * Returns the classifier's own type parameters. For an inner classifier, or one declared
     * inside a function-like declaration, it also appends captured copies of the parameters in
     * scope from the containing class and from enclosing callables.
     */
    fun computeConstructorTypeParameters(classifier: GenericClassifier): List<TypeParam> {
        val declaredParameters = classifier.declaredTypeParameters
        // A top-level or nested, non-local classifier needs no captured parameters, so its
        // declared list is returned as is.
        if (!classifier.isInner && classifier.containingDeclaration !is FunctionLikeDecl) {
            return declaredParameters
        }
        // Walks outward from the classifier, skipping the classifier itself, and stops at the
        // first declaration that fails callablePredicate. Constructors are filtered out, and the
        // type parameters of the remaining declarations are flattened in walk order.
        val parametersFromContainingFunctions =
            generateSequence<DeclarationNode>(classifier, ParentLink.containing).drop(1)
                .takeWhile(DescriptorFilters.callablePredicate)
                .filter(DescriptorFilters.nonConstructorFilter)
                .flatMap(DescriptorFilters.typeParameterMapper)
                .toList()
        // This walk is not limited by the callable check, so it finds the nearest enclosing class
        // however many declarations lie between.
        val containingClass =
            generateSequence<DeclarationNode>(classifier, ParentLink.containing).drop(1)
                .firstOrNull { it is ClassDecl } as ClassDecl?
        val containingClassTypeConstructorParameters =
            containingClass?.typeConstructor?.parameters ?: emptyList()
        // With nothing to capture, the declared list is returned unchanged, with no copies.
        if (parametersFromContainingFunctions.isEmpty() && containingClassTypeConstructorParameters.isEmpty()) {
            return classifier.declaredTypeParameters
        }
        // The result order is the declared parameters, then containing class parameters, then
        // those gathered from containing declarations. For example, 1 class parameter, 1 gathered
        // and 2 declared give 4, with the declared pair first. Each captured copy receives
        // declaredParameters.size as its offset.
        val additional = (containingClassTypeConstructorParameters + parametersFromContainingFunctions).map {
            CapturedTypeParam(it, classifier, declaredParameters.size)
        }
        return declaredParameters + additional
    }

    /**
     * Maps a stored index to a scale type: 0 to 3 map to the FIT_* types and 5 and 6 to
     * CENTER_CROP and CENTER_INSIDE, while 4 and every other value, negatives included, give
     * CENTER.
     */
    fun scaleTypeFromIndex(index: Int): ImageView.ScaleType {
        return when (index) {
            0 -> ImageView.ScaleType.FIT_XY
            1 -> ImageView.ScaleType.FIT_START
            2 -> ImageView.ScaleType.FIT_CENTER
            3 -> ImageView.ScaleType.FIT_END
            5 -> ImageView.ScaleType.CENTER_CROP
            6 -> ImageView.ScaleType.CENTER_INSIDE
            else -> ImageView.ScaleType.CENTER
        }
    }

    /**
     * Converts by enum ordinal: 0 to INV, 1 to IN, 2 to OUT; any further ordinal throws
     * NoWhenBranchMatchedException.
     */
    fun toVarianceKind(variance: e0_2): VarianceKind {
        return when (variance.ordinal) {
            0 -> VarianceKind.INV
            1 -> VarianceKind.IN
            2 -> VarianceKind.OUT
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Copies in chunks of up to 8192 bytes until read reports end of stream with a negative count;
     * a zero-length read simply loops again. Neither stream is flushed or closed here, and
     * IOExceptions propagate.
     */
    @Throws(IOException::class)
    fun copyStream(input: InputStream, out: OutputStream) {
        val buffer = ByteArray(8192)
        var read = input.read(buffer)
        while (read >= 0) {
            out.write(buffer, 0, read)
            read = input.read(buffer)
        }
    }

    /**
     * Binary search over lines sorted by startIndex, where each line covers the half-open span
     * [startIndex, endIndex). It returns the index of the line containing offset, or
     * -(insertionPoint + 1) when no line contains it.
     */
    fun findLineByStart(offset: Int, lines: ArrayList<ParagraphInfo>): Int {
        // An offset beyond the last line's end throws; an empty list fails earlier, because last()
        // throws NoSuchElementException.
        if (offset > lines.last().endIndex) {

            throw IllegalArgumentException(
                "Index $offset should be less or equal than last line's end ${lines.last().endIndex}"
            )
        }

        var l = 0
        var r = lines.size - 1
        while (l <= r) {
            // ushr(1) keeps the midpoint correct even if l + r overflows Int.
            val m = (l + r).ushr(1)
            val currentLine = lines[m]
            when {
                currentLine.startIndex > offset -> r = m - 1
                currentLine.endIndex <= offset -> l = m + 1
                else -> {
                    return m
                }
            }
        }
        // With lines [0,5) and [5,9), offset 5 returns 1, while offset 9 passes the check above
        // but matches no line and returns -3.
        return -(l + 1)
    }

    /**
     * The same half-open binary search as findLineByStart, but on startLineIndex and endLineIndex,
     * and with no upper-bound check; an empty list returns -1.
     */
    fun findLineByEnd(offset: Int, lines: ArrayList<ParagraphInfo>): Int {
        var l = 0
        var r = lines.size - 1
        while (l <= r) {
            val m = (l + r).ushr(1)
            val currentLine = lines[m]
            when {
                currentLine.startLineIndex > offset -> r = m - 1
                currentLine.endLineIndex <= offset -> l = m + 1
                else -> {
                    return m
                }
            }
        }
        return -(l + 1)
    }

    // NaN is ordered below every other value; 0.0 and -0.0 compare equal
    fun compareDoubles(first: Double, second: Double): Int {
        if (first < second) {
            return -1
        }
        if (first > second) {
            return 1
        }
        if (first == second) {
            return 0
        }
        // For example, compareDoubles(NaN, 1.0) returns -1, compareDoubles(1.0, NaN) returns 1,
        // and two NaNs return 0.
        if (!second.isNaN()) {
            return -1
        }
        if (!first.isNaN()) {
            return 1
        }
        return 0
    }

    /** The super-set ranges under the name the workout screens call them by. */
    fun groupSuperSerieRanges(exercises: ArrayList<WorkoutExerciseModel>) = buildSuperSetRanges(exercises)

    /**
     * Rebuilds all ranges on every call and returns the first one containing position, or null
     * when the exercise is not in a super set; with ranges 1..3 and 5..6, position 2 gives 1..3.
     */
    fun findSuperSetRange(position: Int, exercises: ArrayList<WorkoutExerciseModel>): IntRange? {
        return buildSuperSetRanges(exercises).firstOrNull { range -> range.any { it == position } }
    }

    /**
     * Returns the special builtin name for a member that overrides a special builtin property or
     * function, or null otherwise. Only builtin declarations are examined. A property is looked up
     * by the fully qualified name of the overridden property it matches, and a function by its JVM
     * signature.
     */
    fun getBuiltinSignature(callableMemberDescriptor: CallableMember): String? {
        val isBuiltin = ResolverContext.isBuiltinDeclaration(callableMemberDescriptor)
        var signature: String? = null
        // For a member that is not builtin, the lookup is skipped and the result stays null.
        val overriddenSpecialBuiltin: MemberDecl? =
            if (isBuiltin) findSpecialOverride(callableMemberDescriptor) else null

        if (overriddenSpecialBuiltin != null) {
            // The original declaration is what gets matched, so substituted copies resolve to the
            // same name as their source.
            val propertyOrFunction = DescriptorResolve.original(overriddenSpecialBuiltin)
            if (propertyOrFunction != null) {
                if (propertyOrFunction is PropertyDecl) {
                    ResolverContext.isBuiltinDeclaration(propertyOrFunction)
                    val overriddenProperty = DescriptorResolve.firstOverridden(
                        DescriptorResolve.original(propertyOrFunction),
                        BuiltinPredicates.specialPropertyMatch
                    )
                    if (overriddenProperty != null) {
                        val name = SpecialPropertyNames.nameByFqName[DescriptorResolve.fqNameOf(overriddenProperty)]
                        if (name != null) {
                            signature = name.asString()
                        }
                    }
                } else if (propertyOrFunction is FunctionDecl) {
                    // A function with no computable signature yields no name, and the method
                    // returns null.
                    val jvmSignature = TimeFormatter.signatureOf(propertyOrFunction)
                    val name = if (jvmSignature == null) null else SpecialFunctionNames.nameBySignature[jvmSignature]
                    if (name != null) {
                        signature = name.asString()
                    }
                }
            }
        }
        return signature
    }

    /**
     * Offers the same stream to each parser in turn and returns the first orientation that is not
     * UNKNOWN_ORIENTATION. A null stream returns -1, and a stream that no parser recognises
     * returns UNKNOWN_ORIENTATION.
     */
    fun getImageOrientation(
        parsers: ArrayList<HeaderParser>, `is`: InputStream?, byteArrayPool: PermissionsController
    ): Int {
        if (`is` == null) {
            return -1
        }
        var stream: InputStream = `is`
        if (!stream.markSupported()) {
            stream = com.bumptech.glide.load.resource.bitmap.u_2(stream, byteArrayPool)
        }
        // The mark allows up to 5 MiB (5 * 1024 * 1024 bytes) of reading before reset; a parser
        // that reads past that limit can make reset fail.
        stream.mark(5 * 1024 * 1024)
        for (parser in parsers) {
            // reset runs in finally, so every parser starts from the marked position even after a
            // parser throws; that exception still propagates and stops the loop.
            val orientation = try {
                parser.getOrientation(stream, byteArrayPool)
            } finally {
                stream.reset()
            }
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return orientation
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION
    }

    /**
     * Only members whose own name is a special function name, or whose original's name is a
     * special property name, are checked. Properties and their accessors search overridden members
     * with propertyOverrideMatch and functions with functionOverrideMatch, and any other kind
     * returns null.
     */
    fun findSpecialOverride(f: MemberDecl): MemberDecl? {
        if (f.name in SpecialFunctionNames.names || DescriptorResolve.original(f).name in SpecialPropertyNames.names) {
            return when (f) {
                is PropertyDecl, is PropertyAccessorDecl ->
                    DescriptorResolve.firstOverridden(f, BuiltinPredicates.propertyOverrideMatch)
                is FunctionDecl ->
                    DescriptorResolve.firstOverridden(f, BuiltinPredicates.functionOverrideMatch)
                else ->
                    null
            }
        }

        return null
    }

    /**
     * Tries findSpecialOverride first; if that finds nothing and the name is a special value name,
     * it searches overridden members with erasedValueMatch, and otherwise returns null.
     */
    fun findSpecialOverrideOrFallback(f: MemberDecl): MemberDecl? {
        val override = findSpecialOverride(f)
        if (override != null) return override

        val name = f.name
        if (!SpecialValueNames.isSpecialName(name)) {
            return null
        }
        return DescriptorResolve.firstOverridden(f, BuiltinPredicates.erasedValueMatch)
    }

    // A flagged exercise forms a super set with the exercise that follows it
    fun buildSuperSetRanges(exercises: ArrayList<WorkoutExerciseModel>): ArrayList<IntRange> {
        // Flagged indices are grouped into runs of consecutive indices, and each run's range
        // extends one past its last index when that exercise exists. Flags at 1, 2 and 5 among 7
        // exercises give 1..3 and 5..6. A flag on the final exercise produces a range that ends at
        // that exercise, so a flag only at index 6 out of 7 gives 6..6.
        val flaggedIndices = ArrayList<Int>()
        val ranges = ArrayList<IntRange>()
        val size = exercises.size
        for (i in 0 until size) {
            if (exercises[i].flag_super_serie == 1) {
                flaggedIndices.add(i)
            }
        }
        if (flaggedIndices.isNotEmpty()) {
            var last = flaggedIndices.first()
            val flaggedCount = flaggedIndices.size
            var start = last
            for (j in 1 until flaggedCount) {
                // ++last changes last even when the test fails, so in the else branch the range
                // closes at the old last plus 1, which takes in the exercise that follows the run.
                if (flaggedIndices[j] == ++last) {
                    last = flaggedIndices[j]
                } else {
                    ranges.add(IntRange(start, last))
                    last = flaggedIndices[j]
                    start = last
                }
            }
            // Only the final run needs this explicit check, because its end has not been extended
            // by the loop.
            val next = last + 1
            if (next <= exercises.lastIndex) {
                ranges.add(IntRange(start, next))
            } else {
                ranges.add(IntRange(start, last))
            }
        }
        return ranges
    }

    /**
     * Works like getImageOrientation, but asks each parser for an image type and returns the first
     * type that is not UNKNOWN; a null stream also gives UNKNOWN.
     */
    fun getImageType(
        parsers: ArrayList<HeaderParser>, `is`: InputStream?, byteArrayPool: PermissionsController
    ): ImageHeaderParser.ImageType {
        if (`is` == null) {
            return ImageHeaderParser.ImageType.UNKNOWN
        }
        var stream: InputStream = `is`
        if (!stream.markSupported()) {
            stream = com.bumptech.glide.load.resource.bitmap.u_2(stream, byteArrayPool)
        }
        stream.mark(5 * 1024 * 1024)
        for (parser in parsers) {
            val type = try {
                parser.getType(stream)
            } finally {
                stream.reset()
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    /**
     * Buffer version of getImageType, returning the first type that is not UNKNOWN. After each
     * parser the position goes back to 0, not to the position the buffer had on entry, so the
     * buffer is always left at 0.
     */
    fun getImageTypeFromBuffer(
        parsers: ArrayList<HeaderParser>, byteBuffer: ByteBuffer?
    ): ImageHeaderParser.ImageType {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN
        }
        for (parser in parsers) {
            // position(0) is called through the Buffer type, so the call binds to the method that
            // exists on every Java release rather than to the covariant ByteBuffer override added
            // in later releases.
            val type = try {
                parser.getType(byteBuffer)
            } finally {
                (byteBuffer as Buffer).position(0)
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    /**
     * Walks f's superclasses from nearest to farthest, skipping Java classes. For each remaining
     * class it searches breadth-first for a supertype path to the class that declares
     * specialCallableDescriptor. The first class with such a path decides the result: true when
     * that class is not a builtin declaration. When no class has a path, the result is false.
     */
    fun isOverriddenFromSupertype(
        f: ClassDecl, specialCallableDescriptor: MemberDecl
    ): Boolean {
        val builtinContainerDefaultType: y_2 =
            (specialCallableDescriptor.containingDeclaration as ClassDecl).defaultType

        // The walk starts at f's superclass, not at f itself.
        var superClass = DescriptorLookup.getSuperClass(f)
        while (superClass != null) {
            // Java classes are passed over but not ended on, so a Kotlin class above them is still
            // examined.
            if (superClass !is JavaClassDecl) {
                val subtype: C_2 = superClass.defaultType
                var correspondingSupertype: d0_2? = null
                // Each path node records the node it was reached from, so once the target is
                // found, the chain can be followed back to the start.
                val queue = ArrayDeque<SupertypePathNode>()
                queue.add(SupertypePathNode(subtype, null))
                val supertypeConstructor = builtinContainerDefaultType.B()

                // breadth-first search for the path from the subtype to the builtin container type
                while (!queue.isEmpty()) {
                    val lastPathNode = queue.poll()
                    var substituted: y_2 = lastPathNode.type
                    val currentConstructor = substituted.B()
                    // A node whose constructor differs from the target enqueues all its immediate
                    // supertypes; with a FIFO queue, the first match found has the fewest steps.
                    if (currentConstructor != supertypeConstructor) {
                        for (immediateSupertype in currentConstructor.b()) {
                            queue.add(SupertypePathNode(immediateSupertype, lastPathNode))
                        }
                        continue
                    }
                    // On a match, this flag starts from the matched node and then absorbs the same
                    // flag from every node on the path.
                    var isAnyMarkedNullable = substituted.G()

                    // The path is followed back toward the starting subtype, rebuilding
                    // substituted at each step from that node's constructor and its u() list.
                    var currentPathNode = lastPathNode.previous
                    while (currentPathNode != null) {
                        val currentType = currentPathNode.type
                        // The approximated form, whose upper result is used, is taken only when
                        // some element of u() reports something other than INVARIANT; otherwise a
                        // plain substitution is used.
                        substituted = if (currentType.u().any { it.a() != e0_2.INVARIANT }) {
                            HtmlTextUtils.approximate(
                                GoalTagFormatter.wrapCapturedSubstitution(
                                    S_2.b.e(currentType.B(), currentType.u())
                                ).c().h(substituted, e0_2.INVARIANT)
                            ).upper as y_2
                        } else {
                            S_2.b.e(currentType.B(), currentType.u()).c()
                                .h(substituted, e0_2.INVARIANT)
                        }
                        isAnyMarkedNullable = isAnyMarkedNullable || currentType.G()
                        currentPathNode = currentPathNode.previous
                    }

                    val substitutedConstructor = substituted.B()
                    if (substitutedConstructor != supertypeConstructor) {
                        // Reaching this throw means the substitution changed the matched
                        // constructor, which this search treats as an internal error rather than a
                        // normal miss.
                        throw AssertionError(
                            "Type constructors should be equals!\n" + "substitutedSuperType: " +
                                    SharedUtils.renderTypeConstructor(substitutedConstructor) + ", \n" +
                                    "\n" +
                                    "supertype: " + SharedUtils.renderTypeConstructor(supertypeConstructor) + " \n" +
                                    (substitutedConstructor == supertypeConstructor)
                        )
                    }

                    // Setting correspondingSupertype and breaking here ends the search for this
                    // superclass as soon as the first path is processed.
                    correspondingSupertype = b0_2.g(substituted, isAnyMarkedNullable)
                    break
                }
                // A path for this superclass ends the walk immediately; farther superclasses are
                // never examined.
                if (correspondingSupertype != null) {
                    return !ResolverContext.isBuiltinDeclaration(superClass)
                }
            }
            // Classes without a path to the target, and Java classes, fall through to the next
            // superclass up.
            superClass = DescriptorLookup.getSuperClass(superClass)
        }
        return false
    }

    /**
     * Returns the 5-bit field at shift, always in 0..31; value 992 (binary 1111100000) with shift
     * 5 gives 31, and the mask drops sign bits that an arithmetic shift of a negative value brings
     * in.
     */
    fun extractFiveBits(value: Int, shift: Int): Int {
        return (value shr shift) and 0x1f
    }
}
