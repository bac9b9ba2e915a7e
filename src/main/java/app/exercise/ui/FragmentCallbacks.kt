/*
 * Handles the fragment's observed values through one callable whose kind, fixed at construction,
 * chooses the branch and the type value is expected to have. Depending on kind, it updates the
 * state text, the exercise list, favorites or header items, opens the filter bottom sheet, or
 * hides the keyboard. Each branch casts value directly, so pairing a kind with a payload of
 * another type fails at the cast. The filter sheet connects FilterItemListener,
 * FilterApplyListener and a ClickDispatcher to the same copied list and the same checked counter.
 */
package app.exercise.ui

import android.view.View
import dranenia.ExploreAdapter
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import app.binding.LayoutBinding
import app.chronometer.ui.BottomSheetShowListener
import app.exercise.listeners.DismissClickListener
import app.exercise2.SearchExerciseState
import app.screens.ClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util6.WorkoutUtils
import app.workout3.ExerciseModel
import app.workout3.ExerciseSortFilter
import app.workout3.ItemFilter
import app.workout3.ItemHeaderExercisesModel
import app.workout3.ItemKey
import com.galdeVik.pedro.gymWorkoutPlan.R
import kotlin.jvm.internal.Ref

class FragmentCallbacks(
    val fragment: ExerciseSearchFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(kind) {
            // Kinds 0 and 1 both pass the string to showState unchanged.
            0 -> {
                val value = value as String
                fragment.showState(value)
            }
            1 -> {
                val value = value as String
                fragment.showState(value)
            }
            2 -> {
                // A null or empty result list is ignored, and the adapter keeps its current items.
                val value = value as ArrayList<ExerciseModel>?
                if (!value.isNullOrEmpty()) {
                    val state = fragment.viewModel.searchState
                    // Results replace the adapter's items when both searchState flags are true or
                    // when searchOnEmpty is set; otherwise they are appended using the current
                    // sortType.
                    if (state.first && state.second) {
                        fragment.exerciseAdapter.replaceItems(value)
                    } else {
                        if (fragment.searchOnEmpty) {
                            fragment.exerciseAdapter.replaceItems(value)
                        } else {
                            fragment.exerciseAdapter.addItems(value, fragment.viewModel.sortType)
                        }
                    }
                }
            }
            3 -> {
                val value = value as ExerciseModel?
                if (value != null) {
                    fragment.exerciseAdapter.updateFavorite(value)
                }
            }
            4 -> {
                val value = value as Boolean
                if (value) {
                    fragment.binding.exerciseRecycler.scrollToPosition(0)
                }
                // The flag is set back to false whether or not the list scrolled.
                fragment.viewModel.defaultHeaderItems.value = false
            }
            5 -> {
                val value = value as ArrayList<Any>
                if (!value.isNullOrEmpty()) {
                    val title = fragment.viewModel.currentTitle
                    // Each non-empty filter list opens a new bottom sheet with its own binding,
                    // adapter and counter.
                    val sheetDialog = BottomSheetDialog(fragment.requireContext())
                    val sheetTourListBinding = LayoutBinding.inflate(fragment.layoutInflater)
                    sheetDialog.setContentView(sheetTourListBinding.rootView)
                    val window = WorkoutUtils.setupBottomSheetWindow(sheetDialog, sheetDialog.getBehavior())
                    // The transparent background is applied only when the setup helper returns a
                    // window.
                    if (window != null) {
                        window.setBackgroundDrawableResource(R.color.transparent)
                    }
                    sheetDialog.setOnShowListener(BottomSheetShowListener(1))
                    // count starts at the number of checked filters in value and is shared by the
                    // item, apply and clear listeners.
                    val count = Ref.IntRef()
                    // Filters are edited on copies; the originals are only replaced once applied
                    val modifiedItems = ArrayList<Any>()
                    // Entries that are neither ItemFilter nor String are not copied, so the sheet
                    // never shows them.
                    for (item in value) {
                        if (item is ItemFilter) {
                            val itemFilter = item
                            modifiedItems.add(ItemFilter(itemFilter.key, itemFilter.icon, itemFilter.title, itemFilter.checked, itemFilter.type, itemFilter.region))
                            if ((item).checked) {
                                count.element++
                            }
                        }
                        if (item is String) {
                            modifiedItems.add(item)
                        }
                    }
                    // When at least one filter is already checked, the clear view shows the clear
                    // label from the start.
                    if (count.element > 0) {
                        (sheetTourListBinding.quaternaryView as TextView).setText(fragment.getString(R.string.clear))
                    }
                    // Index 1 is read without a check, so the copied list must hold two or more
                    // entries. A radio-button second entry hides the clear view, and any other
                    // filter type shows it.
                    val secondItem = modifiedItems[1]
                    if (secondItem is ItemFilter) {
                        if (secondItem.type == ExerciseSortFilter.TYPE_RADIO_BUTTON) {
                            sheetTourListBinding.quaternaryView.setVisibility(View.GONE)
                        } else {
                            sheetTourListBinding.quaternaryView.setVisibility(View.VISIBLE)
                        }
                    }
                    (sheetTourListBinding.secondaryView as TextView).setText(title)
                    val exploreAdapter = ExploreAdapter(modifiedItems)
                    exploreAdapter.listener = FilterItemListener(modifiedItems, exploreAdapter, count, sheetTourListBinding, fragment)
                    val linearLayoutManager = LinearLayoutManager(fragment.context)
                    (sheetTourListBinding.tertiaryView as RecyclerView).setLayoutManager(linearLayoutManager)
                    (sheetTourListBinding.tertiaryView as RecyclerView).setAdapter(exploreAdapter)
                    sheetDialog.show()
                    val clickListener = DismissClickListener(sheetDialog, 1)
                    sheetTourListBinding.auxView.setOnClickListener(clickListener)
                    // The apply listener gets both the original list and the copies, and it writes
                    // the copies back into value only on confirm.
                    val applyListener = FilterApplyListener(value, modifiedItems, fragment, count, sheetDialog)
                    (sheetTourListBinding.primaryView as CompCtaButtonDefault).setOnCompCtaClickListener(applyListener)
                    val clearListener = ClickDispatcher(sheetTourListBinding, fragment, modifiedItems, count, exploreAdapter, 2)
                    sheetTourListBinding.quaternaryView.setOnClickListener(clearListener)
                    fragment.hideKeyboard()
                    // An empty list is posted to filterResultsLiveData once the sheet is open; if
                    // that value reaches this branch, the empty check skips it.
                    fragment.viewModel.filterResultsLiveData.value = ArrayList()
                }
            }
            6 -> {
                val value = value as ItemKey?
                when (value) {
                    ItemKey.FREE_EXERCISE -> {
                        val title = fragment.getString(R.string.free_exercises)
                        fragment.viewModel.replaceHeaderItem(ItemHeaderExercisesModel(title, 0, -1, true))
                    }
                    ItemKey.MY_EXERCISES -> {
                        val title = fragment.getString(R.string.my_home_session)
                        fragment.viewModel.replaceHeaderItem(ItemHeaderExercisesModel(title, 0, -1, true))
                    }
                    ItemKey.HELP_FAVORITE_EMPTY -> {
                        val title = fragment.getString(R.string.exercises_home_suggested)
                        fragment.viewModel.replaceHeaderItem(ItemHeaderExercisesModel(title, 0, -1, true))
                    }
                    else -> Unit
                }
            }
            7 -> {
                val value = value as Int
                // A count above zero marks the header active, e.g. 2 selected muscles gives
                // ItemHeaderExercisesModel(title, 1, 2, true).
                val isTypeActive = value > 0
                val title = fragment.getString(R.string.tag)
                fragment.viewModel.replaceHeaderItem(ItemHeaderExercisesModel(title, 1, value, isTypeActive))
            }
            8 -> {
                val value = value as Int
                // Works like kind 7 but for equipment. For example, 0 selected gives
                // ItemHeaderExercisesModel(title, 2, 0, false).
                val isEquipmentActive = value > 0
                val title = fragment.getString(R.string.filter_equipment)
                fragment.viewModel.replaceHeaderItem(ItemHeaderExercisesModel(title, 2, value, isEquipmentActive))
            }
            9 -> {
                val value = value as ItemHeaderExercisesModel
                val headerId = value.headerId
                val viewModel = fragment.viewModel
                // Header 0 posts the type filters and header 2 posts the equipment filters, each
                // with a matching title; header 1 calls loadTitle, and any other id does nothing.
                when (headerId) {
                    0 -> {
                        viewModel.currentTitle = viewModel.context.getString(R.string.apply_filters)
                        viewModel.filterResultsLiveData.value = viewModel.typeFilters
                    }
                    1 -> {
                        viewModel.loadTitle()
                    }
                    2 -> {
                        viewModel.currentTitle = viewModel.context.getString(R.string.apply_filters_equipments)
                        viewModel.filterResultsLiveData.value = viewModel.equipmentFilters
                    }
                }
            }
            10 -> {
                val value = value as Boolean
                // Only true resets the state: swipe mode is cleared, the title is set to my
                // exercises and every muscle filter is unchecked before the list is refreshed.
                // False is ignored.
                if (value) {
                    fragment.isSwipeExercise = false
                    val viewModel = fragment.viewModel
                    viewModel.currentTitle = viewModel.context.getString(R.string.my_exercises)
                    for (f in viewModel.muscleFilters) {
                        if (f is ItemFilter) {
                            f.checked = false
                        }
                    }
                    fragment.viewModel.refreshList()
                }
            }
            11 -> {
                val value = value as SearchExerciseState
                val searchExerciseMenuItemList = value.searchExerciseMenuItemList
                // showZeroHint is set before submitList, so the submitted items use the current
                // swipe mode.
                fragment.adapterCallbacks.value.showZeroHint = fragment.isSwipeExercise
                fragment.binding.muscleTagsRecycler.adapter = fragment.adapterCallbacks.value
                fragment.adapterCallbacks.value.submitList(searchExerciseMenuItemList)
            }
            else -> {
                // Any other kind ignores value and clears the search focus. It hides the soft
                // keyboard only when the activity has a focused view whose window token can be
                // passed on.
                fragment.binding.searchLayout.clearFocus()
                val activity = fragment.activity
                val currentFocus = activity?.currentFocus
                if (currentFocus != null) {
                    val instance = fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    instance?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
            }
        }
    }
}
