/*
 * Routes the freestyle workout screen's data and events to its views, with one callback class
 * whose behaviour is fixed by the integer `kind` given at construction. Kind 0 renders a full
 * state snapshot. It refills the header list, orders the selected muscle tags into groups and
 * shows up to three overlapping icons, switches between the empty-list and list views, and hands
 * the exercises to their adapter. Kind 1 handles one-shot events by opening dialogs, bottom
 * sheets, activities, a loading indicator or a tutorial overlay. Kind 2 and any other kind forward
 * header clicks and muscle tag changes to the view model, and every branch expects the activity's
 * binding, adapters and view model to be in place when it runs.
 */
package app.freestyle.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.TimePickerCallback
import com.google.firebase.firestore.core.a_2
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.HeaderWorkout
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.ItemHeaderFreestyleWorkoutModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.FreestyleWorkoutActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import workout.freestyle.ui.FreestyleEvent
import workout.freestyle.ui.OpenEditExerciseDialog
import workout.freestyle.ui.OpenSwapExerciseDialog
import workout.freestyle.ui.ShowBottomSheetEquipment
import workout.freestyle.ui.ShowBottomSheetHeader
import workout.freestyle.ui.ShowLoadingEvent
import workout.freestyle.ui.StartWorkout
import workout.freestyle.ui.StateFreestyleWorkoutLiveData
import workout.freestyle.ui.TutorialEvent
import java.util.Calendar
import app.lambdas.DispatchFunction
import app.exercise.tabs.NavigationClickListener
import app.billing2.AppHelpers.getBooleanPreference
import app.billing2.AppHelpers.saveBooleanPreference
import app.freestyle.FreestyleWorkoutRepository
import app.equipment.EquipmentPickerDialog
import app.equipment.HeaderWorkoutFragment
import app.tutorial.TutorialOverlayBuilder
import app.util6.WorkoutUtils

/**
 * `kind` picks the branch in `invoke` and also fixes the runtime type `argument` must have. A
 * mismatched pairing fails at the cast with a ClassCastException, because nothing is checked
 * beforehand.
 */
class FreestyleWorkoutHandler(
    val activity: FreestyleWorkoutActivity,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 receives the whole screen state, so each call redraws the header list,
                // the muscle icons, the empty state and the exercise list from scratch.
                val state = argument as StateFreestyleWorkoutLiveData
                val adapter = activity.adapter
                val itens = adapter.itens
                // The header items are replaced, not merged. Clearing first drops headers missing
                // from the new state, and `refresh` runs only after the list is complete.
                itens.clear()
                itens.addAll(state.workoutFreestyleHeaderList)
                adapter.refresh()
                // When no selectable muscles are returned, the icon row and its label keep
                // whatever the previous render left there. The empty-list handling and exercise
                // list below still run.
                val muscleTags = activity.viewModel.getSelectableMuscles()
                if (muscleTags != null) {
                    // The display order is built as four groups concatenated in a fixed sequence:
                    // chest, back, leg, then everything else.
                    val chestOrder = arrayListOf<MuscleFocusTag>()
                    val backOrder = arrayListOf<MuscleFocusTag>()
                    val legOrder = arrayListOf<MuscleFocusTag>()
                    val otherOrder = arrayListOf<MuscleFocusTag>()
                    val orderedMuscles = arrayListOf<MuscleFocusTag>()
                    val hasChest = muscleTags.contains(MuscleFocusTag.CHEST)
                    val hasBack = muscleTags.contains(MuscleFocusTag.BACK)
                    val hasLeg = muscleTags.contains(MuscleFocusTag.LEG)
                    // Secondary muscles are grouped behind their main muscle when it is selected
                    if (hasChest) {
                        // The chest group starts with CHEST itself, then TRICEPS and SHOULDERS if
                        // they are selected, so these follow chest instead of appearing later.
                        listOf(MuscleFocusTag.CHEST, MuscleFocusTag.TRICEPS, MuscleFocusTag.SHOULDERS).forEach { muscle ->
                            if (muscleTags.contains(muscle)) chestOrder.add(muscle)
                        }
                    }
                    if (hasBack) {
                        listOf(MuscleFocusTag.BACK, MuscleFocusTag.BICEPS, MuscleFocusTag.SHOULDERS).forEach { muscle ->
                            val isSelected = muscleTags.contains(muscle)
                            // SHOULDERS belongs to the chest group when CHEST is selected, so it
                            // is never listed twice. For example, {CHEST, BACK, SHOULDERS, BICEPS}
                            // gives chest [CHEST, SHOULDERS] and back [BACK, BICEPS].
                            val isInChestGroup = muscle == MuscleFocusTag.SHOULDERS && hasChest
                            if (isSelected && !isInChestGroup) backOrder.add(muscle)
                        }
                    }
                    if (hasLeg) {
                        // The leg group pulls GLUTEOS, LEG_LAT and CALVES behind LEG when LEG is
                        // selected.
                        listOf(MuscleFocusTag.LEG, MuscleFocusTag.GLUTEOS, MuscleFocusTag.LEG_LAT, MuscleFocusTag.CALVES).forEach { muscle ->
                            if (muscleTags.contains(muscle)) {
                                legOrder.add(muscle)
                            }
                        }
                    }
                    // CHEST, BACK and LEG are absent here, so a main muscle only ever appears at
                    // the head of its own group. ABDOMEN and FOREARM belong to no group and always
                    // land in this list when selected.
                    listOf(
                        MuscleFocusTag.TRICEPS,
                        MuscleFocusTag.BICEPS,
                        MuscleFocusTag.SHOULDERS,
                        MuscleFocusTag.ABDOMEN,
                        MuscleFocusTag.GLUTEOS,
                        MuscleFocusTag.LEG_LAT,
                        MuscleFocusTag.CALVES,
                        MuscleFocusTag.FOREARM
                    ).forEach { muscle ->
                        val isSelected = muscleTags.contains(muscle)
                        // `isSkip` mirrors the group conditions above, so a secondary muscle
                        // already placed in a group is not added again. With {TRICEPS, ABDOMEN}
                        // and no CHEST, nothing is skipped and the result is [TRICEPS, ABDOMEN].
                        val isSkip = (muscle == MuscleFocusTag.TRICEPS && hasChest) ||
                                (muscle == MuscleFocusTag.SHOULDERS && hasChest) ||
                                (muscle == MuscleFocusTag.BICEPS && hasBack) ||
                                (muscle == MuscleFocusTag.SHOULDERS && hasBack) ||
                                (muscle == MuscleFocusTag.GLUTEOS && hasLeg) ||
                                (muscle == MuscleFocusTag.LEG_LAT && hasLeg) ||
                                (muscle == MuscleFocusTag.CALVES && hasLeg)
                        if (isSelected && !isSkip) {
                            otherOrder.add(muscle)
                        }
                    }
                    orderedMuscles.addAll(chestOrder)
                    orderedMuscles.addAll(backOrder)
                    orderedMuscles.addAll(legOrder)
                    orderedMuscles.addAll(otherOrder)
                    // The text label always gets the full ordered list, even though at most three
                    // icons are drawn.
                    activity.binding.labelThird.text = activity.viewModel.getMuscleTagsText(orderedMuscles)
                    // This counts the muscles beyond the three drawn icons, so six muscles give
                    // "+3". It is written on every render, but `headerLayout` is made visible only
                    // in the more-than-three case.
                    activity.binding.labelFirst.text = "+${orderedMuscles.size - 3}"
                    val firstParams = activity.binding.iconFirst.layoutParams as ViewGroup.MarginLayoutParams
                    val secondParams = activity.binding.iconSecond.layoutParams as ViewGroup.MarginLayoutParams
                    val thirdParams = activity.binding.iconThird.layoutParams as ViewGroup.MarginLayoutParams
                    // These convert 12 dp and -8 dp to pixels. At density 2.0 they become 24 and
                    // -16. `setMargins` takes left, top, right and bottom, so the third argument
                    // below is the right margin, and a negative value pulls the next icon over
                    // this one.
                    val marginStart = (12 * activity.resources.displayMetrics.density).toInt()
                    val marginStartNegative = (-8 * activity.resources.displayMetrics.density).toInt()
                    if (orderedMuscles.isNotEmpty()) {
                        // Ids are read by position up to index 2, so the mapping must return at
                        // least one id per muscle for the indexes used below.
                        val iconIds = activity.viewModel.muscleTagsToIconIds(orderedMuscles)
                        // With four or more muscles, the first three icons are drawn, all with the
                        // negative margin so they overlap, and `headerLayout` is shown.
                        if (orderedMuscles.size > 3) {
                            activity.binding.iconFirst.setImageResource(iconIds[0])
                            activity.binding.iconSecond.setImageResource(iconIds[1])
                            activity.binding.iconThird.setImageResource(iconIds[2])
                            thirdParams.setMargins(0, thirdParams.topMargin, marginStartNegative, thirdParams.bottomMargin)
                            secondParams.setMargins(0, secondParams.topMargin, marginStartNegative, secondParams.bottomMargin)
                            firstParams.setMargins(0, firstParams.topMargin, marginStartNegative, firstParams.bottomMargin)
                            activity.binding.iconFirst.visibility = View.VISIBLE
                            activity.binding.iconSecond.visibility = View.VISIBLE
                            activity.binding.iconThird.visibility = View.VISIBLE
                            activity.binding.headerLayout.visibility = View.VISIBLE
                        } else {
                            // With one to three muscles, only that many icons are visible and
                            // `headerLayout` is hidden. The last visible icon gets the positive 12
                            // dp margin and the others keep -8 dp. For example, with 2 muscles
                            // `iconSecond` gets 12 dp and `iconThird` is hidden.
                            when (orderedMuscles.size) {
                                1 -> {
                                    activity.binding.iconFirst.setImageResource(iconIds[0])
                                    activity.binding.iconFirst.visibility = View.VISIBLE
                                    activity.binding.iconSecond.visibility = View.GONE
                                    activity.binding.iconThird.visibility = View.GONE
                                    activity.binding.headerLayout.visibility = View.GONE
                                    firstParams.setMargins(0, firstParams.topMargin, marginStart, firstParams.bottomMargin)
                                    secondParams.setMargins(0, firstParams.topMargin, marginStartNegative, firstParams.bottomMargin)
                                    thirdParams.setMargins(0, firstParams.topMargin, marginStartNegative, firstParams.bottomMargin)
                                }
                                2 -> {
                                    activity.binding.iconFirst.setImageResource(iconIds[0])
                                    activity.binding.iconSecond.setImageResource(iconIds[1])
                                    activity.binding.iconFirst.visibility = View.VISIBLE
                                    activity.binding.iconSecond.visibility = View.VISIBLE
                                    activity.binding.iconThird.visibility = View.GONE
                                    activity.binding.headerLayout.visibility = View.GONE
                                    secondParams.setMargins(0, secondParams.topMargin, marginStart, secondParams.bottomMargin)
                                    firstParams.setMargins(0, firstParams.topMargin, marginStartNegative, firstParams.bottomMargin)
                                    thirdParams.setMargins(0, firstParams.topMargin, marginStartNegative, firstParams.bottomMargin)
                                }
                                3 -> {
                                    activity.binding.iconFirst.setImageResource(iconIds[0])
                                    activity.binding.iconSecond.setImageResource(iconIds[1])
                                    activity.binding.iconThird.setImageResource(iconIds[2])
                                    activity.binding.iconFirst.visibility = View.VISIBLE
                                    activity.binding.iconSecond.visibility = View.VISIBLE
                                    activity.binding.iconThird.visibility = View.VISIBLE
                                    activity.binding.headerLayout.visibility = View.GONE
                                    thirdParams.setMargins(0, thirdParams.topMargin, marginStart, thirdParams.bottomMargin)
                                    secondParams.setMargins(0, secondParams.topMargin, marginStartNegative, secondParams.bottomMargin)
                                    firstParams.setMargins(0, firstParams.topMargin, marginStartNegative, firstParams.bottomMargin)
                                }
                            }
                        }
                    } else {
                        // If no muscle survives the ordering, all icons and `headerLayout` are
                        // hidden.
                        activity.binding.iconFirst.visibility = View.GONE
                        activity.binding.iconSecond.visibility = View.GONE
                        activity.binding.iconThird.visibility = View.GONE
                        activity.binding.headerLayout.visibility = View.GONE
                    }
                }
                val exercises = state.exerciseList
                // `isEmpty` drives three views at once. The placeholder is shown and the list and
                // legend are hidden when there are no exercises, and the reverse when there are.
                val isEmpty = exercises.size <= 0
                activity.binding.constraintLayoutEmptyList.visibility = if (isEmpty == true) View.VISIBLE else View.GONE
                activity.binding.recyclerview.visibility = if (isEmpty == true) View.GONE else View.VISIBLE
                activity.binding.constraintLayoutLegend.visibility = if (isEmpty == true) View.GONE else View.VISIBLE
                if (isEmpty == true) {
                    val binding = activity.binding
                    val button = binding.primaryButton
                    // The primary button label depends on the same empty check, with one string
                    // for no exercises and another once exercises exist.
                    val idRes = R.string.freestyle_workout_button_config
                    button.setLabel(idRes)
                } else {
                    val binding = activity.binding
                    val button = binding.primaryButton
                    val idRes = R.string.freestyle_workout_button_config_label
                    button.setLabel(idRes)
                }
                // The exercise adapter receives the state's own `musclesTags`, not the reordered
                // list computed above.
                activity.exerciseAdapter.setItems(exercises, state.musclesTags)
            }
            1 -> {
                // Kind 1 events are matched by type. `TutorialEvent` is matched as a single
                // object, and any other `FreestyleEvent` subtype does nothing here.
                val event = argument as FreestyleEvent
                when (event) {
                    is ShowBottomSheetEquipment -> {
                        val equipmentList = event.equipmentList
                        // The picker opens on the "equipments" screen with the event's equipment
                        // list.
                        val fragment = EquipmentPickerDialog().apply {
                            screen = "equipments"
                            this.equipmentList = equipmentList
                        }
                        fragment.show(activity.supportFragmentManager, "")
                        // The dialog's selection result is routed to a `TimePickerCallback` built
                        // with the activity and kind 5.
                        fragment.selectionCallback = TimePickerCallback(activity, 5)
                    }
                    is OpenEditExerciseDialog -> {
                        val exercise = event.freestyleWorkoutModel
                        activity.showExerciseDialog(exercise)
                    }
                    is OpenSwapExerciseDialog -> {
                        val exercise = event.freestyleWorkoutModel
                        // The swapped row's position is stored on the activity before the picker
                        // activity is launched.
                        activity.editPosition = exercise.position
                        // A `WorkoutExercise` is rebuilt from the freestyle model with two empty
                        // strings and a 0, and its id, tag, rest time, notes, position, series
                        // type and series are carried over.
                        val intent = DialogAddExerciseActivity.createIntent(
                            activity.applicationContext,
                            WorkoutExercise(
                                exercise.id,
                                "",
                                "",
                                exercise.exerciseTag,
                                exercise.restTime,
                                0,
                                exercise.notes,
                                exercise.position,
                                exercise.typeSeries,
                                exercise.listSeries
                            ),
                            false,
                            false,
                            true
                        )
                        // The picker is started for a result with request code 2.
                        activity.startActivityForResult(intent, 2)
                    }
                    is StartWorkout -> {
                        val e = event as StartWorkout
                        // Only users with the "IS_USER_OLD_PRO" preference set pass through the
                        // extra access check below. Everyone else goes straight to the workout
                        // assistant.
                        val isOldUser = getBooleanPreference(activity, "IS_USER_OLD_PRO", false)
                        val block = activity.remoteConfig.getString("old_premium_app_block_version")
                        if (isOldUser) {
                            val sharedPreferences = activity.applicationContext.getSharedPreferences(
                                activity.applicationContext.packageName, 0
                            )
                            // The stored time defaults to -1 when absent. In that case
                            // `timeInMillis >= -1` always holds, so the check reduces to the two
                            // pro flags and the remote block value.
                            val pref = WorkoutUtils.readLongPref(
                                activity.applicationContext,
                                0,
                                "data_codigo_ativacao",
                                -1L
                            )
                            // All four conditions must hold to redirect: time reached, neither pro
                            // flag set, and remote config "old_premium_app_block_version" equal to
                            // "V1". If any one fails, the workout starts.
                            if (Calendar.getInstance().timeInMillis >= pref &&
                                !sharedPreferences.getBoolean("isLifetimePro", false) &&
                                !sharedPreferences.getBoolean("isPRO", false) &&
                                block == "V1") {
                                val landingIntent = Intent(
                                    activity,
                                    LandingPageActivity::class.java
                                )
                                activity.startActivity(landingIntent)
                                // Returning here skips the assistant launch, so a redirected user
                                // sees only the landing page.
                                return
                            }
                        }
                        // The remote config flag "show_1rm_workout_assistant" chooses between the
                        // two assistant screens. Both receive the same extra.
                        val assistantIntent = if (activity.remoteConfig.getBoolean("show_1rm_workout_assistant")) {
                            Intent(
                                activity,
                                WorkoutAssistant1RMActivity::class.java
                            )
                        } else {
                            Intent(
                                activity,
                                WorkoutAssistantActivity::class.java
                            )
                        }
                        val workoutDay = e.freestyleWorkoutDay
                        // The workout day travels under the key "workoutDay", so the assistant
                        // screens must read that exact key.
                        assistantIntent.putExtra("workoutDay", workoutDay)
                        activity.startActivity(assistantIntent)
                    }
                    is ShowLoadingEvent -> {
                        activity.binding.footerView.visibility = View.VISIBLE
                        activity.binding.progressBar.visibility = View.VISIBLE
                        // The footer and progress bar are shown immediately, and a task is posted
                        // to run one second later on the main thread. Nothing in this branch hides
                        // them again.
                        Handler(Looper.getMainLooper()).postDelayed(
                            a_2(activity, 25),
                            1000L
                        )
                    }
                    is ShowBottomSheetHeader -> {
                        val e = event as ShowBottomSheetHeader
                        // `screenTitle` stays empty for header tags other than goal, duration and
                        // level.
                        var screenTitle = ""
                        val item = e.itemHeaderFreestyleWorkoutModel
                        when (item.tag) {
                            HeaderWorkout.GOAL_WORKOUT -> {
                                screenTitle = activity.viewModel.workoutGoal.name
                            }
                            HeaderWorkout.DURATION_WORKOUT -> {
                                screenTitle = activity.viewModel.durationWorkout.name
                            }
                            HeaderWorkout.LEVEL_WORKOUT -> {
                                screenTitle = activity.viewModel.workoutLevel.name
                            }
                            else -> {}
                        }
                        val tag = item.tag
                        // The `DispatchFunction` is built with the clicked header item, so the
                        // sheet's result can be tied back to that item.
                        val callback = DispatchFunction(19, activity, item)
                        val fragment = HeaderWorkoutFragment().apply {
                            headerWorkout = tag
                            this.screenTitle = screenTitle
                            this.callback = callback
                        }
                        // The sheet is shown under the tag "bottom_sheet".
                        fragment.show(activity.supportFragmentManager, "bottom_sheet")
                    }
                    TutorialEvent -> {
                        val repository = activity.viewModel.repository as FreestyleWorkoutRepository
                        // The tutorial flag is saved as false before the overlay is built, so it
                        // is recorded as seen whether or not the user closes the overlay.
                        saveBooleanPreference(repository.application, "SHOW_FREE_STYLE_TUTORIAL", false)
                        val anchor = activity.binding.viewTutorialMusclesFlow
                        val builder = TutorialOverlayBuilder(activity).apply {
                            anchorView = anchor
                            gravity = 80
                            dismissOnTouch = false
                            showArrow = false
                            rounded = true
                            cornerRadius = 2
                            prepare()
                            showOverlay = true
                            highlight = false
                            radius = 40f
                            textColor = activity.resources.getColor(R.color.secondaryText)
                            backgroundColor = activity.resources.getColor(R.color.secondaryText)
                        }
                        val overlay = builder.build()
                        // `cardTitle`, `subtitle`, `btClose` and `buttonContainer` are looked up
                        // in the overlay's root view, so its layout must contain all four ids.
                        val title = overlay.rootView.findViewById<TextView>(R.id.cardTitle)
                        val description = overlay.rootView.findViewById<TextView>(R.id.subtitle)
                        val closeButton = overlay.rootView.findViewById<TextView>(R.id.btClose)
                        title.text = activity.getString(R.string.getStart)
                        description.text = activity.getString(R.string.freestyle_tutorial_description)
                        // Both the close button and the button container get click listeners bound
                        // to the overlay. They are attached before `show` so the overlay can be
                        // dismissed from its first frame.
                        closeButton.setOnClickListener(NavigationClickListener(overlay, 12))
                        overlay.rootView.findViewById<ConstraintLayout>(R.id.buttonContainer)
                            .setOnClickListener(ControlClickListener(overlay, activity, 0))
                        overlay.show()
                    }
                }
            }
            2 -> {
                val itemHeader = argument as ItemHeaderFreestyleWorkoutModel
                // Kind 2 passes a clicked header item straight to the view model.
                activity.viewModel.onHeaderClicked(itemHeader)
            }
            else -> {
                // Every kind other than 0, 1 and 2 ends here and must pass a list of
                // `MuscleFocusTag`. The list is handed on as mutable together with the activity.
                val tags = argument as List<MuscleFocusTag>
                activity.viewModel.onMuscleTagsChanged(activity, tags as MutableList<MuscleFocusTag>)
            }
        }
    }
}
