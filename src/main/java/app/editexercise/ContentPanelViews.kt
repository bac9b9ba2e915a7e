/*
 * Gives the edit-exercise sheet's code its views as extension properties that keep no state of
 * their own. Every read runs the getter again. An alias returns a binding field. An id getter
 * calls b() and searches the view it returns every time, so code that reads one of these often
 * repeats that search.
 */
package app.editexercise

import android.view.View
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.textfield.TextInputEditText
import ui.binding.ContentPanelBinding

// The edit-exercise sheet's views under the names its callbacks use. Where the binding holds the
// view under another name the name points at it; the rest are looked up by their id in the sheet.

val ContentPanelBinding.scrollView: NestedScrollView get() = scroll
/**
 * horizontalScrollView and the lines after it up to recyclerViewSeries only rename binding fields;
 * no lookup happens.
 */
val ContentPanelBinding.horizontalScrollView: HorizontalScrollView get() = scrollRow
val ContentPanelBinding.cardViewTimeMetric: MaterialCardView get() = card5
/**
 * noteText and textNote both return captionText. They are one view, so text or visibility set
 * through either shows through the other.
 */
val ContentPanelBinding.noteText: MaterialTextView get() = captionText
val ContentPanelBinding.textNote: MaterialTextView get() = captionText
/**
 * HistoricDialogViews declares a recyclerViewSeries too, but on ChartScreenBinding. The receiver
 * type picks which view a caller gets.
 */
val ContentPanelBinding.recyclerViewSeries: RecyclerView get() = list

/**
 * These views are found in the tree of what b() returns, not in binding fields. A view whose id
 * changes, or that leaves that tree, is no longer found by its getter.
 */
val ContentPanelBinding.cardViewExerciseType: MaterialCardView get() = b().findViewById(R.id.cardViewExerciseType)
val ContentPanelBinding.cardViewNote: MaterialCardView get() = b().findViewById(R.id.cardViewNote)
val ContentPanelBinding.viewAreaTooltip: View get() = b().findViewById(R.id.viewAreaTooltip)
val ContentPanelBinding.constraintAddSeries: View get() = b().findViewById(R.id.constraintAddSeries)
val ContentPanelBinding.contentLayout: ConstraintLayout get() = b().findViewById(R.id.contentLayout)
val ContentPanelBinding.hintText: TextView get() = b().findViewById(R.id.hintText)
val ContentPanelBinding.exerciseTypeText: TextView get() = b().findViewById(R.id.exerciseTypeText)
val ContentPanelBinding.hintChevron: ImageView get() = b().findViewById(R.id.hintChevron)
val ContentPanelBinding.arrowImageView: ImageView get() = b().findViewById(R.id.arrowImageView)
val ContentPanelBinding.imageExercise: ImageView get() = b().findViewById(R.id.imageExercise)
val ContentPanelBinding.constraintSeriesType: View get() = b().findViewById(R.id.constraintSeriesType)
val ContentPanelBinding.cardLeftSide: View get() = b().findViewById(R.id.cardLeftSide)
val ContentPanelBinding.cardRestTime: View get() = b().findViewById(R.id.cardRestTime)
val ContentPanelBinding.layoutNote: View get() = b().findViewById(R.id.layoutNote)
val ContentPanelBinding.constraintContent: View get() = b().findViewById(R.id.constraintContent)
val ContentPanelBinding.constraintBackgroundScreen: View get() = b().findViewById(R.id.constraintBackgroundScreen)
val ContentPanelBinding.constraintRepetition: View get() = b().findViewById(R.id.constraintRepetition)
val ContentPanelBinding.constraintValue: View get() = b().findViewById(R.id.constraintValue)
/**
 * The reps, weight and value inputs, with their labels and units, come from the same id search on
 * each read; nothing caches them between reads.
 */
val ContentPanelBinding.editTextReps: EditText get() = b().findViewById(R.id.editTextReps)
val ContentPanelBinding.editTextWeight: EditText get() = b().findViewById(R.id.editTextWeight)
val ContentPanelBinding.editTextValue: EditText get() = b().findViewById(R.id.editTextValue)
val ContentPanelBinding.textRepsLabel: TextView get() = b().findViewById(R.id.textRepsLabel)
val ContentPanelBinding.textWeightUnit: TextView get() = b().findViewById(R.id.textWeightUnit)
val ContentPanelBinding.textValueUnit: TextView get() = b().findViewById(R.id.textValueUnit)
/**
 * nestedScroll returns scroll, the same view as scrollView above.
 */
val ContentPanelBinding.nestedScroll: NestedScrollView get() = scroll
/**
 * textInput returns the binding's noteInput, the only aliased input field in this list.
 */
val ContentPanelBinding.textInput: TextInputEditText get() = noteInput
val ContentPanelBinding.cardAddSeries: View get() = b().findViewById(R.id.cardAddSeries)
val ContentPanelBinding.layoutClearFocus: View get() = b().findViewById(R.id.layoutClearFocus)
val ContentPanelBinding.skeletonTwo: View get() = b().findViewById(R.id.skeletonTwo)
val ContentPanelBinding.layoutWeightReps: View get() = b().findViewById(R.id.layoutWeightReps)
