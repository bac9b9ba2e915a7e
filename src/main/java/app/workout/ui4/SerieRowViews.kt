/*
 * Gives any ViewBinding read-only properties that return the series row's views, so one set of
 * names serves both row layouts. Nothing is cached: every read calls findViewById on root again
 * and walks the row's view tree, so code that touches a view several times in one bind should keep
 * it in a local. The declared type is a cast made at the read. If the view under an id is of
 * another class, that read throws ClassCastException.
 */
package app.workout.ui4

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.SmartSuggestionView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView

// The series rows' views by the names the holders and listeners of this package use, looked up by
// id in the row the binding holds (ExerciseEditBinding for the first-serie row, ExerciseDetailBinding
// for the others). A name the binding itself declares wins over these.

val ViewBinding.applyButton: MaterialButton get() = root.findViewById(R.id.applyButton)
/**
 * Typed as ConstraintLayout, so the view under this id must be a ConstraintLayout or a subclass of
 * it.
 */
val ViewBinding.applyLayout: ConstraintLayout get() = root.findViewById(R.id.applyLayout)
val ViewBinding.bottomDivider: View get() = root.findViewById(R.id.bottomDivider)
/**
 * The first-serie row's apply button has its own id, separate from applyButton, so the two
 * properties can never return the same view.
 */
val ViewBinding.buttonApplyFirstSerie: MaterialButton get() = root.findViewById(R.id.buttonApplyFirstSerie)
val ViewBinding.buttonInfoFirstSerie2: AppCompatImageButton get() = root.findViewById(R.id.buttonInfoFirstSerie2)
/**
 * The premium info buttons are read as AppCompatImageButton, so a plain ImageButton under these
 * ids would fail the cast.
 */
val ViewBinding.buttonInfoPremium: AppCompatImageButton get() = root.findViewById(R.id.buttonInfoPremium)
val ViewBinding.buttonInfoPremiumFeature: AppCompatImageButton get() = root.findViewById(R.id.buttonInfoPremiumFeature)
val ViewBinding.buttonInfoPremiumFirstSerie: AppCompatImageButton get() = root.findViewById(R.id.buttonInfoPremiumFirstSerie)
/**
 * Read as MaterialCardView, so callers can set card-specific styling such as stroke or corner
 * radius without a further cast.
 */
val ViewBinding.cardView: MaterialCardView get() = root.findViewById(R.id.cardView)
val ViewBinding.check: ImageView get() = root.findViewById(R.id.check)
val ViewBinding.constraintFirstSerie: ConstraintLayout get() = root.findViewById(R.id.constraintFirstSerie)
val ViewBinding.contentTextview: MaterialTextView get() = root.findViewById(R.id.contentTextview)
val ViewBinding.divider2: MaterialDivider get() = root.findViewById(R.id.divider2)
val ViewBinding.dividerFirstSerie: MaterialDivider get() = root.findViewById(R.id.dividerFirstSerie)
/**
 * Typed as plain View, so callers get only View members such as visibility; anything more needs
 * its own cast.
 */
val ViewBinding.expandableEditLayout: View get() = root.findViewById(R.id.expandableEditLayout)
val ViewBinding.infoButton2: AppCompatImageButton get() = root.findViewById(R.id.infoButton2)
val ViewBinding.linearLayoutPremium: LinearLayoutCompat get() = root.findViewById(R.id.linearLayoutPremium)
val ViewBinding.linearLayoutPremiumFeature: LinearLayoutCompat get() = root.findViewById(R.id.linearLayoutPremiumFeature)
val ViewBinding.linearLayoutPremiumFirstSerie: LinearLayoutCompat get() = root.findViewById(R.id.linearLayoutPremiumFirstSerie)
/**
 * The underline views are plain Views, used only through View members like visibility or
 * background.
 */
val ViewBinding.loadUnderline: View get() = root.findViewById(R.id.loadUnderline)
val ViewBinding.repsUnderline: View get() = root.findViewById(R.id.repsUnderline)
val ViewBinding.underline: View get() = root.findViewById(R.id.underline)
val ViewBinding.moreButton: View get() = root.findViewById(R.id.moreButton)
val ViewBinding.topButton: View get() = root.findViewById(R.id.topButton)
val ViewBinding.secondFeelingButton: MaterialButton get() = root.findViewById(R.id.secondFeelingButton)
val ViewBinding.thirdFeelingButton: MaterialButton get() = root.findViewById(R.id.thirdFeelingButton)
/**
 * The four suggestion properties share the SmartSuggestionView type but use distinct ids, so each
 * read returns its own panel.
 */
val ViewBinding.smartSuggestionApplyView: SmartSuggestionView get() = root.findViewById(R.id.smartSuggestionApplyView)
val ViewBinding.smartSuggestionDifficultyLevelView: SmartSuggestionView get() = root.findViewById(R.id.smartSuggestionDifficultyLevelView)
val ViewBinding.smartSuggestionFirstData: SmartSuggestionView get() = root.findViewById(R.id.smartSuggestionFirstData)
val ViewBinding.smartSuggestionFirstSerie: SmartSuggestionView get() = root.findViewById(R.id.smartSuggestionFirstSerie)
val ViewBinding.suffixTextview: TextView get() = root.findViewById(R.id.suffixTextview)
val ViewBinding.suggestionText: TextView get() = root.findViewById(R.id.suggestionText)
val ViewBinding.suggestionTitleText: TextView get() = root.findViewById(R.id.suggestionTitleText)
val ViewBinding.textviewMessageFirstData: MaterialTextView get() = root.findViewById(R.id.textviewMessageFirstData)
val ViewBinding.textviewMessageFirstSerie: MaterialTextView get() = root.findViewById(R.id.textviewMessageFirstSerie)
val ViewBinding.userFeelingLayout: View get() = root.findViewById(R.id.userFeelingLayout)
val ViewBinding.userResponseLayout: View get() = root.findViewById(R.id.userResponseLayout)
/**
 * The view under this id must be a TextView or a subclass of it, or this read throws.
 */
val ViewBinding.viewSpace: TextView get() = root.findViewById(R.id.viewSpace)
/**
 * These are two separate EditText lookups under different ids, so they return different views
 * whenever both exist in the row.
 */
val ViewBinding.valueInput: EditText get() = root.findViewById(R.id.valueInput)
val ViewBinding.valueEditText: EditText get() = root.findViewById(R.id.valueEditText)
