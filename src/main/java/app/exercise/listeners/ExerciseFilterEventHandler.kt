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

/**
 * Callbacks for ExerciseFilterActivity. Kind decides what o is cast to, and every branch returns
 * Unit.
 */
class ExerciseFilterEventHandler(
    val activity: ExerciseFilterActivity,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val b: ExerciseFilterActivity = activity
        when (this.kind) {
            0 -> {
                val b1 = o as Boolean
                // Search focus is dropped, and the keyboard is hidden only when some view still
                // holds focus.
                b.getBinding().searchInput.clearFocus()
                val currentFocus: View? = b.getCurrentFocus()
                if (currentFocus != null) {
                    val c1 = b.getSystemService("input_method") as? InputMethodManager
                    c1?.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                        0)
                }
            }

            1 -> {
                val k_ = o as ItemHeaderExercisesModel
                // Header 0 shows type options, 1 goes through loadTitle, and 2 shows equipment
                // options. Any other id changes nothing.
                if (k_.headerId == 0) {
                    val l_ = b.getViewModel()
                    l_.currentTitle = l_.getContext().getString(R.string.filter_by_type)
                    l_.filterResultsLiveData.k(l_.typeFilterOptions)
                } else if (k_.headerId == 1) {
                    b.getViewModel().loadTitle()
                } else if (k_.headerId == 2) {
                    val l_ = b.getViewModel()
                    l_.currentTitle = l_.getContext().getString(R.string.filter_by_equipment)
                    l_.filterResultsLiveData.k(l_.equipmentFilterOptions)
                }
            }

            2 -> {
                val o1 = o as SearchExerciseState
                val a = o1.searchExerciseMenuItemList
                b.getBinding().menuList.setAdapter(b.itemClickHolder)
                b.itemClickHolder.submitList(a)
            }

            3 -> {
                val s = o as String
                // 0 is VISIBLE and 8 is GONE. An unrecognised state string leaves every view as it
                // was.
                when (s) {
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
                        // This state leaves noResultsView and searchInput untouched.
                        b.getBinding().muscleSearchInput.clearFocus()
                        b.getBinding().exerciseList.setVisibility(View.GONE)
                        b.getBinding().exerciseListHeader.setVisibility(View.GONE)
                        b.getBinding().listControls.setVisibility(View.GONE)
                    }
                }
            }

            4 -> {
                val list = o as ArrayList<*>?
                if (list != null && list.size > 0) {
                    // Active search results, or a focused search box, keep the order given.
                    // Otherwise the list is sorted by the view model's sortType.
                    if (b.getViewModel().searchState.first && b.getViewModel().searchState.second) {
                        val t = b.exerciseAdapter
                        t.replaceItems(list as ArrayList<ExerciseModel>)
                    } else if (b.searchFocused) {
                        val t2 = b.exerciseAdapter
                        t2.replaceItems(list as ArrayList<ExerciseModel>)
                    } else {
                        val t3 = b.exerciseAdapter
                        t3.submitSortedList(list as ArrayList<ExerciseModel>, b.getViewModel().sortType)
                    }
                }
            }

            5 -> {
                val c_ = o as ExerciseModel?
                if (c_ != null) {
                    val t = b.exerciseAdapter
                    t.updateFavorite(c_)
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

            7 -> {
                val arrayList = o as ArrayList<*>
                // An empty list opens no sheet.
                if (!arrayList.isEmpty()) {
                    val b1 = this.activity
                    val t = b1.getViewModel().currentTitle
                    val h_ = h_2(b1)
                    val j_ = LayoutBinding.inflate(b1.getLayoutInflater())
                    h_.setContentView(j_.rootView as ConstraintLayout)
                    val window1: Window? = WorkoutUtils.setupBottomSheetWindow(h_, h_.getBehavior())
                    if (window1 != null) {
                        window1.setBackgroundDrawableResource(R.color.white)
                    }
                    h_.setOnShowListener(BottomSheetShowListener(1))
                    val ref = Ref.IntRef()
                    val list2 = ArrayList<Any>()
                    // Each ItemFilter is copied into list2, so the sheet and its listeners work on
                    // their own objects, and String entries are kept. Elements of any other type
                    // are dropped. ref counts the checked filters, e.g. two checked gives 2.
                    for (next in arrayList) {
                        val t1: ItemFilter?
                        if (next is ItemFilter) {
                            t1 = next
                        } else {
                            t1 = null
                        }
                        if (t1 != null) {
                            list2.add(
                                ItemFilter(
                                    t1.key,
                                    t1.icon,
                                    t1.title,
                                    t1.checked,
                                    t1.type,
                                    t1.region
                                )
                            )
                            if (t1.checked) {
                                ref.element++
                            }
                        }
                        val str: String?
                        if (next is String) {
                            str = next
                        } else {
                            str = null
                        }
                        if (str != null) {
                            list2.add(str)
                        }
                    }
                    val element = ref.element
                    val f2 = j_.quaternaryView as TextView
                    // The clear_filter label is set only when at least one filter is checked.
                    if (element > 0) {
                        f2.setText(b1.getString(R.string.clear_filter))
                    }
                    // list2 must hold at least two kept elements, or get(1) throws. When the
                    // second one is a radio-button filter, the clear control is hidden.
                    val secondItem = list2.get(1) as? ItemFilter
                    if (secondItem != null) {
                        if (secondItem.type == ExerciseSortFilter.TYPE_RADIO_BUTTON) {
                            f2.setVisibility(View.GONE)
                        } else {
                            f2.setVisibility(View.VISIBLE)
                        }
                    }
                    (j_.secondaryView as TextView).setText(t)
                    val n_ = ExploreAdapter(list2)
                    // The item listener, the apply callback and the clear click all share list2
                    // and ref with the sheet.
                    val b_ = ExerciseFilterItemListener(list2, ref, j_, b1, n_)
                    n_.itemListener = b_
                    val linearLayoutManager = LinearLayoutManager(b1, 1, false)
                    val e2 = j_.tertiaryView as RecyclerView
                    e2.setLayoutManager(linearLayoutManager)
                    e2.setAdapter(n_)
                    h_.show()
                    val s_ = DismissClickListener(h_, 0)
                    (j_.auxView as ImageView).setOnClickListener(s_)
                    val c_ = ApplyFilterCallback(arrayList as ArrayList<Any>, list2, b1, ref, h_)
                    (j_.primaryView as CompCtaButtonDefault).setOnCompCtaClickListener(c_::onCtaClick)
                    f2.setOnClickListener(ClickDispatcher(j_, b1, list2, n_, ref, 1))
                    b1.onFilterDialogShown()
                    // filterResultsLiveData is then given an empty list, and an empty list
                    // reaching this branch opens no sheet.
                    b1.getViewModel().filterResultsLiveData.k(ArrayList<Any>())
                }
            }

            8 -> {
                val b1 = o as ItemKey?
                // branch index for the key, -1 when there is none
                val i1: Int
                if (b1 == null) {
                    i1 = -1
                } else {
                    i1 = when (b1) { ItemKey.ALL -> 1; ItemKey.FAVORITES -> 2; ItemKey.CUSTOM -> 3; else -> -1 }
                }
                // Ordinals map to branches 1 target, 2 secondary muscles and 3 original style. A
                // null key or any other branch leaves the header unchanged.
                if (i1 == 1) {
                    b.getViewModel().replaceHeaderItem(ItemHeaderExercisesModel(b.getString(R.string.target), 0, -1, true))
                } else if (i1 == 2) {
                    b.getViewModel().replaceHeaderItem(ItemHeaderExercisesModel(b.getString(R.string.secondary_muscles), 0, -1, true))
                } else if (i1 == 3) {
                    b.getViewModel().replaceHeaderItem(ItemHeaderExercisesModel(b.getString(R.string.original_style), 0, -1, true))
                }
            }

            9 -> {
                val i = o as Int?
                val z2 = i!! > 0
                b.getViewModel().replaceHeaderItem(ItemHeaderExercisesModel(b.getString(R.string.tag), 1, i, z2))
            }

            else -> {
                val n22 = o as Int?
                val z2 = n22!! > 0
                b.getViewModel().replaceHeaderItem(ItemHeaderExercisesModel(b.getString(R.string.recentExercises), 2, n22, z2))
            }
        }
        return Unit
    }
}
