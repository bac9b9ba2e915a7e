/*
 * Routes values from the exercise filter screen's observers and callbacks to UI updates on
 * ExerciseFilterActivity, choosing the action by the kind fixed at construction. Each kind casts
 * the incoming value to its own type, so an instance must only receive values of that type: kind 3
 * gets a UI state string and kind 4 a list of exercises, for example. Most branches read or write
 * the activity's binding, view model and exercise adapter, so they act on whatever state the
 * activity holds at call time. Kind 7 builds a filter bottom sheet whose item, apply and clear
 * listeners share one copied item list and one checked-count holder.
 */
package app.exercise.listeners

import app.workout.ui.MenuOptionAdapter
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.H_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.screens.ClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity
import app.binding.LayoutBinding
import app.chronometer.ui.BottomSheetShowListener
import dranenia.ExploreAdapter
import kotlin.jvm.internal.Ref
import app.workout3.ExerciseModel
import app.workout3.ExerciseSortFilter
import app.workout3.ItemFilter
import app.workout3.ItemHeaderExercisesModel
import app.workout3.ItemKey
import app.exercise2.ExerciseSearchViewModel
import app.exercise2.SearchExerciseState
import R5.h_2
import app.exercise.tabs.l0
import app.util6.WorkoutUtils

class ExerciseFilterEventHandler(
    val activity: ExerciseFilterActivity,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val b: ExerciseFilterActivity = activity
        when (this.kind) {
            // Kind 0 clears the search field's focus for any Boolean that arrives. The keyboard is
            // then hidden only if some view still holds focus, because hideSoftInputFromWindow
            // needs that view's window token.
            0 -> {
                val b1 = o as Boolean
                b.getBinding().searchInput.clearFocus()
                val currentFocus: View? = b.getCurrentFocus()
                if (currentFocus != null) {
                    // The as? cast yields null for any other result, and the hide call is then
                    // skipped.
                    val inputMethodManager = b.getSystemService("input_method") as? InputMethodManager
                    inputMethodManager?.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                        0)
                }
            }

            // Kind 1 handles a tapped header by its headerId: 0 shows the type options, 2 shows
            // the equipment options, and 1 defers to loadTitle. Any other id does nothing. These
            // are the same ids that kind 8, kind 9 and the last branch write.
            1 -> {
                val header = o as ItemHeaderExercisesModel
                if (header.headerId == 0) {
                    val viewModel = b.getViewModel()
                    // currentTitle is set before the options are handed on; kind 7 later reads it
                    // as the sheet heading.
                    viewModel.currentTitle = viewModel.getContext().getString(R.string.filter_by_type)
                    viewModel.filterResultsLiveData.k(viewModel.typeFilterOptions)
                } else if (header.headerId == 1) {
                    b.getViewModel().loadTitle()
                } else if (header.headerId == 2) {
                    val viewModel = b.getViewModel()
                    viewModel.currentTitle = viewModel.getContext().getString(R.string.filter_by_equipment)
                    viewModel.filterResultsLiveData.k(viewModel.equipmentFilterOptions)
                }
            }

            // The adapter is reattached to menuList on every state before the menu items are
            // submitted, so the list shows itemClickHolder even if another adapter was set in
            // between.
            2 -> {
                val state = o as SearchExerciseState
                val menuItems = state.searchExerciseMenuItemList
                b.getBinding().menuList.setAdapter(b.itemClickHolder)
                b.itemClickHolder.submitList(menuItems)
            }

            // Kind 3 sets view visibility by state name, and any other name leaves every view as
            // it was. Only UI_NO_RESULTS forces searchInput visible. UI_MUSCLE_GROUPS leaves
            // noResultsView untouched, so it stays as the previous state left it.
            3 -> {
                val uiState = o as String
                when (uiState) {
                    "UI_EXERCISE_LIST" -> {
                        b.getBinding().exerciseList.setVisibility(View.VISIBLE)
                        b.getBinding().exerciseListHeader.setVisibility(View.VISIBLE)
                        b.getBinding().listControls.setVisibility(View.VISIBLE)
                        b.getBinding().noResultsView.setVisibility(View.GONE)
                    }
                    "UI_SUGESTIONS" -> {
                        b.getBinding().exerciseList.setVisibility(View.GONE)
                        b.getBinding().exerciseListHeader.setVisibility(View.GONE)
                        b.getBinding().listControls.setVisibility(View.GONE)
                        b.getBinding().noResultsView.setVisibility(View.GONE)
                    }
                    "UI_NO_RESULTS" -> {
                        b.getBinding().searchInput.setVisibility(View.VISIBLE)
                        b.getBinding().exerciseList.setVisibility(View.GONE)
                        b.getBinding().exerciseListHeader.setVisibility(View.GONE)
                        b.getBinding().listControls.setVisibility(View.GONE)
                        b.getBinding().noResultsView.setVisibility(View.VISIBLE)
                    }
                    "UI_MUSCLE_GROUPS" -> {
                        b.getBinding().muscleSearchInput.clearFocus()
                        b.getBinding().exerciseList.setVisibility(View.GONE)
                        b.getBinding().exerciseListHeader.setVisibility(View.GONE)
                        b.getBinding().listControls.setVisibility(View.GONE)
                    }
                }
            }

            // Kind 4 fills the exercise adapter, and a null or empty list is ignored, so the
            // adapter keeps its previous items. With both searchState flags true, or with the
            // search field focused, items replace the old ones in the order given. Otherwise they
            // go through submitSortedList with the view model's sortType.
            4 -> {
                val list = o as ArrayList<*>?
                if (list != null && list.size > 0) {
                    if (b.getViewModel().searchState.first && b.getViewModel().searchState.second) {
                        val adapter = b.exerciseAdapter
                        adapter.replaceItems(list as ArrayList<ExerciseModel>)
                    } else if (b.searchFocused) {
                        val adapter = b.exerciseAdapter
                        adapter.replaceItems(list as ArrayList<ExerciseModel>)
                    } else {
                        val adapter = b.exerciseAdapter
                        adapter.submitSortedList(list as ArrayList<ExerciseModel>, b.getViewModel().sortType)
                    }
                }
            }

            // Kind 5 hands a changed exercise to the adapter's updateFavorite; a null value is
            // ignored.
            5 -> {
                val exercise = o as ExerciseModel?
                if (exercise != null) {
                    val adapter = b.exerciseAdapter
                    adapter.updateFavorite(exercise)
                }
            }

            6 -> {
                val b1 = o as Boolean
                // Only a true value is reset: setting false from its own observer would dispatch
                // again without end.
                if (b1) {
                    b.getBinding().exerciseList.l0(0)
                    b.getViewModel().defaultHeaderItems.value = false
                }
            }

            // Kind 7 opens a sheet for a non-empty option list that may mix ItemFilter and String
            // entries. An empty list opens nothing.
            7 -> {
                val arrayList = o as ArrayList<*>
                if (!arrayList.isEmpty()) {
                    val b1 = this.activity
                    val title = b1.getViewModel().currentTitle
                    val sheetDialog = h_2(b1)
                    val sheetBinding = LayoutBinding.inflate(b1.getLayoutInflater())
                    // The inflated layout's root becomes the dialog content. Its child views are
                    // reached through binding fields and cast to the widget types this code
                    // expects.
                    sheetDialog.setContentView(sheetBinding.rootView as ConstraintLayout)
                    // setupBottomSheetWindow may return no window; the white background is applied
                    // only when one comes back.
                    val window: Window? = WorkoutUtils.setupBottomSheetWindow(sheetDialog, sheetDialog.getBehavior())
                    if (window != null) {
                        window.setBackgroundDrawableResource(R.color.white)
                    }
                    sheetDialog.setOnShowListener(BottomSheetShowListener(1))
                    val ref = Ref.IntRef()
                    val sheetItems = ArrayList<Any>()
                    // Each ItemFilter is copied into sheetItems, so the sheet and its listeners work on
                    // their own objects, and String entries are kept. Elements of any other type
                    // are dropped. ref counts the checked filters, e.g. two checked gives 2.
                    for (next in arrayList) {
                        val filter: ItemFilter?
                        if (next is ItemFilter) {
                            filter = next
                        } else {
                            filter = null
                        }
                        if (filter != null) {
                            sheetItems.add(
                                ItemFilter(
                                    filter.key,
                                    filter.icon,
                                    filter.title,
                                    filter.checked,
                                    filter.type,
                                    filter.region
                                )
                            )
                            if (filter.checked) {
                                ref.element++
                            }
                        }
                        val text: String?
                        if (next is String) {
                            text = next
                        } else {
                            text = null
                        }
                        if (text != null) {
                            sheetItems.add(text)
                        }
                    }
                    // With no checked filter the clear button keeps its text from the layout. With
                    // one or more checked filters (a count of 2, for example) it shows
                    // clear_filter.
                    val element = ref.element
                    val clearButton = sheetBinding.quaternaryView as TextView
                    if (element > 0) {
                        clearButton.setText(b1.getString(R.string.clear_filter))
                    }
                    // sheetItems must hold at least two kept elements, or get(1) throws. When the
                    // second one is a radio-button filter, the clear control is hidden.
                    val secondItem = sheetItems.get(1) as? ItemFilter
                    // If the second element is a String, the clear button's visibility is left as
                    // the layout set it.
                    if (secondItem != null) {
                        if (secondItem.type == ExerciseSortFilter.TYPE_RADIO_BUTTON) {
                            clearButton.setVisibility(View.GONE)
                        } else {
                            clearButton.setVisibility(View.VISIBLE)
                        }
                    }
                    (sheetBinding.secondaryView as TextView).setText(title)
                    // The adapter is built over the copies, so edits in the sheet do not touch the
                    // ItemFilter objects in arrayList.
                    val sheetAdapter = ExploreAdapter(sheetItems)
                    // The item listener, the apply callback and the clear click all share sheetItems
                    // and ref with the sheet.
                    val itemListener = ExerciseFilterItemListener(sheetItems, ref, sheetBinding, b1, sheetAdapter)
                    sheetAdapter.itemListener = itemListener
                    // Orientation 1 is vertical, and the layout is not reversed.
                    val linearLayoutManager = LinearLayoutManager(b1, 1, false)
                    val filterList = sheetBinding.tertiaryView as RecyclerView
                    filterList.setLayoutManager(linearLayoutManager)
                    filterList.setAdapter(sheetAdapter)
                    sheetDialog.show()
                    val dismissListener = DismissClickListener(sheetDialog, 0)
                    (sheetBinding.auxView as ImageView).setOnClickListener(dismissListener)
                    // Only the apply callback gets the original arrayList. Every other listener
                    // sees just the copies in sheetItems, together with the same ref and the
                    // dialog.
                    val applyCallback = ApplyFilterCallback(arrayList as ArrayList<Any>, sheetItems, b1, ref, sheetDialog)
                    (sheetBinding.primaryView as CompCtaButtonDefault).setOnCompCtaClickListener(applyCallback::onCtaClick)
                    // ClickDispatcher with kind 1 handles the clear tap, using the same binding,
                    // items, adapter and count as the item listener.
                    clearButton.setOnClickListener(ClickDispatcher(sheetBinding, b1, sheetItems, sheetAdapter, ref, 1))
                    // onFilterDialogShown runs only after the sheet is shown and all its listeners
                    // are set.
                    b1.onFilterDialogShown()
                    b1.getViewModel().filterResultsLiveData.k(ArrayList<Any>())
                }
            }

            // Kind 8 rewrites header 0 as selected with quantity -1, using a title chosen by key:
            // ALL gives target, FAVORITES gives secondary_muscles and CUSTOM gives original_style.
            // A null key or any other key leaves the header unchanged.
            8 -> {
                val key = o as ItemKey?
                // branch index for the key, -1 when there is none
                val branch: Int
                if (key == null) {
                    branch = -1
                } else {
                    branch = when (key) { ItemKey.ALL -> 1; ItemKey.FAVORITES -> 2; ItemKey.CUSTOM -> 3; else -> -1 }
                }
                if (branch == 1) {
                    b.getViewModel().replaceHeaderItem(ItemHeaderExercisesModel(b.getString(R.string.target), 0, -1, true))
                } else if (branch == 2) {
                    b.getViewModel().replaceHeaderItem(ItemHeaderExercisesModel(b.getString(R.string.secondary_muscles), 0, -1, true))
                } else if (branch == 3) {
                    b.getViewModel().replaceHeaderItem(ItemHeaderExercisesModel(b.getString(R.string.original_style), 0, -1, true))
                }
            }

            // Kind 9 rewrites header 1 with the count as its quantity, marked selected only when
            // the count is positive. For example, 3 gives (tag, 1, 3, true) and 0 gives (tag, 1,
            // 0, false).
            9 -> {
                val quantity = o as Int?
                val isSelect = quantity!! > 0
                b.getViewModel().replaceHeaderItem(ItemHeaderExercisesModel(b.getString(R.string.tag), 1, quantity, isSelect))
            }

            else -> {
                // Every other kind does the same for header 2 under the recentExercises title.
                val quantity = o as Int?
                val isSelect = quantity!! > 0
                b.getViewModel().replaceHeaderItem(ItemHeaderExercisesModel(b.getString(R.string.recentExercises), 2, quantity, isSelect))
            }
        }
        return Unit
    }
}
