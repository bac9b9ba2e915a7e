/*
 * Turns a checked button in a material toggle group into a ViewPager2 page change. Each public
 * constructor fixes a mode (0, 1 or 2) and stores one extra object as owner, and onButtonChecked
 * branches on that mode and casts owner back to the type its constructor stored. Mode 1 sends four
 * buttons to pages 0 to 3 in order. Mode 0 first asks the MyBodyFragment whether premium is
 * blocked and, if so, forces the group back to the first button and opens the landing page. Mode 2
 * also logs a screen event to two event sinks for each page.
 */
package app.exercise.tabs

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseInfoActivity
import buttongroup.OnButtonCheckedListener

/**
 * type picks the branch in onButtonChecked and fixes what owner holds: 0 a MyBodyFragment, 1 the
 * fourth-tab MaterialButton, any other value an ExerciseInfoActivity; the private constructor
 * keeps the two in step.
 */
class ExerciseTabListener private constructor(
    @JvmField val type: Int,
    @JvmField val owner: Any,
    @JvmField val firstButton: MaterialButton,
    @JvmField val viewPager: ViewPager2,
    @JvmField val secondButton: MaterialButton,
    @JvmField val thirdButton: MaterialButton
) : OnButtonCheckedListener {

    /**
     * Mode 0: owner is the fragment that gates tabs behind premium.
     */
    constructor(
        myBodyFragment: MyBodyFragment,
        firstButton: MaterialButton,
        viewPager: ViewPager2,
        secondButton: MaterialButton,
        thirdButton: MaterialButton
    ) : this(0, myBodyFragment, firstButton, viewPager, secondButton, thirdButton)

    /**
     * Mode 1: the fourth button becomes owner and maps to page 3.
     */
    constructor(
        firstButton: MaterialButton,
        viewPager: ViewPager2,
        secondButton: MaterialButton,
        thirdButton: MaterialButton,
        firstTabDefaultInfo: MaterialButton
    ) : this(1, firstTabDefaultInfo, firstButton, viewPager, secondButton, thirdButton)

    /**
     * Mode 2: owner is the activity whose event sinks are called on each page change.
     */
    constructor(
        firstButton: MaterialButton,
        viewPager: ViewPager2,
        exerciseStatsFrag: ExerciseInfoActivity,
        secondButton: MaterialButton,
        thirdButton: MaterialButton
    ) : this(2, exerciseStatsFrag, firstButton, viewPager, secondButton, thirdButton)

    override fun onButtonChecked(checkedId: Int, isChecked: Boolean) {
        when(type){
            1 -> {
                if (isChecked) {
                    if (checkedId == firstButton.id) {
                        viewPager.currentItem = 0
                    } else if (checkedId == secondButton.id) {
                        viewPager.currentItem = 1
                    } else if (checkedId == thirdButton.id) {
                        viewPager.currentItem = 2
                    } else if (checkedId == (owner as MaterialButton).id) {
                        viewPager.currentItem = 3
                    }
                }
                return
            }
            0 -> {
                val myBodyFragment = owner as MyBodyFragment
                // Runs on check and uncheck events alike, so any event for a non-first button
                // while blocked resets the group.
                if (myBodyFragment.isPremiumBlocked()) {
                    if (checkedId != firstButton.id) {
                        val binding = myBodyFragment.binding!!
                        (binding.toggleGroup as MaterialButtonToggleGroup).e(HashSet<Int>())
                        val binding2 = myBodyFragment.binding!!
                        (binding2.toggleGroup as MaterialButtonToggleGroup).c(firstButton.id, true)
                        myBodyFragment.openLandingPage()
                    }
                } else if (isChecked) {
                    if (checkedId == firstButton.id) {
                        viewPager.currentItem = 0
                    } else if (checkedId == secondButton.id) {
                        // In this mode the second button opens page 2 and the third opens page 1.
                        viewPager.currentItem = 2
                    } else if (checkedId == thirdButton.id) {
                        viewPager.currentItem = 1
                    }
                }
                return
            } else -> {
                val defaultIndex = ExerciseInfoActivity.defaultIndex
                if (isChecked) {
                    // Mode 2 and any other type land here, so owner must be an
                    // ExerciseInfoActivity.
                    val exerciseStatsFrag = owner as ExerciseInfoActivity
                    if (checkedId == firstButton.id) {
                        viewPager.currentItem = 0
                        // Each page logs the same screen name to both event sinks, for example
                        // page 0 logs "statistics_screen" twice.
                        exerciseStatsFrag.registerFirebaseEvents.registerSimpleEvent("statistics_screen")
                        exerciseStatsFrag.registerMetaEvents.registerEvent("statistics_screen")
                    } else if (checkedId == secondButton.id) {
                        viewPager.currentItem = 1
                        exerciseStatsFrag.registerFirebaseEvents.registerSimpleEvent("exercise_instruction_screen")
                        exerciseStatsFrag.registerMetaEvents.registerEvent("exercise_instruction_screen")
                    } else if (checkedId == thirdButton.id) {
                        viewPager.currentItem = 2
                        exerciseStatsFrag.registerFirebaseEvents.registerSimpleEvent("exercise_historic_screen")
                        exerciseStatsFrag.registerMetaEvents.registerEvent("exercise_historic_screen")
                    }
                }
                return
            }
        }
    }

    /** Sets which buttons of the group are checked (only those ids). */
    private fun MaterialButtonToggleGroup.e(checkedIds: Set<Int>) {
        // Clears first, so an empty set leaves no button checked.
        clearChecked()
        checkedIds.forEach { check(it) }
    }

    /** Checks (or unchecks) the button with this id. */
    private fun MaterialButtonToggleGroup.c(id: Int, checked: Boolean) {
        if (checked) check(id) else uncheck(id)
    }
}
