/*
 * Collects unrelated static helpers in the companion of an abstract class. They build a fixed
 * six-phase workout plan, load COLLADA meshes and report them to a listener, create and read crash
 * and ANR log entries, round training weights, convert a WOFF font to sfnt, convert between byte
 * and short arrays, build a GF(2) check matrix and match view-hierarchy paths. Most helpers keep
 * no state between calls. getAnonymousAppDeviceGuid is the exception: it reads and writes the guid
 * held by DeleteSeriesTutorialEvent and a preferences entry, under a lock. Several helpers work in
 * pairs: the report builders create file names whose prefixes readLogFileInfo maps back to kinds,
 * the RPE and RIR calculators pass raw weights to roundWeight, decodeWoff reads its header through
 * readUint32, findMatchingViews walks getVisibleChildren, and getAndAddCapped saturates through
 * addCapped.
 */
package app.common2

import androidx.compose.ui.layout.AlignmentLine

import animation.AnimationLoader

import app.dispatch2.TaskWrapper
import app.helpers.AppUtils
import app.helpers2.ViewMatch
import app.helpers2.multiplyInGaloisField
import app.workout.generator.GeneratorExerciseSetup as ExerciseSetup
import app.kotlin.buildExerciseList
import app.ui.dialogs.DismissClickListener

import app.request.AppContextProvider

import news.adapter.EndDialogListener

import collada.GeometryLoader
import collada.SceneLoader

import colladamodel.SkinController
import colladamodel.SkinMesh
import colladamodel.SkinRoot

import crashlogs.CrashLogEntry
import crashlogs.LogKind

import crashguard.CrashGuard

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility as VisibilityInfo

import dialogbuilder.AlertDialogBuilder

import androidx.compose.ui.text.font.FontFamily.Resolver as FontResolverRef

import crypto.FieldPolynomial as BchPolynomial
import gf2.BinaryMatrix
import crypto.FiniteField as GaloisField

import workouttags.UserGoalTag

import imagepicker.ImagePickerConfig

import javadescriptors.VisibilityMappings

import loaderlistener.ModelLoadListener

import model3d.AnimatedMesh
import model3d.ItemModel

import modelstreams.ModelStreams

import workouttags.GroupTag

import paragraph.ParagraphSpec

import app.picker.PickerOptionListener

import preconditions.PreconditionErrors

import app.build.BuildInfo as RandomSource

import androidx.compose.ui.text.TextStyle as TextLayoutResult
import textlayout.TextLayoutSpec

import app.receiver.AuthenticationTokenHelper

import uinode.ExerciseCoroutineKeyboard

import androidx.compose.ui.unit.Density as DensityScale

import viewpath.ViewHelpers
import viewpath.ViewPathSegment

import app.data.repository.ExerciseType as WeightStep

import woff.SfntTableEntry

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

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag

import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.InputStream
import java.net.URI
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.InflaterInputStream

import kotlin.math.ceil
import kotlin.math.pow

import org.json.JSONArray
import org.json.JSONObject

abstract class AppHelpers {
	companion object {
		/**
		 * NONE and UNSET are both 0, so a comparison cannot tell which of the two a value was set
		 * from.
		 */
		const val NONE = 0
		const val UNSET = 0

		/**
		 * Builds the same plan on every call except for the day ids: six phases of five days each,
		 * Monday to Friday, listed first to sixth in the returned division. Phases one to four use
		 * PERIOD_2_4_WEEKS and phases five and six use PERIOD_4_8_WEEKS. Phase levels run LOW,
		 * LOW, MEDIUM, MEDIUM, HIGH, HIGH. Each day's exercise list joins the buildExerciseList
		 * results in call order, so reordering the addAll calls reorders the exercises of that
		 * day.
		 */
		@JvmStatic
		fun buildWorkoutPlan(): GeneratorWorkoutDivision {
			// maxDaysSession and focus go into the returned division. planedTime and sessionLevel
			// go into the phases and exercise lists of the first part of the plan.
			val maxDaysSession = DaysPerWeekTag.FIVE_DAYS
			val basedSequence = GeneralBodyFocusTag.SUPERIORES
			val focus = MuscleFocusTag.LEGS
			val optionalCardio = CardioTypeTag.AR_LIVRE
			val motivation = UserGoalTag.BUILD_MUSCLE
			val planedTime = PeriodLength.PERIOD_2_4_WEEKS
			val sessionLevel = WorkoutLevelTag.LOW

			/* Setup 1 */

			val exercisesSetupSessionA: MutableList<ExerciseSetup> = arrayListOf()

			// qtExercise is the count requested from buildExerciseList for one muscle group. Day A
			// asks for 3 chest, 1 shoulders and 2 abs, six in total, all at BEGINNER with the LOW
			// session level.
			exercisesSetupSessionA.addAll(
				buildExerciseList(
					GroupTag.GROUP_CHEST,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			exercisesSetupSessionA.addAll(
				buildExerciseList(
					GroupTag.GROUP_SHOULDERS,
					qtExercise = 1,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			exercisesSetupSessionA.addAll(
				buildExerciseList(
					GroupTag.GROUP_ABS,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			// One RandomSource.defaultInstance supplies the ids of all 30 days. Each id is
			// nextInt() written as a decimal string, so it can be negative, for example "-42", and
			// nothing stops two days from getting the same id.
			val random = RandomSource.defaultInstance

			// The day names use literal resource ids rather than R references. Across the 30 days
			// they rise by one per day in the order the days are built.
			val sessionSetupA = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023778,
				daysOfWeek = arrayListOf(WeekDayTag.MONDAY),
				exercises = exercisesSetupSessionA
			)

			/* Setup 2 */

			val exercisesSetupSessionB: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionB.addAll(
				buildExerciseList(
					GroupTag.GROUP_LEG,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			exercisesSetupSessionB.addAll(
				buildExerciseList(
					GroupTag.GROUP_LEG_LAT,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			exercisesSetupSessionB.addAll(
				buildExerciseList(
					GroupTag.GROUP_CALVES,
					qtExercise = 1,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			val sessionSetupB = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023779,
				daysOfWeek = arrayListOf(WeekDayTag.TUESDAY),
				exercises = exercisesSetupSessionB
			)

			/* Setup 3 */

			val exercisesSetupSessionC: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionC.addAll(
				buildExerciseList(
					GroupTag.GROUP_BICEPS,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			exercisesSetupSessionC.addAll(
				buildExerciseList(
					GroupTag.GROUP_TRICEPS,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			val sessionSetupC = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023780,
				daysOfWeek = arrayListOf(WeekDayTag.WEDNESDAY),
				exercises = exercisesSetupSessionC
			)

			/* Setup 4 */

			val exercisesSetupSessionD: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionD.addAll(
				buildExerciseList(
					GroupTag.GROUP_BACK,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			exercisesSetupSessionD.addAll(
				buildExerciseList(
					GroupTag.GROUP_TRAPS,
					qtExercise = 1,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			exercisesSetupSessionD.addAll(
				buildExerciseList(
					GroupTag.GROUP_ABS,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			val sessionSetupD = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023781,
				daysOfWeek = arrayListOf(WeekDayTag.THURSDAY),
				exercises = exercisesSetupSessionD
			)

			/* Setup 5 */

			val exercisesSetupSessionE: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionE.addAll(
				buildExerciseList(
					GroupTag.GROUP_LEG,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			exercisesSetupSessionE.addAll(
				buildExerciseList(
					GroupTag.GROUP_GLUTEOS,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			exercisesSetupSessionE.addAll(
				buildExerciseList(
					GroupTag.GROUP_CALVES,
					qtExercise = 1,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			val sessionSetupE = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023782,
				daysOfWeek = arrayListOf(WeekDayTag.FRIDAY),
				exercises = exercisesSetupSessionE
			)

			/* Setup Phase */
			val phaseSetup = GeneratorWorkoutPhase(
				nameRes = R.string.phase_name_first,
				descriptionRes = R.string.phase_description_first,
				periodLength = planedTime,
				workoutLevel = sessionLevel,
				daysSetups = arrayListOf(
					sessionSetupA,
					sessionSetupB,
					sessionSetupC,
					sessionSetupD,
					sessionSetupE
				)
			)


			/* Setup 6 */

			val exercisesSetupSessionF: MutableList<ExerciseSetup> = arrayListOf()

			// Phase two repeats phase one's muscle groups per weekday. It switches the leading
			// group to HIGH_LOAD on Monday, Tuesday, Thursday and Friday and raises some counts,
			// for example shoulders 1 to 2 and abs 2 to 3 on Monday.
			exercisesSetupSessionF.addAll(
				buildExerciseList(
					GroupTag.GROUP_CHEST,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel
				)
			)

			exercisesSetupSessionF.addAll(
				buildExerciseList(
					GroupTag.GROUP_SHOULDERS,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			exercisesSetupSessionF.addAll(
				buildExerciseList(
					GroupTag.GROUP_ABS,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			val sessionSetupF = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023783,
				daysOfWeek = arrayListOf(WeekDayTag.MONDAY),
				exercises = exercisesSetupSessionF
			)

			/* Setup 7 */

			val exercisesSetupSessionG: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionG.addAll(
				buildExerciseList(
					GroupTag.GROUP_LEG,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel
				)
			)

			exercisesSetupSessionG.addAll(
				buildExerciseList(
					GroupTag.GROUP_LEG_LAT,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			exercisesSetupSessionG.addAll(
				buildExerciseList(
					GroupTag.GROUP_CALVES,
					qtExercise = 1,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			val sessionSetupG = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023784,
				daysOfWeek = arrayListOf(WeekDayTag.TUESDAY),
				exercises = exercisesSetupSessionG
			)

			/* Setup 8 */

			val exercisesSetupSessionH: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionH.addAll(
				buildExerciseList(
					GroupTag.GROUP_BICEPS,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			exercisesSetupSessionH.addAll(
				buildExerciseList(
					GroupTag.GROUP_TRICEPS,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			val sessionSetupH = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023785,
				daysOfWeek = arrayListOf(WeekDayTag.WEDNESDAY),
				exercises = exercisesSetupSessionH
			)

			/* Setup 9 */

			val exercisesSetupSessionI: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionI.addAll(
				buildExerciseList(
					GroupTag.GROUP_BACK,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel
				)
			)

			exercisesSetupSessionI.addAll(
				buildExerciseList(
					GroupTag.GROUP_TRAPS,
					qtExercise = 1,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			exercisesSetupSessionI.addAll(
				buildExerciseList(
					GroupTag.GROUP_ABS,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			val sessionSetupI = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023786,
				daysOfWeek = arrayListOf(WeekDayTag.THURSDAY),
				exercises = exercisesSetupSessionI
			)

			/* Setup 10 */

			val exercisesSetupSessionJ: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionJ.addAll(
				buildExerciseList(
					GroupTag.GROUP_LEG,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel
				)
			)

			exercisesSetupSessionJ.addAll(
				buildExerciseList(
					GroupTag.GROUP_GLUTEOS,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			exercisesSetupSessionJ.addAll(
				buildExerciseList(
					GroupTag.GROUP_CALVES,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel
				)
			)

			val sessionSetupJ = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023787,
				daysOfWeek = arrayListOf(WeekDayTag.FRIDAY),
				exercises = exercisesSetupSessionJ
			)

			/* Setup Phase */
			val phaseSetupB = GeneratorWorkoutPhase(
				nameRes = R.string.phase_name_second,
				descriptionRes = R.string.phase_description_second,
				periodLength = planedTime,
				workoutLevel = sessionLevel,
				daysSetups = arrayListOf(
					sessionSetupF,
					sessionSetupG,
					sessionSetupH,
					sessionSetupI,
					sessionSetupJ
				)
			)

			// Phase three moves to MEDIUM through sessionLevel2. Monday drops to two groups (chest
			// and abs), and Wednesday grows to four (biceps, triceps, shoulders and forearms).
			val sessionLevel2 = WorkoutLevelTag.MEDIUM

			/* Setup 11 */

			val exercisesSetupSessionK: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionK.addAll(
				buildExerciseList(
					GroupTag.GROUP_CHEST,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel2
				)
			)

			exercisesSetupSessionK.addAll(
				buildExerciseList(
					GroupTag.GROUP_ABS,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel2
				)
			)

			val sessionSetupK = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023788,
				daysOfWeek = arrayListOf(WeekDayTag.MONDAY),
				exercises = exercisesSetupSessionK
			)

			/* Setup 12 */

			val exercisesSetupSessionL: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionL.addAll(
				buildExerciseList(
					GroupTag.GROUP_LEG,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel2
				)
			)

			exercisesSetupSessionL.addAll(
				buildExerciseList(
					GroupTag.GROUP_LEG_LAT,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel2
				)
			)

			exercisesSetupSessionL.addAll(
				buildExerciseList(
					GroupTag.GROUP_CALVES,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel2
				)
			)

			val sessionSetupL = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023789,
				daysOfWeek = arrayListOf(WeekDayTag.TUESDAY),
				exercises = exercisesSetupSessionL
			)

			/* Setup 13 */

			val exercisesSetupSessionM: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionM.addAll(
				buildExerciseList(
					GroupTag.GROUP_BICEPS,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel2
				)
			)

			exercisesSetupSessionM.addAll(
				buildExerciseList(
					GroupTag.GROUP_TRICEPS,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel2
				)
			)

			exercisesSetupSessionM.addAll(
				buildExerciseList(
					GroupTag.GROUP_SHOULDERS,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel2
				)
			)

			exercisesSetupSessionM.addAll(
				buildExerciseList(
					GroupTag.GROUP_FOREARMS,
					qtExercise = 1,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel2
				)
			)

			val sessionSetupM = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023790,
				daysOfWeek = arrayListOf(WeekDayTag.WEDNESDAY),
				exercises = exercisesSetupSessionM
			)

			/* Setup 14 */

			val exercisesSetupSessionN: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionN.addAll(
				buildExerciseList(
					GroupTag.GROUP_BACK,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel2
				)
			)

			exercisesSetupSessionN.addAll(
				buildExerciseList(
					GroupTag.GROUP_TRAPS,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel2
				)
			)

			exercisesSetupSessionN.addAll(
				buildExerciseList(
					GroupTag.GROUP_ABS,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel2
				)
			)

			val sessionSetupN = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023791,
				daysOfWeek = arrayListOf(WeekDayTag.THURSDAY),
				exercises = exercisesSetupSessionN
			)

			/* Setup 15 */

			val exercisesSetupSessionO: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionO.addAll(
				buildExerciseList(
					GroupTag.GROUP_LEG,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel2
				)
			)

			exercisesSetupSessionO.addAll(
				buildExerciseList(
					GroupTag.GROUP_GLUTEOS,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel2
				)
			)

			exercisesSetupSessionO.addAll(
				buildExerciseList(
					GroupTag.GROUP_CALVES,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.BEGINNER,
					workoutLevel = sessionLevel2
				)
			)

			val sessionSetupO = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023792,
				daysOfWeek = arrayListOf(WeekDayTag.FRIDAY),
				exercises = exercisesSetupSessionO
			)


			/* Setup Phase */
			val phaseSetupC = GeneratorWorkoutPhase(
				nameRes = R.string.phase_name_third,
				descriptionRes = R.string.phase_description_third,
				periodLength = planedTime,
				workoutLevel = sessionLevel2,
				daysSetups = arrayListOf(
					sessionSetupK,
					sessionSetupL,
					sessionSetupM,
					sessionSetupN,
					sessionSetupO
				)
			)

			/* Setup 16 */

			val sessionLevel3 = WorkoutLevelTag.MEDIUM

			// Phase four keeps MEDIUM in its own sessionLevel3, so its level can be changed
			// without touching phase three. It brings in PIRAMIDE for the leading group on Monday,
			// Wednesday and Thursday, and every other group uses HIGH_LOAD.
			val exercisesSetupSessionP: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionP.addAll(
				buildExerciseList(
					GroupTag.GROUP_CHEST,
					qtExercise = 4,
					exerciseLevel = ExperienceLevel.PIRAMIDE,
					workoutLevel = sessionLevel3
				)
			)

			exercisesSetupSessionP.addAll(
				buildExerciseList(
					GroupTag.GROUP_ABS,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel3
				)
			)

			val sessionSetupP = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023793,
				daysOfWeek = arrayListOf(WeekDayTag.MONDAY),
				exercises = exercisesSetupSessionP
			)

			/* Setup 17 */

			val exercisesSetupSessionQ: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionQ.addAll(
				buildExerciseList(
					GroupTag.GROUP_LEG,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel3
				)
			)

			exercisesSetupSessionQ.addAll(
				buildExerciseList(
					GroupTag.GROUP_LEG_LAT,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel3
				)
			)

			exercisesSetupSessionQ.addAll(
				buildExerciseList(
					GroupTag.GROUP_CALVES,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel3
				)
			)

			val sessionSetupQ = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023794,
				daysOfWeek = arrayListOf(WeekDayTag.TUESDAY),
				exercises = exercisesSetupSessionQ
			)

			/* Setup 18 */

			val exercisesSetupSessionR: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionR.addAll(
				buildExerciseList(
					GroupTag.GROUP_BICEPS,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.PIRAMIDE,
					workoutLevel = sessionLevel3
				)
			)

			exercisesSetupSessionR.addAll(
				buildExerciseList(
					GroupTag.GROUP_TRICEPS,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel3
				)
			)

			exercisesSetupSessionR.addAll(
				buildExerciseList(
					GroupTag.GROUP_SHOULDERS,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel3
				)
			)

			exercisesSetupSessionR.addAll(
				buildExerciseList(
					GroupTag.GROUP_FOREARMS,
					qtExercise = 1,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel3
				)
			)

			val sessionSetupR = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023795,
				daysOfWeek = arrayListOf(WeekDayTag.WEDNESDAY),
				exercises = exercisesSetupSessionR
			)

			/* Setup 19 */

			val exercisesSetupSessionS: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionS.addAll(
				buildExerciseList(
					GroupTag.GROUP_BACK,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.PIRAMIDE,
					workoutLevel = sessionLevel3
				)
			)

			exercisesSetupSessionS.addAll(
				buildExerciseList(
					GroupTag.GROUP_TRAPS,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel3
				)
			)

			exercisesSetupSessionS.addAll(
				buildExerciseList(
					GroupTag.GROUP_ABS,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel3
				)
			)

			val sessionSetupS = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023796,
				daysOfWeek = arrayListOf(WeekDayTag.THURSDAY),
				exercises = exercisesSetupSessionS
			)

			/* Setup 20 */

			val exercisesSetupSessionT: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionT.addAll(
				buildExerciseList(
					GroupTag.GROUP_LEG,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel3
				)
			)

			exercisesSetupSessionT.addAll(
				buildExerciseList(
					GroupTag.GROUP_GLUTEOS,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel3
				)
			)

			exercisesSetupSessionT.addAll(
				buildExerciseList(
					GroupTag.GROUP_CALVES,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel3
				)
			)

			val sessionSetupT = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023797,
				daysOfWeek = arrayListOf(WeekDayTag.FRIDAY),
				exercises = exercisesSetupSessionT
			)

			/* Setup Phase */
			val phaseSetupD = GeneratorWorkoutPhase(
				nameRes = R.string.phase_name_fourth,
				descriptionRes = R.string.phase_description_fourth,
				periodLength = planedTime,
				workoutLevel = sessionLevel3,
				daysSetups = arrayListOf(
					sessionSetupP,
					sessionSetupQ,
					sessionSetupR,
					sessionSetupS,
					sessionSetupT
				)
			)

			/* Setup 21 */

			val planedTime2 = PeriodLength.PERIOD_4_8_WEEKS
			// Phases five and six share sessionLevel4 (HIGH) and planedTime2 (PERIOD_4_8_WEEKS).
			// Phase five mixes SUPER_SERIE, PIRAMIDE and HIGH_LOAD.
			val sessionLevel4 = WorkoutLevelTag.HIGH

			val exercisesSetupSessionU: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionU.addAll(
				buildExerciseList(
					GroupTag.GROUP_CHEST,
					qtExercise = 4,
					exerciseLevel = ExperienceLevel.SUPER_SERIE,
					workoutLevel = sessionLevel4
				)
			)

			exercisesSetupSessionU.addAll(
				buildExerciseList(
					GroupTag.GROUP_ABS,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel4
				)
			)

			val sessionSetupU = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023798,
				daysOfWeek = arrayListOf(WeekDayTag.MONDAY),
				exercises = exercisesSetupSessionU
			)

			/* Setup 22 */

			val exercisesSetupSessionV: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionV.addAll(
				buildExerciseList(
					GroupTag.GROUP_LEG,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.PIRAMIDE,
					workoutLevel = sessionLevel4
				)
			)

			exercisesSetupSessionV.addAll(
				buildExerciseList(
					GroupTag.GROUP_LEG_LAT,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel4
				)
			)

			exercisesSetupSessionV.addAll(
				buildExerciseList(
					GroupTag.GROUP_CALVES,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel4
				)
			)

			val sessionSetupV = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023799,
				daysOfWeek = arrayListOf(WeekDayTag.TUESDAY),
				exercises = exercisesSetupSessionV
			)

			/* Setup 23 */

			val exercisesSetupSessionW: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionW.addAll(
				buildExerciseList(
					GroupTag.GROUP_BICEPS,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.SUPER_SERIE,
					workoutLevel = sessionLevel4
				)
			)

			exercisesSetupSessionW.addAll(
				buildExerciseList(
					GroupTag.GROUP_TRICEPS,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.PIRAMIDE,
					workoutLevel = sessionLevel4
				)
			)

			exercisesSetupSessionW.addAll(
				buildExerciseList(
					GroupTag.GROUP_SHOULDERS,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel4
				)
			)

			exercisesSetupSessionW.addAll(
				buildExerciseList(
					GroupTag.GROUP_FOREARMS,
					qtExercise = 1,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel4
				)
			)

			val sessionSetupW = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023800,
				daysOfWeek = arrayListOf(WeekDayTag.WEDNESDAY),
				exercises = exercisesSetupSessionW
			)

			/* Setup 24 */

			val exercisesSetupSessionX: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionX.addAll(
				buildExerciseList(
					GroupTag.GROUP_BACK,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.PIRAMIDE,
					workoutLevel = sessionLevel4
				)
			)

			exercisesSetupSessionX.addAll(
				buildExerciseList(
					GroupTag.GROUP_TRAPS,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel4
				)
			)

			exercisesSetupSessionX.addAll(
				buildExerciseList(
					GroupTag.GROUP_ABS,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel4
				)
			)

			val sessionSetupX = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023801,
				daysOfWeek = arrayListOf(WeekDayTag.THURSDAY),
				exercises = exercisesSetupSessionX
			)

			/* Setup 25 */

			val exercisesSetupSessionY: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionY.addAll(
				buildExerciseList(
					GroupTag.GROUP_LEG,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.PIRAMIDE,
					workoutLevel = sessionLevel4
				)
			)

			exercisesSetupSessionY.addAll(
				buildExerciseList(
					GroupTag.GROUP_GLUTEOS,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel4
				)
			)

			exercisesSetupSessionY.addAll(
				buildExerciseList(
					GroupTag.GROUP_CALVES,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel4
				)
			)

			val sessionSetupY = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023802,
				daysOfWeek = arrayListOf(WeekDayTag.FRIDAY),
				exercises = exercisesSetupSessionY
			)

			/* Setup Phase */
			val phaseSetupE = GeneratorWorkoutPhase(
				nameRes = R.string.phase_name_fifth,
				descriptionRes = R.string.phase_description_fifth,
				periodLength = planedTime2,
				workoutLevel = sessionLevel4,
				daysSetups = arrayListOf(
					sessionSetupU,
					sessionSetupV,
					sessionSetupW,
					sessionSetupX,
					sessionSetupY
				)
			)

			/* Setup 26 */

			val exercisesSetupSessionZ: MutableList<ExerciseSetup> = arrayListOf()

			// Phase six gives four SUPER_SERIE exercises to Monday's chest and abs and to the
			// leading leg and back groups on Tuesday, Thursday and Friday. Wednesday mixes
			// SUPER_SERIE, PIRAMIDE and HIGH_LOAD.
			exercisesSetupSessionZ.addAll(
				buildExerciseList(
					GroupTag.GROUP_CHEST,
					qtExercise = 4,
					exerciseLevel = ExperienceLevel.SUPER_SERIE,
					workoutLevel = sessionLevel4
				)
			)

			exercisesSetupSessionZ.addAll(
				buildExerciseList(
					GroupTag.GROUP_ABS,
					qtExercise = 4,
					exerciseLevel = ExperienceLevel.SUPER_SERIE,
					workoutLevel = sessionLevel4
				)
			)

			val sessionSetupZ = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023803,
				daysOfWeek = arrayListOf(WeekDayTag.MONDAY),
				exercises = exercisesSetupSessionZ
			)

			/* Setup 27 */

			val exercisesSetupSessionAA: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionAA.addAll(
				buildExerciseList(
					GroupTag.GROUP_LEG,
					qtExercise = 4,
					exerciseLevel = ExperienceLevel.SUPER_SERIE,
					workoutLevel = sessionLevel4
				)
			)

			exercisesSetupSessionAA.addAll(
				buildExerciseList(
					GroupTag.GROUP_LEG_LAT,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel4
				)
			)

			exercisesSetupSessionAA.addAll(
				buildExerciseList(
					GroupTag.GROUP_CALVES,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel4
				)
			)

			val sessionSetupAA = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023804,
				daysOfWeek = arrayListOf(WeekDayTag.TUESDAY),
				exercises = exercisesSetupSessionAA
			)

			/* Setup 28 */

			val exercisesSetupSessionBB: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionBB.addAll(
				buildExerciseList(
					GroupTag.GROUP_BICEPS,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.SUPER_SERIE,
					workoutLevel = sessionLevel4
				)
			)

			exercisesSetupSessionBB.addAll(
				buildExerciseList(
					GroupTag.GROUP_TRICEPS,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.PIRAMIDE,
					workoutLevel = sessionLevel4
				)
			)

			exercisesSetupSessionBB.addAll(
				buildExerciseList(
					GroupTag.GROUP_SHOULDERS,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel4
				)
			)

			exercisesSetupSessionBB.addAll(
				buildExerciseList(
					GroupTag.GROUP_FOREARMS,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.SUPER_SERIE,
					workoutLevel = sessionLevel4
				)
			)

			val sessionSetupBB = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023805,
				daysOfWeek = arrayListOf(WeekDayTag.WEDNESDAY),
				exercises = exercisesSetupSessionBB
			)

			/* Setup 29 */

			val exercisesSetupSessionCC: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionCC.addAll(
				buildExerciseList(
					GroupTag.GROUP_BACK,
					qtExercise = 4,
					exerciseLevel = ExperienceLevel.SUPER_SERIE,
					workoutLevel = sessionLevel4
				)
			)

			exercisesSetupSessionCC.addAll(
				buildExerciseList(
					GroupTag.GROUP_TRAPS,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel4
				)
			)

			exercisesSetupSessionCC.addAll(
				buildExerciseList(
					GroupTag.GROUP_ABS,
					qtExercise = 3,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel4
				)
			)

			val sessionSetupCC = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023806,
				daysOfWeek = arrayListOf(WeekDayTag.THURSDAY),
				exercises = exercisesSetupSessionCC
			)

			/* Setup 30 */

			val exercisesSetupSessionDD: MutableList<ExerciseSetup> = arrayListOf()

			exercisesSetupSessionDD.addAll(
				buildExerciseList(
					GroupTag.GROUP_LEG,
					qtExercise = 4,
					exerciseLevel = ExperienceLevel.SUPER_SERIE,
					workoutLevel = sessionLevel4
				)
			)

			exercisesSetupSessionDD.addAll(
				buildExerciseList(
					GroupTag.GROUP_GLUTEOS,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel4
				)
			)

			exercisesSetupSessionDD.addAll(
				buildExerciseList(
					GroupTag.GROUP_CALVES,
					qtExercise = 2,
					exerciseLevel = ExperienceLevel.HIGH_LOAD,
					workoutLevel = sessionLevel4
				)
			)

			val sessionSetupDD = GeneratorWorkoutDay(
				idWorkout = random.nextInt().toString(),
				nameRes = 2132023807,
				daysOfWeek = arrayListOf(WeekDayTag.FRIDAY),
				exercises = exercisesSetupSessionDD
			)

			/* Setup Phase */
			val phaseSetupF = GeneratorWorkoutPhase(
				nameRes = R.string.phase_name_sixth,
				descriptionRes = R.string.phase_description_sixth,
				periodLength = planedTime2,
				workoutLevel = sessionLevel4,
				daysSetups = arrayListOf(
					sessionSetupZ,
					sessionSetupAA,
					sessionSetupBB,
					sessionSetupCC,
					sessionSetupDD
				)
			)

			// The division takes its name and description from the division_*_first resources and
			// lists the phases in the order they were built.
			return GeneratorWorkoutDivision(
				nameWorkoutRes = R.string.division_name_first,
				descriptionRes = R.string.division_description_first,
				maxDaysSession = maxDaysSession,
				basedMuscleAndSubGroup = focus,
				workoutPhases = arrayListOf(
					phaseSetup,
					phaseSetupB,
					phaseSetupC,
					phaseSetupD,
					phaseSetupE,
					phaseSetupF,
				)
			)
		}

		/**
		 * Parses a COLLADA (.dae) file into mesh items: geometries, materials, scene instances,
		 * textures, skinning data, joints and animation. Each stage logs its own errors and
		 * loading goes on with the next stage; a failure while loading the geometries returns
		 * an empty list.
		 */
		@JvmStatic
		fun loadColladaMeshes(
			fileUri: URI,
			listener: ModelLoadListener
		): List<ItemModel> {
			// items and tmpMeshData stay index-aligned: tmpMeshData[i] is the parsed mesh behind
			// items[i], and this includes clones appended in the instance stage. geometries
			// matches the first geometries.size entries of both lists. Later stages pair the lists
			// by index, so adding to one list without the other would apply skinning and animation
			// to the wrong mesh.
			val items = ArrayList<ItemModel>() // Mesh data list
			val tmpMeshData = ArrayList<SkinMesh>()

			var inputStream: InputStream

			try {
				// If the stream cannot be opened, the listener hears nothing and the caller gets
				// an empty list.
				inputStream = ModelStreams.openUri(fileUri)
			} catch (e: Exception) {
				// Only this early return skips every status message; from here on each stage
				// reports its name through listener.onStatus before it runs.
				Log.e("ColladaLoaderTask", "Problem loading model", e)

				// No item loaded
				return items
			}

			try {
				Log.i("ColladaLoaderTask", "Parsing file... $fileUri")
				listener.onStatus("Loading file...")

				// Load the Document
				val document = app.util5.AppUtils.parseColladaStream(inputStream)!!
				// The parsed document is forced non-null, so a null parse throws into the outer
				// catch and returns the still empty list. The authoring tool is optional: a
				// missing element anywhere in the asset, contributor, authoring_tool chain is
				// caught and yields null, and that value is passed to every mesh.
				val authoringTool = try {
					document.child("asset").child("contributor").child("authoring_tool")
						.text().also { Log.i("ColladaLoaderTask", "authoring_tool: $it") }
				} catch (e: Exception) {
					null
				}

				Log.i(
					"ColladaLoaderTask",
					"--------------------------------------------------"
				)
				Log.i("ColladaLoaderTask", "Loading visual nodes...")
				Log.i(
					"ColladaLoaderTask",
					"--------------------------------------------------"
				)

				listener.onStatus("Loading visual nodes...")

				// skinRoots stays null if the visual scene cannot be parsed. The geometry stage
				// checks for null, but the instance, joint and animation stages dereference it
				// with !!. Each of those stages then throws inside its own try once it reaches a
				// mesh, logs the error, and leaves the meshes as the earlier stages built them.
				var skinRoots: HashMap<String?, SkinRoot>? = null
				try {
					val loader = SceneLoader(document)
					skinRoots = loader.parseRoots()
				} catch (e: Exception) {
					Log.e("ColladaLoaderTask", "Error loading visual scene", e)
				}


				Log.i(
					"ColladaLoaderTask",
					"--------------------------------------------------"
				)
				Log.i("ColladaLoaderTask", "Loading geometries...")
				Log.i(
					"ColladaLoaderTask",
					"--------------------------------------------------"
				)
				listener.onStatus("Loading geometries...")


				// Reads and applies the triangle data from the COLLADA document
				val geometries = ArrayList<SkinMesh>()
				try {
					document.child("library_geometries")
					val geometryLoader = GeometryLoader()

					val geoList = document.child("library_geometries").children("geometry")

					// Traverse the geometry objects
					for (g in geoList.indices) {
						// Per-geometry progress such as "Loading geometries... 2 / 5" is sent only
						// when there is more than one geometry.
						if (geoList.size > 1) {
							listener.onStatus("Loading geometries... " + (g + 1) + " / " + geoList.size)
						}
						val geometry = geoList[g]
						val meshData = geometryLoader.loadGeometry(geometry)

						// When the loader returns null for a geometry, that geometry is left out
						// of geometries, tmpMeshData and items alike, which keeps the three lists
						// aligned.
						if (meshData != null) {
							geometries.add(meshData)
							tmpMeshData.add(meshData)

							// Create the mesh data object
							val mesh = AnimatedMesh(meshData.positionBuffer())
							mesh.setAuthoringTool(authoringTool)

							mesh.id = meshData.meshId()


							mesh.setPositions(meshData.positionBuffer())
							mesh.setNormals(meshData.normalBuffer())
							mesh.setIndices(meshData.indexBuffer())

							// Add texture data
							mesh.setTextures(meshData.textures)
							mesh.commit()
							mesh.finalizeBuffers()


							if (skinRoots != null) {
								// A mesh looks up its skin root by its own id and falls back to
								// the root stored under "default". Every later stage repeats the
								// same two-step lookup.
								var skinRoot = skinRoots[meshData.meshId()]
								if (skinRoot == null) {
									skinRoot = skinRoots["default"]
								}

								// Only a joint found for the mesh id gives the mesh a joint id and
								// bind transform here. Meshes without one keep their defaults
								// until the instance stage.
								val joint = skinRoot?.findJoint(meshData.meshId())
								if (joint != null) {
									Log.d(
										"ColladaLoaderTask",
										"Mesh joint found. id: " + joint.id + ", bindTransform: " + Arrays.toString(
											joint.bindTransform
										)
									)
									mesh.setJointId(joint.id)
									mesh.setJointTransform(joint.bindTransform)
								}
							}

							// Gives mesh data back to client application
							listener.onItemLoaded(mesh)
							// The listener receives each mesh as soon as it is built. Later stages
							// go on changing the same object: materials, joint transforms,
							// skinning and animation.
							items.add(mesh)
						}
					}
				} catch (e: Exception) {
					// A failure in this stage ends the whole load. Meshes already handed to the
					// listener are not in the returned empty list. If closing the stream also
					// fails, the items collected so far are returned instead.
					Log.e("ColladaLoaderTask", "Error loading geometries", e)
					val empty = emptyList<ItemModel>()
					try {
						inputStream.close()
					} catch (closeError: Exception) {
						Log.e("ColladaLoaderTask", "Problem loading model", closeError)
						return items
					}
					return empty
				}


				Log.i(
					"ColladaLoaderTask",
					"--------------------------------------------------"
				)
				Log.i("ColladaLoaderTask", "Loading materials...")
				Log.i(
					"ColladaLoaderTask",
					"--------------------------------------------------"
				)
				listener.onStatus("Loading materials...")

				// Read material-effect-image relations
				try {
					// Materials
					val materials = document.child("library_materials")

					// Effects
					val effects = document.child("library_effects")

					// Images
					val images = document.child("library_images")

					// Load materials into geometries
					val materialLoader = SceneLoader(
						materials, effects, images
					)

					// Materials are bound to geometries[i] and copied to items[i]. This works
					// because no clones exist yet, so both lists still hold the same meshes in the
					// same order.
					for (i in geometries.indices) {
						val meshData = geometries[i]
						val mesh = items[i]

						materialLoader.bindMaterials(meshData)
						mesh.setMaterialBinding(meshData.materialBinding())
					}
				} catch (e: Exception) {
					Log.e("ColladaLoaderTask", "Error loading materials", e)
				}


				Log.i(
					"ColladaLoaderTask",
					"--------------------------------------------------"
				)
				Log.i("ColladaLoaderTask", "Loading visual scene...")
				Log.i(
					"ColladaLoaderTask",
					"--------------------------------------------------"
				)
				listener.onStatus("Loading visual scene...")


				try {
					val materials = document.child("library_materials")
					val effects = document.child("library_effects")
					val images = document.child("library_images")
					val sceneLoader = SceneLoader(materials, effects, images)


					//link roots to instances of meshes
					for (i in geometries.indices) {
						val meshData = geometries[i]
						// The first pass binds every geometry to its scene instance before the
						// second pass reads joints. If skinRoots is null, the !! throws here and
						// the rest of this stage is skipped.
						var skinRoot = skinRoots!![meshData.meshId()]
						if (skinRoot == null) {
							skinRoot = skinRoots["default"]
						}
						sceneLoader.bindInstance(meshData, skinRoot)
					}

					Log.d("ColladaLoaderTask", "Loading instance geometries...")

					for (i in geometries.indices) {
						val meshData = geometries[i]
						val mesh = items[i] as AnimatedMesh

						var skinRoot = skinRoots!![meshData.meshId()]
						if (skinRoot == null) {
							skinRoot = skinRoots["default"]
						}
						// A mesh with neither its own root nor a "default" root keeps the
						// transform the geometry stage gave it.
						if (skinRoot == null) continue

						//Scene may contain multiple joints or instances for an imported object
						val jointList = skinRoot.jointMap().jointsFor(meshData.meshId())
						if (jointList.isEmpty()) {
							Log.d(
								"ColladaLoaderTask",
								"No joint linked to mesh: " + meshData.meshId()
							)
							continue
						}
						// With one joint, the existing mesh takes that joint's bind transform.
						// With several, the mesh takes the first joint's transform and each
						// further joint gets a clone.
						if (jointList.size == 1) { //use just one joint
							mesh.setJointTransform(jointList.get(0).bindTransform)
							continue
						}

						Log.i(
							"ColladaLoaderTask",
							"Found multiple instances for mesh: " + meshData.meshId() + ". Total: " + jointList.size
						)
						//add an instance for each joint, the first one reuses the mesh

						for (j in jointList.indices) {
							val joint = jointList[j]
							if (j == 0) {
								//already a mesh instance - just add transform
								mesh.setJointTransform(joint.bindTransform)
							} else {
								Log.i(
									"ColladaLoaderTask",
									"Cloning mesh for joint: " + joint.id
								)
								//new mesh instance
								val mesh2 = mesh.clone()
								// A clone of mesh "body" made for joint "hand" gets the id
								// "body_instance_hand".
								mesh2.id = mesh.getId() + "_instance_" + joint.id
								mesh2.setJointTransform(joint.bindTransform)

								listener.onItemLoaded(mesh2)
								items.add(mesh2)
								// The cloned parsed mesh goes into tmpMeshData in step with items,
								// so the skinning, joint and animation loops below also reach the
								// clones. geometries is not extended, so the material and texture
								// stages only handle the original geometries.
								tmpMeshData.add(meshData.clone())
							}
						}
					}
				} catch (e: Exception) {
					Log.e("ColladaLoaderTask", "Error loading visual scene", e)
				}

				Log.i(
					"ColladaLoaderTask",
					"--------------------------------------------------"
				)
				Log.i("ColladaLoaderTask", "Loading textures...")
				Log.i(
					"ColladaLoaderTask",
					"--------------------------------------------------"
				)
				listener.onStatus("Loading textures...")

				try {
					// Textures are read for each original geometry. An image without a path is
					// skipped, and a failed read is logged before moving on to the next texture.
					for (meshData in geometries) {
						for (textureData in meshData.textures) {
							val surfaceImage = textureData.image()
							if (surfaceImage == null) continue

							val texturePath = surfaceImage.path
							if (texturePath == null) continue

							try {
								Log.i("ColladaLoaderTask", "Reading texture file... $texturePath")
								// use closes the texture stream even when reading it throws.
								ModelStreams.openFile(texturePath).use { textureInputStream ->
									val data = textureInputStream.readBytes()
									surfaceImage.setData(data)
									Log.i(
										"ColladaLoaderTask",
										"Texture linked... " + surfaceImage.data().size + " (bytes)"
									)
								}
							} catch (e: Exception) {
								Log.e(
									"ColladaLoaderTask",
									"Error reading texture file: " + e.message
								)
							}
						}
					}
				} catch (e: Exception) {
					Log.e("ColladaLoaderTask", "Error loading materials", e)
				}


				// Set only when the document has skinning controllers
				var skinControllers: HashMap<String?, SkinController?>? = null
				Log.i(
					"ColladaLoaderTask",
					"--------------------------------------------------"
				)
				Log.i("ColladaLoaderTask", "Loading skinning data...")
				Log.i(
					"ColladaLoaderTask",
					"--------------------------------------------------"
				)

				try {
					val controllersNode = document.child("library_controllers")
					// If the library_controllers node is missing, or has no controller children,
					// skinControllers stays null and the skinning step below is skipped.
					if ((controllersNode == null) || controllersNode.children("controller")
							.isEmpty()
					) {
						Log.i(
							"ColladaLoaderTask",
							"No skinning data available"
						)
					} else {
						listener.onStatus("Loading skinning data...")
						skinControllers = TaskWrapper(controllersNode, 13).parseSkinControllers()
					}
				} catch (e: Exception) {
					Log.e("ColladaLoaderTask", "Error loading skinning data", e)
				}


				// Apply skinning data to the meshes that have a controller
				if (skinControllers != null) {
					try {
						// The loop runs over tmpMeshData, so each clone gets the controller
						// registered for its source mesh id. Meshes without a controller are left
						// unskinned.
						for (i in tmpMeshData.indices) {
							val sourceMesh = tmpMeshData[i]

							val controller = skinControllers[sourceMesh.meshId()]
							if (controller == null) continue

							val targetMesh = items[i] as AnimatedMesh
							sourceMesh.setSkinSource(controller.source())
							targetMesh.setSkinning(sourceMesh.skinning())
						}
					} catch (e: Exception) {
						Log.e("ColladaLoaderTask", "Error loading skinning data", e)
					}
				}

				// The loader is built once. hasAnimations is checked before both the joint stage
				// and the animation stage, so joint data is only loaded for animated documents.
				val animationLoader = AnimationLoader(document)
				try {
					if (animationLoader.hasAnimations()) {
						Log.i(
							"ColladaLoaderTask",
							"--------------------------------------------------"
						)
						Log.i("ColladaLoaderTask", "Loading joints...")
						Log.i(
							"ColladaLoaderTask",
							"--------------------------------------------------"
						)
						listener.onStatus("Loading joints...")
						document.child("library_visual_scenes").child("visual_scene")
						document.child("library_geometries")

						// linkRoots runs once before the per-mesh loop. skinControllers can be
						// null here when the document has no controllers, and each per-mesh call
						// then receives a null controller.
						SceneLoader.linkRoots(skinControllers, skinRoots)
						for (i in tmpMeshData.indices) {
							val meshData = tmpMeshData[i]
							val meshTarget = items[i] as AnimatedMesh


							var skinRoot = skinRoots!![meshData.meshId()]
							if (skinRoot == null) {
								skinRoot = skinRoots["default"]
							}

							TaskWrapper.loadSkinningData(
								meshData,
								skinControllers?.get(meshData.meshId()), skinRoot
							)


							// The skin indices and weights are read from meshData only after both
							// loadSkinningData and loadSkinningArrays have run on it.
							TaskWrapper.loadSkinningArrays(meshData)


							meshTarget.setSkinIndices(meshData.skinIndices())
							meshTarget.setSkinWeights(meshData.skinWeights())

							Log.d(
								"ColladaLoader",
								"Loaded skinning data: jointIds: " + (meshData.jointIds?.size ?: 0) + ", weights: " + (meshData.weights?.size ?: 0)
							)
						}
					}
				} catch (e: Exception) {
					Log.e("ColladaLoaderTask", "Error updating joint data", e)
				}


				// Read animations only when the document has any
				try {
					if (animationLoader.hasAnimations()) {
						Log.i(
							"ColladaLoaderTask",
							"--------------------------------------------------"
						)
						Log.i("ColladaLoaderTask", "Loading animation... ")
						Log.i(
							"ColladaLoaderTask",
							"--------------------------------------------------"
						)

						// Update listener
						listener.onStatus("Loading animation...")

						val animation = animationLoader.loadAnimations()


						for (i in tmpMeshData.indices) {
							val meshData = tmpMeshData[i]
							val mesh = items[i] as AnimatedMesh

							var skinRoot = skinRoots!![meshData.meshId()]
							if (skinRoot == null) {
								skinRoot = skinRoots["default"]
							}

							//Add animation data
							mesh.setRoot(skinRoot)
							mesh.setAnimation(animation)
							// Once the mesh has its root and animation, the bind transform set in
							// the earlier stages is cleared.
							mesh.setJointTransform(null)
						}
					}
				} catch (ex: Exception) {
					Log.e("ColladaLoaderTask", "Error loading animation", ex)
				}


				// An empty result is only logged; the method still returns normally.
				if (items.isEmpty()) Log.e(
					"ColladaLoaderTask",
					"Mesh data list empty. Did you exclude any model in GeometryLoader.java?"
				)

				Log.i(
					"ColladaLoaderTask",
					"Loading model finished. Objects: " + items.size
				)
			} catch (t: Throwable) {
				// Any Throwable that escapes the stages closes the stream, and a failure while
				// closing is attached to it as suppressed. An Exception is logged and the meshes
				// gathered so far are returned; an Error is rethrown.
				try {
					inputStream.close()
				} catch (x: Throwable) {
					t.addSuppressed(x)
				}
				if (t is Exception) {
					Log.e("ColladaLoaderTask", "Problem loading model", t)
					return items
				} else throw t
			}

			try {
				// On the normal path the stream is closed here. A close failure is logged and does
				// not change the result.
				inputStream.close()
			} catch (e: Exception) {
				Log.e("ColladaLoaderTask", "Problem loading model", e)
			}

			return items
		}


		/**
		 * Reads a log file's kind from its name and its header fields from the stored JSON.
		 */
		@JvmStatic
		fun readLogFileInfo(file: File): CrashLogEntry {
			val info = CrashLogEntry()

			val fileName = file.name

			info.fileName = fileName

			// The prefixes are tested in this order and match the names that createErrorReport and
			// createAnrReport build. A name with the "Unknown" prefix, or any other name, gives
			// LogKind.Unknown.
			if (fileName.startsWith("crash_log_")) {
				info.kind = LogKind.CrashReport
			} else if (fileName.startsWith("shield_log_")) {
				info.kind = LogKind.CrashShield
			} else if (fileName.startsWith("thread_check_log_")) {
				info.kind = LogKind.ThreadCheck
			} else if (fileName.startsWith("analysis_log_")) {
				info.kind = LogKind.Analysis
			} else if (fileName.startsWith("anr_log_")) {
				info.kind = LogKind.AnrReport
			} else {
				info.kind = LogKind.Unknown
			}

			// The JSON is looked up by file name alone through AppUtils.readJsonFromCache, not by
			// the File's path. When the lookup gives null, only fileName and kind are filled in.
			val root: JSONObject? = AppUtils.readJsonFromCache(fileName)
			if (root != null) {
				// Missing fields fall back to 0 for timestamp, to null for the three strings and
				// to null for feature_names.
				info.timestamp = root.optLong("timestamp", 0)
				info.appVersion = root.optString("app_version", null)
				info.reason = root.optString("reason", null)
				info.callstack = root.optString("callstack", null)
				info.featureNames = root.optJSONArray("feature_names")
			}

			return info
		}


		@JvmStatic
		fun ImagePickerConfig.showChoiceDialog(
			context: Context,
			onResult: (android.content.Intent) -> Unit
		) {
			// The layout is inflated with no parent, so layout parameters from its root element
			// are not applied until a container adds it.
			val dialogView: View = LayoutInflater.from(context).inflate(R.layout.dialog_image_picker_choice, null, false)
			// missingId always holds the id about to be looked up, so when a lookup gives null,
			// the NullPointerException at the end names that id. The camera option is looked up
			// before the gallery option.
			var missingId = R.id.optionCamera
			val btnCamera = com.bumptech.glide.e_2.o(dialogView, R.id.optionCamera) as LinearLayout?
			if (btnCamera != null) {
				missingId = R.id.optionGallery
				val btnGallery = com.bumptech.glide.e_2.o(dialogView, R.id.optionGallery) as LinearLayout?
				if (btnGallery != null) {
					// The inflated root must itself be a LinearLayout, or the cast throws
					// ClassCastException.
					val binding = EndDialogListener(
						dialogView as LinearLayout,
						btnCamera,
						btnGallery
					)

					val dialog = AlertDialogBuilder(context, R.style.Theme_GymWorkoutPlanner_AlertDialog).apply {
						setTitle(R.string.dialog_image_picker_title)
						setView(binding.root)
						setNegativeButton(2132017247, DismissClickListener(5))
					}.create()

					// The dialog is shown before the click listeners are attached. Both listeners
					// get this config, the callback and the dialog, and differ only in the last
					// argument: 0 for camera, 1 for gallery.
					dialog.show()

					btnCamera.setOnClickListener(PickerOptionListener(this, onResult, dialog, 0))
					btnGallery.setOnClickListener(PickerOptionListener(this, onResult, dialog, 1))
					return
				}
			}
			// Reached only when one of the two option views was not found.
			val resourceName = dialogView.resources.getResourceName(missingId)
			throw NullPointerException("Missing required view with ID: " + resourceName)
		}

		/**
		 * Lowers the outstanding request count by the number just produced, and retries until
		 * compareAndSet succeeds against concurrent updates. Long.MAX_VALUE means unbounded and is
		 * never lowered. For example, requested 10 with current 3 gives 7. Requested 2 with
		 * current 5 gives -3, which is passed as an IllegalStateException to c_2.u and then stored
		 * as 0.
		 */
		@JvmStatic
		fun produceRequested(
			requested: AtomicLong,
			current: Long,
		) {
			while (true) {
				val curr = requested.get()
				if (curr == Long.MAX_VALUE) {
					break
				}

				var next = curr - current
				if (next < 0) {
					com.bumptech.glide.c_2.u(IllegalStateException("More produced than requested: $next"))
					next = 0
				}
				if (requested.compareAndSet(curr, next)) {
					break
				}
			}
		}

		/**
		 * Rounds weight according to weight increment preference
		 *
		 * @param weight the raw weight value to round
		 * @param step weight increment step
		 * @param unitType weight unit type
		 * @return the rounded weight value according to user preferences
		 */
		@JvmStatic
		fun roundWeight(weight: Float, step: WeightStep, unitType: String): Float {
			// Only the exact string "kg" selects the first table, and any other unit string uses
			// the second. Both tables round up, never down, to a multiple chosen by the step's
			// ordinal. Any ordinal above 6 throws NoWhenBranchMatchedException.
			return if (unitType == "kg") {
				when (step.ordinal) {
					// Rounds up to a multiple of 5: 62.3 gives ceil(12.46) = 13, times 5 = 65.
					0, 4 -> {
						ceil(weight / 5) * 5
					}

					1, 5 -> {
						ceil(weight / 2) * 2
					}

					// Rounds up to a half: 62.3 doubled is 124.6, ceil gives 125, and halving
					// gives 62.5.
					2 -> {
						ceil(weight * 2) / 2
					}

					3, 6 -> {
						ceil(weight)
					}

					else -> throw NoWhenBranchMatchedException()
				}
			} else {
				// The same ordinals map to different multiples here: 0 and 4 give 10, 1 and 5 give
				// 5, 2 and 6 give whole units, and 3 gives 2.5. So ordinals 2, 3 and 6 behave
				// differently from the kg table.
				when (step.ordinal) {
					0, 4 -> {
						ceil(weight / 10) * 10
					}

					1, 5 -> {
						ceil(weight / 5) * 5
					}

					2, 6 -> {
						ceil(weight)
					}

					3 -> {
						// 101 gives ceil(40.4) = 41, and 41 times 2.5 gives 102.5.
						ceil(weight / 2.5f) * 2.5f
					}

					else -> throw NoWhenBranchMatchedException()
				}
			}
		}

		/**
		 * Calculates the working weight for the given reps from the 1RM with Brzycki's formula
		 */
		@JvmStatic
		fun calculateWeightForRpe(
			context: Context,
			idUserExercise: String,
			reps: Int,
			exerciseType: Int,
			oneMaxRepWeight: Float,
			unitType: String
		): Float {
			// One rep returns the 1RM exactly as given, with no rounding.
			if (reps == 1) {
				return oneMaxRepWeight
			}
			// The factor drops by 0.0278 per rep: 0.9722 at 2 reps, 0.7498 at 10.
			val rawWeight = oneMaxRepWeight * (1.0278f - reps * 0.0278f)

			// Example: a 1RM of 100 at 5 reps gives 100 * 0.8888 = 88.88, and a kg step of ordinal
			// 0 turns that into 90. Zero reps give 1.0278 times the 1RM, and from 37 reps the
			// factor is below zero. exerciseType -1 skips the step lookup: the raw value is
			// rounded up to a whole number when idUserExercise is non-empty, and -1f is returned
			// otherwise.
			return when (exerciseType) {
				-1 -> {
					if (idUserExercise.isNotEmpty()) {
						ceil(rawWeight)
					} else -1f
				}

				else -> {
					roundWeight(rawWeight, AppUtils.getExerciseType(exerciseType, context), unitType)
				}
			}
		}

		/**
		 * Calculates the working weight for RIR based on the 1RM calculation
		 *
		 * @param oneMaxRepWeight The user's calculated 1RM
		 * @param reps The number of repetitions
		 * @return The working weight for the given RIR
		 */
		@JvmStatic
		fun calculateWeightForRir(
			context: Context,
			idUserExercise: String,
			reps: Int,
			exerciseType: Int,
			oneMaxRepWeight: Float,
			unitType: String
		): Float {
			// For 1 rep, return the actual weight
			if (reps == 1) {
				return oneMaxRepWeight
			}
			// The weight is scaled by (1 + reps / 30)
			val repsFactor = 1 + (reps / 30.0f)
			// Example: a 1RM of 100 at 10 reps gives 1.3333 * 100 = 133.33, which is above the
			// 1RM. A kg step of ordinal 1 rounds it up to 134. Zero reps leave the 1RM unchanged.
			val rawWeight = repsFactor * oneMaxRepWeight

			// exerciseType -1 works as in calculateWeightForRpe: ceil when idUserExercise is
			// non-empty, else -1f.
			return when (exerciseType) {
				-1 -> {
					if (idUserExercise.isNotEmpty()) {
						ceil(rawWeight)
					} else -1f
				}

				else -> {
					roundWeight(rawWeight, AppUtils.getExerciseType(exerciseType, context), unitType)
				}
			}
		}


		/**
		 * Create a custom anr report
		 */
		@JvmStatic
		fun createAnrReport(
			reason: String?,
			callstack: String?,
		): CrashLogEntry {

			val entry = CrashLogEntry().apply {
				this.kind = LogKind.AnrReport
			}

			// With no context, or when the package lookup throws NameNotFoundException, appVersion
			// stays null.
			val context = AppContextProvider.getContext()

			val appVersion = context?.let {
				try {
					context
						.packageManager
						.getPackageInfo(it.packageName, 0)
						?.versionName
				} catch (e: PackageManager.NameNotFoundException) {
					null
				}
			}

			entry.appVersion = appVersion
			entry.reason = reason
			entry.callstack = callstack
			// The timestamp counts whole seconds, so a timestamp of 1000 gives
			// "anr_log_1000.json", and two reports made in the same second get the same file name.
			entry.timestamp = System.currentTimeMillis() / 1000L

			entry.fileName = StringBuffer("anr_log_")
				.append(entry.timestamp.toString())
				.append(".json")
				.toString()

			return entry
		}


		/**
		 * Creates a log entry of the given kind for a throwable, with the app version,
		 * the reason, the stack traces of the cause chain as a JSON array and the file name.
		 */
		@JvmStatic
		fun createErrorReport(
			throwable: Throwable?,
			kind: LogKind
		): CrashLogEntry {

			val entry = CrashLogEntry().also {
				it.kind = kind
			}

			val context = AppContextProvider.getContext()

			val appVersion = context?.let {
				try {
					context
						.packageManager
						.getPackageInfo(it.packageName, 0)
						?.versionName
				} catch (e: PackageManager.NameNotFoundException) {
					null
				}
			}

			entry.appVersion = appVersion

			// A null throwable leaves both reason and callstack null but still yields a
			// timestamped entry. Otherwise the reason is the direct cause's toString when there is
			// one, not the root of the chain, and falls back to the throwable's own toString.
			val reason: String? = when {
				throwable == null -> null
				throwable.cause == null -> throwable.toString()
				else -> throwable.cause.toString()
			}

			// The callstack is a JSON array string of frames, first from the throwable and then
			// from each cause in turn, for example ["a.B.c(B.java:1)","d.E.f(E.java:2)"]. The walk
			// stops at a null cause or at a throwable whose cause is that same object.
			val archives = throwable?.let {
				JSONArray().apply {
					var current: Throwable? = it
					var prev: Throwable? = null
					while (current != null) {
						if (current === prev) {
							break
						}

						current.stackTrace.forEach { frame ->
							put(frame.toString())
						}

						prev = current
						current = current.cause
					}
				}.toString()
			}

			entry.reason = reason

			entry.callstack = archives

			entry.timestamp = System.currentTimeMillis() / 1000L

			// Kinds without a listed prefix give names starting with "Unknown", which
			// readLogFileInfo maps back to LogKind.Unknown.
			entry.fileName = StringBuffer(
				when (kind) {
					LogKind.CrashReport -> "crash_log_"
					LogKind.CrashShield -> "shield_log_"
					LogKind.Analysis -> "analysis_log_"
					LogKind.ThreadCheck -> "thread_check_log_"
					LogKind.AnrReport -> "anr_log_"
					else -> "Unknown"
				}
			)
				.append(entry.timestamp.toString())
				.append(".json")
				.toString()

			return entry
		}


		/**
		 * startIndex + 3 must lie inside bytes, or the array access throws. Example: 00 00 01 02
		 * gives 258. Masking each byte with 0xFF stops sign extension, so FF FF FF FF gives
		 * 4294967295 rather than -1.
		 */
		@JvmStatic
		fun readUint32(startIndex: Int, bytes: ByteArray): Long { // Read 4 bytes big-endian (as unsigned)
			return (((bytes[startIndex].toLong() and 0xFF) shl 24)
					or ((bytes[startIndex + 1].toLong() and 0xFF) shl 16)
					or ((bytes[startIndex + 2].toLong() and 0xFF) shl 8)
					or (bytes[startIndex + 3].toLong() and 0xFF))
		}


		/**
		 * Ensures that an argument expression is true.
		 */
		@JvmStatic
		fun checkArgument(expression: Boolean, errorMessage: String?) {
			if (!expression) {
				throw IllegalArgumentException(errorMessage)
			}
		}

		/**
		 * Throws IllegalArgumentException, with no message, for any negative number; zero passes.
		 */
		@JvmStatic
		fun checkNonNegative(number: Int) {
			if (number < 0) {
				throw IllegalArgumentException()
			}
		}

		/** Ensures that an object reference is not null. */
		@JvmStatic
		fun checkNotNull(reference: Any?, errorMessage: String?) {
			if (reference == null) {
				throw NullPointerException(errorMessage)
			}
		}



		/**
		 * With no pending throwable, a failure while closing propagates to the caller. With one,
		 * the close failure is attached to it as suppressed and swallowed, leaving the caller to
		 * rethrow the original. A null closeable does nothing.
		 */
		@JvmStatic
		fun closeWithSuppressed(
			closeable: Closeable?,
			thrown: Throwable?,
		) {
			if (closeable != null) {
				if (thrown == null) {
					closeable.close()
				} else {
					try {
						closeable.close()
					} catch (ignored: Throwable) {
						thrown.addSuppressed(ignored)
					}
				}
			}
		}


		/**
		 * Converts a WOFF 1.0 font into a plain sfnt (OpenType/TrueType) font, inflating the
		 * compressed tables.
		 */
		@JvmStatic
		fun decodeWoff(bytes: ByteArray): ByteArray {
			// The fixed header read below spans 44 bytes, so shorter input is rejected before any
			// header index can go out of range.
			if (bytes.size < 44) {
				throw IllegalArgumentException()
			}

			// The first four bytes must equal the fixed signature value, and the length field at
			// offset 8 must equal the actual array size.
			if (readUint32(0, bytes) != 0x774F4646L) {
				throw IllegalArgumentException()
			}

			val flavor = ByteArray(4)
			// flavor is copied unchanged into the first four bytes of the output header.
			System.arraycopy(bytes, 4, flavor, 0, flavor.size)

			val declaredLength = readUint32(8, bytes)
			if (declaredLength != bytes.size.toLong()) {
				throw IllegalArgumentException()
			}

			val numTables = ByteArray(2)
			System.arraycopy(bytes, 12, numTables, 0, numTables.size)

			// The two bytes at offsets 14 and 15 must both be zero.
			val reserved = (((bytes[14].toInt() and 0xFF) shl 8) or (bytes[15].toInt() and 0xFF))
			if (reserved != 0) {
				throw IllegalArgumentException()
			}

			// This value sizes the output array, so it has to fit in an Int.
			val totalSfntSize = readUint32(16, bytes)
			if (totalSfntSize > Int.MAX_VALUE) {
				throw IllegalArgumentException()
			}

			// Compute binary search header field values.
			val numTablesShort = ((numTables[0].toInt() and 0xFF) shl 8) or
					(numTables[1].toInt() and 0xFF)
			var searchRange = -1
			var entrySelector = -1

			// Finds the smallest i with 2^(i+1) > numTables, so 2^i is the largest power of two
			// not above the table count. searchRange is then 16 * 2^i. Example: 10 tables give i =
			// 3, searchRange 128, entrySelector 3, and later rangeShift 160 - 128 = 32.
			for (i in 0..16) {
				if ((2.0.pow((i + 1).toDouble())).toInt() > numTablesShort) {
					searchRange = (2.0.pow((i + 4).toDouble())).toInt()
					entrySelector = i
					break
				}
			}

			if (entrySelector < 0) {
				throw IllegalArgumentException()
			}

			// Each WOFF directory entry holds five 4-byte fields, 20 bytes in all, after the
			// 44-byte header, so 10 tables need at least 244 bytes.
			if (44L + 20L * numTablesShort > bytes.size) {
				throw IllegalArgumentException()
			}

			// Decode font table headers and place them into the output array.
			// We don't actually compute checksums.
			val entries: MutableList<SfntTableEntry> = ArrayList<SfntTableEntry>(numTablesShort)
			// rOffset walks the WOFF directory. currOffset walks the sfnt directory: 12 header
			// bytes plus 16 per table, because the output entry holds tag, checksum, offset and
			// length but no compressed length.
			var rOffset = 44
			// Table data starts right after the table directory.
			var currOffset = 12

			for (i in 0 until numTablesShort) {
				val e = SfntTableEntry()
				e.tag = ByteArray(4)
				System.arraycopy(bytes, rOffset, e.tag, 0, e.tag!!.size)
				rOffset += 4

				e.offset = readUint32(rOffset, bytes)
				rOffset += 4

				// Every table offset in the input must be a multiple of 4.
				if ((e.offset % 4) != 0L) {
					throw IllegalArgumentException()
				}

				e.compLength = readUint32(rOffset, bytes)
				rOffset += 4

				e.origLengthBytes = ByteArray(4)

				System.arraycopy(bytes, rOffset, e.origLengthBytes, 0, e.origLengthBytes!!.size)
				rOffset += 4

				// origLength is kept both as raw bytes, copied unchanged into the output
				// directory, and as a number for the size checks.
				e.origLength = readUint32(0, e.origLengthBytes!!)

				// A table may not be larger compressed than uncompressed, and it may not run past
				// the end of the input. That also bounds the arraycopy of its compressed bytes
				// further down.
				if (e.compLength > e.origLength ||
					e.offset + e.compLength > bytes.size.toLong()
				) {
					throw IllegalArgumentException()
				}

				e.checksum = ByteArray(4)
				System.arraycopy(bytes, rOffset, e.checksum, 0, e.checksum!!.size)
				rOffset += 4

				entries.add(e)
				currOffset += 16
			}

			// Recomputes the sfnt size as the directory plus every table padded to 4 bytes.
			// Example: one table of 5 bytes gives 28, then 33, padded to 36. The result must equal
			// the declared total exactly.
			var sfntSize = currOffset.toLong()
			for (e in entries) {
				sfntSize += e.origLength
				if ((sfntSize % 4) != 0L) {
					sfntSize += 4 - (sfntSize % 4)
				}
			}

			if (sfntSize != totalSfntSize) {
				throw IllegalArgumentException()
			}

			// The output array named offset starts zero-filled, so the padding bytes between
			// tables stay zero.
			val offset = ByteArray(totalSfntSize.toInt())

			System.arraycopy(flavor, 0, offset, 0, 4)
			System.arraycopy(numTables, 0, offset, 4, 2)

			// Header fields are written big-endian, high byte first.
			offset[6] = (searchRange shr 8).toByte()
			offset[7] = searchRange.toByte()

			offset[8] = (entrySelector shr 8).toByte()
			offset[9] = (entrySelector).toByte()

			val rangeShift = (16 * numTablesShort) - searchRange
			offset[10] = (rangeShift shr 8).toByte()
			offset[11] = rangeShift.toByte()

			var wOffset = 12

			for (e in entries) {
				System.arraycopy(e.tag, 0, offset, wOffset, e.tag!!.size)
				wOffset += 4

				System.arraycopy(e.checksum, 0, offset, wOffset, e.checksum!!.size)
				wOffset += 4

				// Tables are laid out in directory order right after the directory, each starting
				// on a 4-byte boundary. The offset written is currOffset before this table's
				// length is added.
				offset[wOffset] = (currOffset shr 24).toByte()
				wOffset += 1

				offset[wOffset] = (currOffset shr 16).toByte()
				wOffset += 1

				offset[wOffset] = (currOffset shr 8).toByte()
				wOffset += 1

				offset[wOffset] = currOffset.toByte()
				wOffset += 1

				System.arraycopy(e.origLengthBytes, 0, offset, wOffset, e.origLengthBytes!!.size)
				wOffset += 4

				e.outputOffset = currOffset
				currOffset += e.origLength.toInt()


				// Pad to 4 byte boundary.
				if ((currOffset % 4) != 0) {
					currOffset += 4 - (currOffset % 4)
				}
			}

			// Repeats the size check, this time with the offsets actually assigned.
			if (currOffset.toLong() != totalSfntSize) {
				throw IllegalArgumentException()
			}

			for (e in entries) {
				val origLength = e.origLength.toInt()
				// outBuffer first holds the compressed bytes. When compLength equals origLength,
				// those bytes are copied to the output as they are.
				var outBuffer = ByteArray(e.compLength.toInt())

				System.arraycopy(bytes, e.offset.toInt(), outBuffer, 0, e.compLength.toInt())

				if (e.compLength > e.origLength) {
					throw IllegalArgumentException()
				} // Table isn't compressed if compLength == origLength.
				else if (e.compLength != e.origLength) {
					val inInputStream: InputStream = ByteArrayInputStream(outBuffer)
					InflaterInputStream(inInputStream).use { inputStream ->

					var totalRead = 0
					// Inflates exactly origLength bytes, and an end of stream before that point
					// throws.
					outBuffer = ByteArray(origLength)
					while (origLength - totalRead > 0) {
						val bytesRead =
							inputStream.read(outBuffer, totalRead, origLength - totalRead)
						if (bytesRead < 0) {
							throw IllegalArgumentException()
						}
						totalRead += bytesRead
					}
					if (inputStream.read() >= 0) {
						// More data than the declared table length means a corrupt table.
						throw IllegalArgumentException()
					}
					}
				}

				// Each table is written at the outputOffset fixed during the directory pass.
				System.arraycopy(outBuffer, 0, offset, e.outputOffset, origLength)
			}

			return offset
		}


		/**
		 * Converts a short array to a byte array.
		 *
		 * @param source Source array of shorts.
		 * @return Byte array.
		 */
		@JvmStatic
		fun shortsToBytes(source: ShortArray): ByteArray {
			val out = ByteArray(source.size)
			for (i in source.indices) {
				// Keeps only the low 8 bits: 255 becomes -1, and 300 becomes 44.
				out[i] = source[i].toByte()
			}
			return out
		}

		/**
		 * Converts a byte array to a short array.
		 *
		 * @param source Source array of bytes.
		 * @return Short array.
		 */
		@JvmStatic
		fun bytesToShorts(source: ByteArray): ShortArray {
			val out = ShortArray(source.size)
			for (i in source.indices) {
				// Reads each byte as unsigned, so -1 becomes 255. Values 0 to 255 survive a round
				// trip through shortsToBytes and back.
				val intVal = source[i].toInt() and 0xff
				out[i] = intVal.toShort()
			}
			return out
		}

		/**
		 * Converts a 2D short matrix to a 2D byte matrix.
		 *
		 * @param source 2D short matrix (read-only input).
		 * @return 2D byte matrix.
		 */
		@JvmStatic
		fun toByteMatrix(source: Array<ShortArray?>): Array<ByteArray?> {
			// The column count comes from row 0. Every row needs at least that many entries and
			// extra entries are dropped. A null row, or an empty outer array, throws.
			val columns = source[0]!!.size
			val out = Array<ByteArray?>(source.size) { ByteArray(columns) }
			for (i in source.indices) {
				val srcRow = source[i]
				val dstRow = out[i]
				for (j in 0..<source[0]!!.size) {
					dstRow!![j] = srcRow!![j].toByte()
				}
			}
			return out
		}

		/**
		 * Converts a 2D byte matrix to a 2D short matrix.
		 *
		 * @param source 2D byte matrix (read-only input).
		 * @return 2D short matrix.
		 */
		@JvmStatic
		fun toShortMatrix(source: Array<ByteArray?>): Array<ShortArray?> {
			// Same shape rules as toByteMatrix, with the bytes read as unsigned.
			val columns = source[0]!!.size
			val out = Array<ShortArray?>(source.size) { ShortArray(columns) }
			for (i in source.indices) {
				val srcRow = source[i]
				val dstRow = out[i]
				for (j in 0..<source[0]!!.size) {
					val intVal = srcRow!![j].toInt() and 0xff
					dstRow!![j] = intVal.toShort()
				}
			}
			return out
		}

		/**
		 * Converts a 3D short array to a 3D byte array.
		 *
		 * @param source 3D short array (read-only input).
		 * @return 3D byte array.
		 */
		@JvmStatic
		fun toByteCube(source: Array<Array<ShortArray?>>): Array<Array<ByteArray>> {
			// The shape comes from source[0] and source[0][0]. Every matrix and row must be at
			// least that large, and larger ones are cut to it.
			val rows = source[0].size
			val columns = source[0][0]!!.size
			val out = Array(source.size) { Array(rows) { ByteArray(columns) } }
			for (i in source.indices) {
				val srcMatrix = source[i]
				val dstMatrix = out[i]
				for (j in source[0].indices) {
					val srcRow = srcMatrix[j]
					val dstRow: ByteArray = dstMatrix[j]
					for (k in source[0][0]!!.indices) {
						dstRow[k] = srcRow!![k].toByte()
					}
				}
			}
			return out
		}

		/**
		 * Converts a 3D byte array to a 3D short array.
		 *
		 * @param source 3D byte array (read-only input).
		 * @return 3D short array.
		 */
		@JvmStatic
		fun toShortCube(source: Array<Array<ByteArray?>>): Array<Array<ShortArray>> {
			// Same shape rules as toByteCube, with the bytes read as unsigned, so -1 becomes 255.
			val rows = source[0].size
			val columns = source[0][0]!!.size
			val out = Array(source.size) { Array(rows) { ShortArray(columns) } }
			for (i in source.indices) {
				val srcMatrix = source[i]
				val dstMatrix = out[i]
				for (j in source[0].indices) {
					val srcRow = srcMatrix[j]
					val dstRow: ShortArray = dstMatrix[j]
					for (k in source[0][0]!!.indices) {
						val intVal = srcRow!![k].toInt() and 0xff
						dstRow[k] = intVal.toShort()
					}
				}
			}
			return out
		}


		/**
		 * Builds a check matrix over GF(2) from a polynomial over GF(2^m): the polynomial is
		 * evaluated at every field element, the rows are combined with the polynomial
		 * coefficients, and every field element is then expanded into m bits.
		 *
		 * @param field the field GF(2^m).
		 * @param bchPolynomial the polynomial.
		 * @return the check matrix over GF(2).
		 */
		@JvmStatic
		fun buildMatrixFromPolynomial(
			field: GaloisField,
			bchPolynomial: BchPolynomial,
		): BinaryMatrix {
			// find out parameters of the code
			val mDegree: Int = field.exponent
			// There are n = 2^m columns, one per field element j; for m = 4 that is 16.
			val matrixSize: Int = 1.shl(mDegree)
			// t is the index of the polynomial's highest coefficient, and it sets the number of
			// rows in h and d.
			var t: Int = bchPolynomial.coefficients.size - 1
			if (bchPolynomial.coefficients[t] == 0) {
				t = -1
			}
			// create the (n-k) x m matrix h over GF(2^m)
			val h = Array(t) { IntArray(matrixSize) }
			// create the matrix d whose elements are elements of the field GF(2^m)
			val d = Array(t) { IntArray(matrixSize) }
			for (j in 0..<matrixSize) {
				// Evaluates the polynomial at j by Horner's rule. For coefficients c0, c1, c2 this
				// is (c2*j + c1)*j + c0, with + as XOR and * as multiplyInGaloisField reduced by
				// the polynomial's own field. The result passes through field.toIndex before it is
				// stored.
				var pe = bchPolynomial.coefficients[bchPolynomial.degree]

				for (i in bchPolynomial.degree - 1 downTo 0) {
					pe = multiplyInGaloisField(pe, j, bchPolynomial.field.primitivePoly)
						.xor(bchPolynomial.coefficients[i])
				}
				d[0][j] = field.toIndex(pe)
			}
			val primitivePolynomial: Int = field.primitivePoly
			// Each further row multiplies the row above by j once more, so row i is row 0 times
			// j^i.
			for (i in 1..<t) {
				for (j in 0..<matrixSize) {
					d[i][j] = multiplyInGaloisField(d[i - 1][j], j, primitivePolynomial)
				}
			}
			// calculate matrix h
			for (i in 0..<t) {
				// h[i][j] is the XOR, over u = 0 to i, of d[u][j] times coefficient t + u - i. Row
				// 0 uses only coefficient t. Row 1 combines d[0] times coefficient t-1 with d[1]
				// times coefficient t.
				for (j in 0..<matrixSize) {
					for (u in 0..i) {
						h[i][j] =
							h[i][j].xor(
								multiplyInGaloisField(
									d[u][j],
									bchPolynomial.coefficient(t + u - i),
									primitivePolynomial
								)
							)
					}
				}
			}
			// convert matrix h to a matrix hOverGF2 over GF(2)
			// which is a (mDegree*t) x (n+31)/32 matrix
			val hOverGF2: Array<IntArray?> = Array(t * mDegree) { IntArray((matrixSize + 31) ushr 5) }
			// Column j goes to word j >>> 5 at bit j & 31; j = 37, for example, lands in word 1 at
			// bit 5. Bit u of h[i][j] goes to row (i+1)*m - u - 1, so each group of m rows holds
			// one element with its highest bit first.
			for (j in 0..<matrixSize) {
				val jInd: Int = j ushr 5
				val jBitInd: Int = (1).shl(j and 31)
				for (i in 0..<t) {
					val helpElement: Int = h[i][j]
					for (u in 0..<mDegree) {
						if (((helpElement ushr u) and 0x01) != 0) hOverGF2[((i + 1) * mDegree) - u - 1]!![jInd] =
							hOverGF2[((i + 1) * mDegree) - u - 1]!![jInd] xor jBitInd
					}
				}
			}
			val a = BinaryMatrix()
			val col: Int = hOverGF2[0]!!.size
			val cols: Int = ((matrixSize + 31) shr 5)
			if (col != cols) {
				throw ArithmeticException(
					"Int array does not match given number of columns."
				)
			}
			a.size = matrixSize
			a.rowCount = hOverGF2.size
			a.wordCount = col
			// clear the unused bits of the last word in each row
			val tailBits: Int = matrixSize and 0x1F
			// Clears the bits beyond n in each row's last word. For example, n = 16 gives mask
			// 0xFFFF, and an n that is a multiple of 32 keeps the whole word.
			val colMask = if (tailBits == 0) -0x1 else ((1 shl tailBits) - 1)
			for (i in 0..<a.rowCount) {
				hOverGF2[i]!![a.wordCount - 1] = hOverGF2[i]!![a.wordCount - 1] and colMask
			}
			a.rows = hOverGF2
			return a
		}

		/**
		 * Tests whether two short arrays contain the same elements.
		 *
		 * @param a First array.
		 * @param b Second array.
		 * @return True if both arrays have the same length and all corresponding elements are
		 * equal; false otherwise.
		 */
		@JvmStatic
		fun arraysEqual(a: ShortArray, b: ShortArray): Boolean {
			if (a.size != b.size) {
				return false
			}
			// Visits every index even after a mismatch; the result is the same as an early-exit
			// comparison.
			var eq = true
			var i: Int = a.size - 1
			while (i >= 0) {
				eq = eq and (a[i] == b[i])
				i--
			}
			return eq
		}

		/**
		 * Tests whether two 2D short arrays contain the same elements.
		 *
		 * @param a First array.
		 * @param b Second array.
		 * @return True if both arrays have the same length and all corresponding elements are
		 * equal; false otherwise.
		 */
		@JvmStatic
		fun matrixEquals(a: Array<ShortArray>, b: Array<ShortArray>): Boolean {
			if (a.size != b.size) {
				return false
			}
			// Rows of different lengths compare unequal through arraysEqual, and a row count
			// mismatch returns false before any row is read.
			var eq = true
			var i: Int = a.size - 1
			while (i >= 0) {
				eq = eq and arraysEqual(a[i], b[i])
				i--
			}
			return eq
		}




		/**
		 * Recursively find views in the current view hierarchy, filtering by given strict conditions
		 */
		@JvmStatic
		fun findMatchingViews(
			currentView: View?,
			path: List<ViewPathSegment>,
			depth: Int,
			currentSiblingPosition: Int,
			mapKey: String
		): ArrayList<ViewMatch> {
			// The key grows by one segment per level: mapKey "root" at position 0 gives "root.0",
			// and that view's third visible child gets "root.0.2".
			val currentMapKey = "$mapKey.$currentSiblingPosition"
			val results = ArrayList<ViewMatch>()

			// Base case: the current view is null
			if (currentView == null) {
				return results
			}


			val pathSize = path.size

			// While depth is inside the path, the view must pass the rule at path[depth]. Once
			// depth is past the end of the path, every view reached counts as a match.
			if (depth < pathSize) {
				// Check if the current level has a resolution rule
				val currentRule = path[depth]

				// Handle the special case for parent navigation
				if (currentRule.className == "..") {
					// Get the parent of the current view
					val parent = currentView.parent
					// Ensure the parent is a ViewGroup
					if (parent is ViewGroup) {
						// A ".." rule applies the next rule to every visible child of the parent,
						// the current view included, so it selects among siblings. When the parent
						// is not a ViewGroup, nothing matches.
						val allChildren = parent.getVisibleChildren()
						// Continue the traversal from the parent
						for (i in 0 until allChildren.size) {
							val matches = findMatchingViews(
								allChildren[i], path, depth + 1, i, currentMapKey
							)
							results.addAll(matches)
						}
					}
					return results
				}

				// Handle the special case for any view (dot)
				if (currentRule.className == ".") {
					// A "." rule matches the current view at once. The path ends there, and the
					// view's children are not searched.
					results.add(ViewMatch(view = currentView, key = currentMapKey))
					return results
				}


				// Position -1 accepts any sibling position. Any other value must equal the index
				// among visible siblings only, so a hidden earlier sibling shifts the count.
				if (currentRule.position != -1) {
					if (currentSiblingPosition != currentRule.position) {
						return results
					}
				}

				// Check if the current view matches the current rule's class name
				val isClassMatch = currentView.javaClass.canonicalName == currentRule.className

				if (!isClassMatch) {
					// Android framework classes may also match by their simple name
					val isWildcard =
						currentRule.className.matches(Regex(pattern = ".*android\\..*"))

					if (!isWildcard) return results

					// A rule class name containing "android." can still match on its last dotted
					// segment, so "android.widget.TextView" matches any view whose simple name is
					// TextView. Other rule names need the exact canonical name.
					val wildcard = currentRule.className.split(".")

					if (wildcard.isEmpty()) return results

					val singleMatch = wildcard[wildcard.size - 1]

					if (currentView.javaClass.simpleName != singleMatch) return results
				}


				/* Process conditions */

				if ((currentRule.matchFlags and 1) > 0) {
					// matchFlags bits select the extra checks: 1 view id, 2 resource name, 8
					// content description, 0x10 hint text and 4 tag. A rule with flags 0 checks
					// only class and position.
					if (currentRule.viewId != currentView.id) return results
				}

				if ((currentRule.matchFlags and 2) > 0) {
					val resourceName = ViewHelpers.resourceIdName(currentView)

					val secureResource: String = AuthenticationTokenHelper.hashKey(
						AuthenticationTokenHelper.prefixKey(resourceName)
					)

					// The rule may hold either the plain or the hashed value
					if (currentRule.resourceName != resourceName &&
						currentRule.resourceName != secureResource
					) return results
				}

				if ((currentRule.matchFlags and 8) > 0) {
					// A null content description, like a null tag below, is compared as the empty
					// string.
					val contentDescription = currentView.contentDescription?.toString() ?: ""

					val secureContentDescription: String = AuthenticationTokenHelper.hashKey(
						AuthenticationTokenHelper.prefixKey(contentDescription)
					)

					if (currentRule.contentDescription != contentDescription &&
						currentRule.contentDescription != secureContentDescription
					) return results
				}


				if ((currentRule.matchFlags and 0x10) > 0) {
					val hintText: String = ViewHelpers.hintText(currentView)

					val secureHintText = AuthenticationTokenHelper.hashKey(
						AuthenticationTokenHelper.prefixKey(hintText)
					)

					if (currentRule.hintText != hintText &&
						currentRule.hintText != secureHintText
					) return results
				}

				if ((currentRule.matchFlags and 4) > 0) {
					val tagText = currentView.tag?.toString() ?: ""

					val secureTagText = AuthenticationTokenHelper.hashKey(
						AuthenticationTokenHelper.prefixKey(tagText)
					)

					if (currentRule.tag != tagText &&
						currentRule.tag != secureTagText
					) return results
				}


				// Check if this view is the last element in our rule path
				if (depth == path.size - 1) {
					// A view that matches the last rule is added, and its visible children are
					// then searched at a depth past the path. All its visible descendants are
					// therefore returned as well. Views that match earlier rules are not added
					// themselves.
					results.add(ViewMatch(view = currentView, key = currentMapKey))
				}
			} else {
				// We have traversed the entire path AND the view passes all previous filters.
				// Add it to the results.
				results.add(ViewMatch(view = currentView, key = currentMapKey))
			}

			// If the current element has children, continue traversal

			if (currentView is ViewGroup) {
				// Children are searched whether or not this view was added. A view that failed its
				// rule has already returned, which cuts off its whole subtree.
				val allChildren = currentView.getVisibleChildren()
				// Recursively search in all children
				for (i in 0 until allChildren.size) {
					val matches = findMatchingViews(
						allChildren[i], path, depth + 1, i, currentMapKey
					)

					results.addAll(matches)
				}

				return results
			}

			return results
		}


		/**
		 * Get the view children that are visible
		 */
		@JvmStatic
		fun ViewGroup.getVisibleChildren(): ArrayList<View> {
			// INVISIBLE and GONE children are dropped, so list indexes are positions among visible
			// children only and can differ from getChildAt indexes.
			return ArrayList<View>().apply {
				for (i in 0 until childCount) {
					val child = getChildAt(i)
					if (child.visibility == View.VISIBLE) {
						add(child)
					}
				}
			}
		}



		/**
		 * Returns the Anonymous Application Device GUID.
		 *
		 * The GUID is read from the shared preferences or, when missing, created and stored there.
		 *
		 * @return AnonymousAppDeviceGUID String
		 */
		@JvmStatic
		fun getAnonymousAppDeviceGuid(context: Context): String {
			// Double-checked: the unlocked check skips the lock once a guid is set. The second
			// check inside the lock keeps two threads from both generating a guid.
			if (DeleteSeriesTutorialEvent.currentGuid() == null) {
				synchronized(DeleteSeriesTutorialEvent.guidLock()) {
					if (DeleteSeriesTutorialEvent.currentGuid() == null) {
						val storedGuid: String? =
							context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
								.getString("anonymousAppDeviceGUID", null)
						// Both assignments go through CrashGuard. While isCrashing reports true
						// for the class, the guid is not assigned, and an assignment that throws
						// is passed to handleThrowable.
						if (!CrashGuard.isCrashing(DeleteSeriesTutorialEvent::class.java)) {
							try {
								DeleteSeriesTutorialEvent.guid = storedGuid
							} catch (e: Throwable) {
								CrashGuard.handleThrowable(DeleteSeriesTutorialEvent::class.java, e)
							}
						}
						if (DeleteSeriesTutorialEvent.currentGuid() == null) {
							// The GUID was not found, so we need to generate a new one
							val newGuid = "XZ" + UUID.randomUUID()
							if (!CrashGuard.isCrashing(DeleteSeriesTutorialEvent::class.java)) {
								try {
									DeleteSeriesTutorialEvent.guid = newGuid
								} catch (e: Throwable) {
									CrashGuard.handleThrowable(DeleteSeriesTutorialEvent::class.java, e)
								}
							}
							// The value stored is read back through currentGuid(), and apply
							// writes it in the background.
							context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
								.edit()
								.putString("anonymousAppDeviceGUID", DeleteSeriesTutorialEvent.currentGuid())
								.apply()
						}
					}
				}
			}
			// If the guid is still null here, for example because CrashGuard blocked both
			// assignments, IllegalStateException is thrown.
			return DeleteSeriesTutorialEvent.currentGuid()
				?: throw IllegalStateException("Required value was null.")
		}


		/**
		 * Uses the entry in VisibilityMappings.mapping when there is one, and otherwise falls back
		 * to DescriptorVisibilities.toDescriptorVisibility.
		 */
		@JvmStatic
		fun VisibilityInfo.toVisibility(): DescriptorVisibility =
			VisibilityMappings.mapping[this] ?: DescriptorVisibilities.toDescriptorVisibility(this)

		/**
		 * The id "42" gives "stop_offer_42" here and "start_offer_42" from startOfferKey, so the
		 * two keys never collide for the same id.
		 */
		@JvmStatic
		fun stopOfferKey(id: String): String = "stop_offer_$id"

		@JvmStatic
		fun startOfferKey(id: String): String = "start_offer_$id"




		@JvmStatic
		fun createLayoutSpec(
			input: String,
			style: TextLayoutResult,
			constraints: Long,
			calculateTextDirection: DensityScale,
			fontResolver: FontResolverRef,
			maxLines: Int
		): TextLayoutSpec {
			// The spec carries no span styles and no placeholders (both share one empty list), and
			// soft wrap is off. calculateTextDirection is passed on as the density.
			val composeSpanStyles = emptyList<Nothing>()
			val placeholders = composeSpanStyles
			return TextLayoutSpec(
				spec = ParagraphSpec(
					text = input,
					style = style,
					spanSpecs = composeSpanStyles,
					placeholders = placeholders,
					fontFamilyResolver = fontResolver,
					density = calculateTextDirection
				),
				maxLines = maxLines,
				softWrap = false,
				constraints = constraints
			)
		}


		/**
		 * Returns Int.MIN_VALUE when the line is unknown, and throws through PreconditionErrors
		 * when u has no lookahead child. A line already in u's alignment map is returned as
		 * stored, with a null entry leaving MIN_VALUE. Otherwise the lookahead child is asked for
		 * the line; if it knows the line, u is placed again and the child's position offset is
		 * added.
		 */
		@JvmStatic
		fun getAlignmentLine(u: ExerciseCoroutineKeyboard, line: AlignmentLine): Int {
			val lookaheadChild = u.get_lookaheadDelegate()
				?: PreconditionErrors.throwIllegalState(
					"Child of " + u + " cannot be null when calculating " +
							"alignment line"
				)

			var result = Int.MIN_VALUE
			if (u.alignmentLines().map().containsKey(line)) {
				/* Use the already calculated alignment line. */
				val value = u.alignmentLines().map()[line]
				if (value != null) {
					result = value
				}
			} else {
				val alignmentLine = lookaheadChild.getAlignmentLineOf(line)
				if (alignmentLine != Int.MIN_VALUE) {
					// Both flags are true only while placeAgain runs and are reset right after it.
					// The position is read only after this placement.
					lookaheadChild._placingBeforeLayout = true
					u._measuredByParent = true
					u.placeAgain()
					lookaheadChild._placingBeforeLayout = false
					u._measuredByParent = false
					// The position packs x in the high and y in the low 32 bits
					val position = lookaheadChild.position()
					// An alignmentLine of 10 with 30 in the low 32 bits of position gives 40.
					result = alignmentLine + (if (line is AlignmentLine) {
						position and 0xffffffffL
					} else {
						position shr 32
					}).toInt()
				}
			}
			return result
		}


		/**
		 * Returns the value before the add, and the stored value saturates at Long.MAX_VALUE. Once
		 * it is there it stays there, and MAX_VALUE is returned. The loop retries whenever another
		 * thread changes the value between get and compareAndSet.
		 */
		@JvmStatic
		fun getAndAddCapped(al: AtomicLong, x: Long): Long {
			while (true) {
				val current = al.get()
				if (current == Long.MAX_VALUE) {
					return Long.MAX_VALUE
				}

				val next = addCapped(current, x)
				if (al.compareAndSet(current, next)) {
					return current
				}
			}
		}

		/**
		 * Any negative sum maps to Long.MAX_VALUE, whether it comes from overflow or from a
		 * negative b. Long.MAX_VALUE - 1 plus 5 wraps below zero and gives Long.MAX_VALUE, and so
		 * does 1 plus -5.
		 */
		@JvmStatic
		fun addCapped(a: Long, b: Long): Long {
			val sum = a + b

			return if (sum < 0) Long.MAX_VALUE else sum
		}

		/**
		 * The result goes to the parent fragment manager under the fixed key
		 * "EditWorkoutPlanDialog2 result". A listener must be registered there under that exact
		 * key to receive it.
		 */
		@JvmStatic
		fun publishFragmentResult(f: Fragment, result: Bundle) {
			val fm = f.parentFragmentManager
			// Delivered right away only to a listener whose owner is at least STARTED, otherwise
			// kept until a listener can receive it (FragmentManager logs it when verbose).
			fm.setFragmentResult("EditWorkoutPlanDialog2 result", result)
		}
	}

	/**
	 * The companion helpers need no instance. These five abstract members are the only
	 * per-instance contract, and each subclass has to supply them.
	 */
	abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

	abstract fun isEnabled(): Boolean

	abstract fun setAllCaps(allCaps: Boolean)

	abstract fun setEnabled(enabled: Boolean)

	abstract fun wrapTransformationMethod(transformationMethod: TransformationMethod?): TransformationMethod?
}
