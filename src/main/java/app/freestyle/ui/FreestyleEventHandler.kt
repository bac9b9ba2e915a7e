/*
 * Turns LiveData values and UI events from the freestyle workout screen into actions on the owning
 * FreestyleWorkoutFragment, which must supply its viewModel, binding, adapters and remoteConfig.
 * The constructor's kind number picks which single kind of value a given instance handles, so one
 * instance is made per kind. Events open bottom sheets, dialogs or activities, and their results
 * go back into the view model through callbacks. State updates refill the header adapter, order
 * the focused muscles into groups and lay out up to three overlapping muscle icons. The exercise
 * list and empty-state views are then switched.
 */
package app.freestyle.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.HeaderWorkout
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.ItemHeaderFreestyleWorkoutModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import app.billing2.AppHelpers
import app.util6.WorkoutUtils
import app.equipment.EquipmentPickerDialog
import app.equipment.HeaderWorkoutFragment
import app.freestyle.FreestyleWorkoutRepository
import app.tutorial.TutorialOverlayBuilder
import workout.freestyle.ui.OpenEditExerciseDialog
import workout.freestyle.ui.OpenSwapExerciseDialog
import workout.freestyle.ui.ShowBottomSheetEquipment
import workout.freestyle.ui.ShowBottomSheetHeader
import workout.freestyle.ui.ShowLoadingEvent
import workout.freestyle.ui.StartWorkout
import workout.freestyle.ui.StateFreestyleWorkoutLiveData
import workout.freestyle.ui.TutorialEvent
import workout.freestyle.ui.FreestyleEvent

import java.util.Calendar

import kotlin.NoWhenBranchMatchedException

/**
 * Acts as a one-argument callback whose argument type depends on kind: 0 takes a header item, 1 a
 * state snapshot, 2 an event, and any other value a muscle tag list.
 */
class FreestyleEventHandler (
    private val fragment: FreestyleWorkoutFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * Dispatches one FreestyleEvent to its UI action; an event type without a branch here throws
     * NoWhenBranchMatchedException.
     */
    private fun handleEvent(event: FreestyleEvent) {
        when (event) {
            is ShowBottomSheetHeader -> {
                val header = event.headerModel
                // Only the goal, duration and level headers get a title from the view model's
                // current value; any other header tag opens the sheet with an empty title.
                val title = when (header.tag) {
                    HeaderWorkout.GOAL_WORKOUT -> fragment.viewModel.workoutGoal.name
                    HeaderWorkout.DURATION_WORKOUT -> fragment.viewModel.durationWorkout.name
                    HeaderWorkout.LEVEL_WORKOUT -> fragment.viewModel.workoutLevel.name
                    else -> ""
                }

                // Local helper whose sheet is shown on the parent fragment manager under the tag
                // "bottom_sheet", with the selection callback set before show().
                fun openBottomSheetSelector(
                    headerWorkoutModel: HeaderWorkout,
                    title: String,
                    callback: (Any?) -> Unit,
                ) {
                    val bottomSheet = HeaderWorkoutFragment()
                    bottomSheet.headerWorkout = headerWorkoutModel
                    bottomSheet.screenTitle = title
                    bottomSheet.callback = callback
                    bottomSheet.show(fragment.getParentFragmentManager(), "bottom_sheet")
                }

                // Passes both the header that was clicked and the option picked in the sheet, so
                // the view model knows which header setting to change.
                openBottomSheetSelector(header.tag, title) { headerModel ->
                    fragment.viewModel.onSelectedHeaderOption(header, headerModel)
                }
            }

            is ShowBottomSheetEquipment -> {
                // The picker is shown with an empty fragment tag, and the selection callback is
                // assigned after show() is called.
                val equipmentList = event.equipmentList
                val equipmentPickerDialog = EquipmentPickerDialog()
                equipmentPickerDialog.screen = "equipments"
                equipmentPickerDialog.equipmentList = equipmentList
                equipmentPickerDialog.show(fragment.getParentFragmentManager(), "")
                // Forwards both the chosen equipment and the applied flag to the view model, which
                // decides what to do with them.
                equipmentPickerDialog.selectionCallback = { selectedEquipment, applied ->
                    fragment.viewModel.onSelectedEquipmentList(selectedEquipment, applied)
                }
            }

            is OpenEditExerciseDialog -> fragment.openNewExerciseDialog(event.freestyleWorkoutModel)
            is OpenSwapExerciseDialog -> {
                val freestyleWorkoutModel = event.freestyleWorkoutModel
                // Saves the row position on the fragment so the exercise that comes back in the
                // activity result can be put in the same slot.
                fragment.selectedPosition = freestyleWorkoutModel.position
                // Builds a WorkoutExercise from the freestyle model, with two empty strings and a
                // zero, and opens the add-exercise activity for result; the fragment gets the
                // result under request code 2.
                fragment.startActivityForResult(
                    DialogAddExerciseActivity.newIntent(
                        fragment.getContext(),
                        WorkoutExercise(
                            freestyleWorkoutModel.id,
                            "",
                            "",
                            freestyleWorkoutModel.exerciseTag,
                            freestyleWorkoutModel.restTime,
                            0,
                            freestyleWorkoutModel.notes,
                            freestyleWorkoutModel.position,
                            freestyleWorkoutModel.typeSeries,
                            freestyleWorkoutModel.listSeries
                        ),
                        false,
                        false,
                        true
                    ),
                    2
                )
            }

            is StartWorkout -> {
                // Both values are read up front: a local preference for the old-pro flag and a
                // remote-config string that decides whether old-pro users are blocked.
                val isOldPro =
                    AppHelpers.getBooleanPreference(fragment.getContext(), "IS_USER_OLD_PRO", false)
                val oldPro =
                    fragment.remoteConfig.getString("old_premium_app_block_version")
                // Users without the old-pro flag skip this check and go straight to the workout
                // assistant.
                if (isOldPro) {
                    val sharedPreferences = fragment.requireContext().getSharedPreferences(
                        fragment.requireContext().packageName,
                        0
                    )
                    // When the key is missing the default is -1, so the time test below is always
                    // true, and only the PRO flags and remote-config value then decide.
                    val v = WorkoutUtils.readLongPref(
                        fragment.requireContext(),
                        0,
                        "data_codigo_ativacao",
                        -1L
                    )
                    // All four must hold for the landing page to open: the stored time has passed,
                    // neither PRO flag is set in the package-named preferences, and remote config
                    // returns exactly "V1".
                    if (Calendar.getInstance().timeInMillis >= v &&
                        !sharedPreferences.getBoolean("isLifetimePro", false) &&
                        !sharedPreferences.getBoolean("isPRO", false) &&
                        oldPro == "V1"
                    ) {
                        fragment.startActivity(
                            Intent(
                                fragment.getContext(),
                                LandingPageActivity::class.java
                            )
                        )
                        // Returns from handleEvent so the workout assistant is not started for a
                        // blocked user.
                        return
                    }
                }

                // A remote-config flag picks between the 1RM assistant and the standard assistant;
                // both get the same workoutDay extra.
                val intent = if (fragment.remoteConfig
                        .getBoolean("show_1rm_workout_assistant")
                ) {
                    Intent(
                        fragment.getContext(),
                        WorkoutAssistant1RMActivity::class.java
                    )
                } else Intent(
                    fragment.getContext(),
                    WorkoutAssistantActivity::class.java
                )

                // The workout day from the event is put on the intent under the key "workoutDay".
                intent.putExtra("workoutDay", event.freestyleWorkoutDay)
                fragment.startActivity(intent)
            }

            is ShowLoadingEvent -> {
                // Throws if the binding has already been cleared, for example after the fragment's
                // view is destroyed.
                val binding = fragment.binding!!
                binding.sectionFour.setVisibility(View.VISIBLE)
                binding.footerText.setVisibility(View.VISIBLE)
                // After 1000 ms on the main thread, an empty equipment list is sent to the view
                // model with that method's default second argument.
                Handler(Looper.getMainLooper()).postDelayed(
                    { fragment.viewModel.onSelectedEquipmentList(emptyList()) },
                    1000
                )
            }

            is TutorialEvent -> {
                (fragment.viewModel.repository as FreestyleWorkoutRepository).application.let {
                    // Writes the flag to false before the overlay is built, using the repository's
                    // application as context; this cast throws if the repository is not a
                    // FreestyleWorkoutRepository.
                    AppHelpers.saveBooleanPreference(
                        it,
                        "SHOW_FREE_STYLE_TUTORIAL",
                        false
                    )
                }
                // The overlay points at the muscles flow view, so that view must exist in the
                // current binding.
                val anchorView = fragment.binding!!.viewTutorialMusclesFlow
                // Cancel and dismiss-on-tap are turned off, so the two click listeners set below
                // are what hide the overlay in this code.
                val overlay =
                    TutorialOverlayBuilder(fragment.getContext()).setAnchorView(anchorView)
                        .setGravity(80)
                        .setCancelable(false)
                        .setDismissOnTap(false)
                        .setHasArrow(true)
                        .setArrowDirection(2)
                        .prepare()
                        .setClipToTarget(true)
                        .setFadeIn(false)
                        .setCornerRadius(40.0f)
                        .setTitleColor(fragment.getResources().getColor(R.color.white))
                        .setDescriptionColor(fragment.getResources().getColor(R.color.white))
                        .build()
                // Title, description and OK button are found inside the overlay's own view, and
                // the text is filled in after build().
                val title = overlay.getOverlayView().findViewById<TextView>(R.id.tv_tutorial_title)
                val description =
                    overlay.getOverlayView().findViewById<TextView>(R.id.tv_tutorial_description)
                val okButton = overlay.getOverlayView().findViewById<View>(R.id.btn_tutorial_ok)
                title.setText(fragment.getString(R.string.how_to_use_freestyle_title))
                description.setText(fragment.getString(R.string.how_to_use_freestyle_description))
                // Tapping the OK button or the details container hides the same overlay instance.
                okButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        overlay.hide()
                    }
                })
                overlay.getOverlayView().findViewById<View>(R.id.container_tutorial_details)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            overlay.hide()
                        }
                    })
                overlay.show()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }


    /**
     * Applies a state snapshot: the header list is always replaced, the muscle icon block is
     * updated only when the view model returns a selection, and the exercise list and empty state
     * are always switched.
     */
    private fun updateExerciseListAdapter(state: StateFreestyleWorkoutLiveData) {
        val headerListAdapter = fragment.headerListAdapter
        // Clears and refills the adapter's list and then redraws everything, so the header list
        // always matches the state exactly.
        headerListAdapter.items.clear()
        headerListAdapter.items.addAll(state.workoutFreestyleHeaderList)
        headerListAdapter.notifyDataSetChanged()
        // A null result skips the muscle-icon block, so those views keep whatever they showed
        // before.
        val selectedList = fragment.viewModel.getSelectableMuscles()
        val binding = fragment.binding!!
        if (selectedList != null) {
            // Order the muscles as chest group, back group, leg group, then the remaining ones
            val listOrdered = ArrayList<MuscleFocusTag>()
            val chestTriceps: MutableList<MuscleFocusTag> = ArrayList()
            val backBiceps: MutableList<MuscleFocusTag> = ArrayList()
            val legGlutes: MutableList<MuscleFocusTag> = ArrayList()
            val others: MutableList<MuscleFocusTag> = ArrayList()
            // These three flags decide which group claims a shared muscle: shoulders go to chest
            // first, then to back, and only otherwise to the others list.
            val hasChest = selectedList.contains(MuscleFocusTag.CHEST)
            val hasBack = selectedList.contains(MuscleFocusTag.BACK)
            val hasLeg = selectedList.contains(MuscleFocusTag.LEG)
            if (hasChest) {
                val chestPriority = mutableListOf(
                    MuscleFocusTag.CHEST,
                    MuscleFocusTag.TRICEPS,
                    MuscleFocusTag.SHOULDERS
                )
                // The group keeps the order of the priority list, not the order of the selection;
                // for example, [SHOULDERS, CHEST] becomes [CHEST, SHOULDERS].
                for (tag in chestPriority) {
                    if (selectedList.contains(tag)) chestTriceps.add(tag)
                }
            }
            if (hasBack) {
                val backPriority = mutableListOf(
                    MuscleFocusTag.BACK,
                    MuscleFocusTag.BICEPS,
                    MuscleFocusTag.SHOULDERS
                )
                for (tag in backPriority) {
                    // Shoulders are left out when chest is present because the chest group has
                    // already taken them, so no tag appears twice.
                    if (selectedList.contains(tag) && !(tag == MuscleFocusTag.SHOULDERS && hasChest)) {
                        backBiceps.add(tag)
                    }
                }
            }
            if (hasLeg) {
                val legPriority = mutableListOf(
                    MuscleFocusTag.LEG,
                    MuscleFocusTag.GLUTEOS,
                    MuscleFocusTag.LEG_LAT,
                    MuscleFocusTag.CALVES
                )
                for (tag in legPriority) {
                    if (selectedList.contains(tag)) legGlutes.add(tag)
                }
            }
            // Handles muscles not claimed by a group; any tag not named in these lists is dropped
            // from the result.
            val otherPriority = mutableListOf(
                MuscleFocusTag.TRICEPS,
                MuscleFocusTag.BICEPS,
                MuscleFocusTag.SHOULDERS,
                MuscleFocusTag.ABDOMEN,
                MuscleFocusTag.GLUTEOS,
                MuscleFocusTag.LEG_LAT,
                MuscleFocusTag.CALVES,
                MuscleFocusTag.FOREARM
            )
            for (tag in otherPriority) {
                // Example: selection [BACK, SHOULDERS, CHEST, ABDOMEN, TRICEPS] gives chest
                // [CHEST, TRICEPS, SHOULDERS], back [BACK], others [ABDOMEN], so the final order
                // is CHEST, TRICEPS, SHOULDERS, BACK, ABDOMEN.
                if (selectedList.contains(tag)
                    && !(tag == MuscleFocusTag.TRICEPS && hasChest)
                    && !(tag == MuscleFocusTag.SHOULDERS && hasChest)
                    && !(tag == MuscleFocusTag.BICEPS && hasBack)
                    && !(tag == MuscleFocusTag.SHOULDERS && hasBack)
                    && !(tag == MuscleFocusTag.GLUTEOS && hasLeg)
                    && !(tag == MuscleFocusTag.LEG_LAT && hasLeg)
                    && !(tag == MuscleFocusTag.CALVES && hasLeg)
                ) {
                    others.add(tag)
                }
            }
            // Groups are joined in a fixed order (chest, back, leg, others), and the first three
            // entries get the three icon slots below.
            listOrdered.addAll(chestTriceps)
            listOrdered.addAll(backBiceps)
            listOrdered.addAll(legGlutes)
            listOrdered.addAll(others)
            binding.captionText.setText(fragment.viewModel.getMuscleTagsText(listOrdered))
            // Counts the muscles beyond the three icons; five tags give "+2". The view showing it
            // is made visible only in the case with more than three.
            binding.subtitleText.text = "+" + (listOrdered.size - 3)

            val imageParams = binding.iconImage.layoutParams as ViewGroup.MarginLayoutParams
            val footerText = binding.footerLayout
            val footerTextParams = footerText.layoutParams as ViewGroup.MarginLayoutParams
            val itemCard = binding.detailCard
            val itemCardParams = itemCard.layoutParams as ViewGroup.MarginLayoutParams

            // Converts 12 and -8 density-independent units to pixels; at density 2.0 these become
            // 24 px and -16 px, and the negative margin makes neighbouring icons overlap.
            val margin1px = (12 * fragment.getResources().displayMetrics.density).toInt()
            val margin2px = (-8 * fragment.getResources().displayMetrics.density).toInt()

            // With an empty list the icon views and the count are hidden.
            if (listOrdered.isNotEmpty()) {
                // Icon ids follow listOrdered index by index, and the branches below read up to
                // the first three.
                val iconResId = app.freestyle2.FreestyleWorkoutViewModel2.muscleTagsToIconIds(listOrdered)
                // In each case the last visible icon gets the 12-unit right margin and the ones
                // before it get -8; with four or more tags all three get -8 and sectionOne is
                // shown.
                when (listOrdered.size) {
                    // One tag: only the first icon is shown; the second and third slots and
                    // sectionOne are hidden.
                    1 -> {
                        binding.iconImage.setImageResource(iconResId[0])
                        binding.iconImage.setVisibility(View.VISIBLE)
                        footerText.setVisibility(View.GONE)
                        itemCard.setVisibility(View.GONE)
                        binding.sectionOne.setVisibility(View.GONE)
                        imageParams.setMargins(
                            0,
                            imageParams.topMargin,
                            margin1px,
                            imageParams.bottomMargin
                        )
                        footerTextParams.setMargins(
                            0,
                            imageParams.topMargin,
                            margin2px,
                            imageParams.bottomMargin
                        )
                        itemCardParams.setMargins(
                            0,
                            imageParams.topMargin,
                            margin2px,
                            imageParams.bottomMargin
                        )
                    }

                    // Two tags: the first two slots show icons, and the second slot gets the
                    // positive margin because it is the last one shown.
                    2 -> {
                        binding.iconImage.setImageResource(iconResId[0])
                        footerText.setImageResource(iconResId[1])
                        binding.iconImage.setVisibility(View.VISIBLE)
                        footerText.setVisibility(View.VISIBLE)
                        itemCard.setVisibility(View.GONE)
                        binding.sectionOne.setVisibility(View.GONE)
                        footerTextParams.setMargins(
                            0,
                            footerTextParams.topMargin,
                            margin1px,
                            footerTextParams.bottomMargin
                        )
                        imageParams.setMargins(
                            0,
                            imageParams.topMargin,
                            margin2px,
                            imageParams.bottomMargin
                        )
                        itemCardParams.setMargins(
                            0,
                            imageParams.topMargin,
                            margin2px,
                            imageParams.bottomMargin
                        )
                    }

                    // Three tags: all three slots are filled, the third gets the positive margin,
                    // and sectionOne stays hidden because there is no extra count.
                    3 -> {
                        binding.iconImage.setImageResource(iconResId[0])
                        footerText.setImageResource(iconResId[1])
                        itemCard.setImageResource(iconResId[2])
                        itemCardParams.setMargins(
                            0,
                            itemCardParams.topMargin,
                            margin1px,
                            itemCardParams.bottomMargin
                        )
                        footerTextParams.setMargins(
                            0,
                            footerTextParams.topMargin,
                            margin2px,
                            footerTextParams.bottomMargin
                        )
                        imageParams.setMargins(
                            0,
                            imageParams.topMargin,
                            margin2px,
                            imageParams.bottomMargin
                        )
                        binding.iconImage.setVisibility(View.VISIBLE)
                        footerText.setVisibility(View.VISIBLE)
                        itemCard.setVisibility(View.VISIBLE)
                        binding.sectionOne.setVisibility(View.GONE)
                    }

                    else -> {
                        // Four or more tags: all three slots and sectionOne are visible, so the
                        // "+N" count from above is shown next to the icons.
                        binding.iconImage.setImageResource(iconResId[0])
                        footerText.setImageResource(iconResId[1])
                        itemCard.setImageResource(iconResId[2])
                        itemCardParams.setMargins(
                            0,
                            itemCardParams.topMargin,
                            margin2px,
                            itemCardParams.bottomMargin
                        )
                        footerTextParams.setMargins(
                            0,
                            footerTextParams.topMargin,
                            margin2px,
                            footerTextParams.bottomMargin
                        )
                        imageParams.setMargins(
                            0,
                            imageParams.topMargin,
                            margin2px,
                            imageParams.bottomMargin
                        )
                        binding.iconImage.setVisibility(View.VISIBLE)
                        footerText.setVisibility(View.VISIBLE)
                        itemCard.setVisibility(View.VISIBLE)
                        binding.sectionOne.setVisibility(View.VISIBLE)
                    }
                }
            } else {
                // An ordered list can be empty even when the selection is not, if it holds only
                // tags that none of the lists name.
                binding.iconImage.setVisibility(View.GONE)
                footerText.setVisibility(View.GONE)
                itemCard.setVisibility(View.GONE)
                binding.sectionOne.setVisibility(View.GONE)
            }
        }
        // The empty-state layout and the list with its legend are shown as exact opposites, so
        // only one of them is visible at a time.
        val hasExercises = state.exerciseList.size > 0
        binding.constraintLayoutEmptyList.setVisibility(if (hasExercises) View.GONE else View.VISIBLE)
        binding.recyclerview.setVisibility(if (hasExercises) View.VISIBLE else View.GONE)
        binding.constraintLayoutLegend.setVisibility(if (hasExercises) View.VISIBLE else View.GONE)
        // The summary button offers to generate a workout when there are no exercises and to end
        // it when there are.
        binding.summaryCard.setButtonText(if (hasExercises) R.string.end_workout else R.string.generate_workout)
        // The adapter gets both the exercises and the state's muscle tags.
        fragment.exerciseAdapter.setItems(state.exerciseList, state.musclesTags)

    }

    /**
     * Casts the value to the type expected for kind; a value of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                fragment.viewModel.onHeaderClicked(value as ItemHeaderFreestyleWorkoutModel)
            }
            1 -> {
                updateExerciseListAdapter(value as StateFreestyleWorkoutLiveData)
            }
            2 -> {
                handleEvent(value as FreestyleEvent);
            }
            else -> {
                // Every kind other than 0, 1 and 2 is handled as a muscle tag list change.
                fragment.viewModel.onMuscleTagsChanged(
                    fragment.requireContext(),
                    value as MutableList<MuscleFocusTag>
                )
            }
        }

        return
    }
}
