package app.teldavex

import android.view.View
import app.ui.bindings.ScreenBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.google.android.material.textview.MaterialTextView

/** The exercise editor's click handler (its kinds: rest time, series count, type tabs, info, copy). */
typealias PremiumClickListener = SerieStepperClickListener

// The editor's views (ScreenBinding variant 0) under the names the editor and its steppers use.

/** The toolbar (topToolbar). */
val ScreenBinding.topToolbar: View get() = headerView

/** The save button (componentDefsaveButton). */
val ScreenBinding.builder7: CompCtaButtonDefault get() = primaryButton

/** The note input (noteEditText). */
val ScreenBinding.noteEditText: View get() = inputField

/** The "copy the first set to all" info card (cardView2). */
val ScreenBinding.builder4: View get() = middleCard

/** The rest time shown in seconds (setRestTime writes it). */
val ScreenBinding.restTimeInput: MaterialTextView get() = dateText

/** One serie less (txtMultiWeight). */
val ScreenBinding.testText: MaterialTextView get() = footerText

/** One serie more (txtRepetitions). */
val ScreenBinding.diyText: View get() = scrollView

/** Five seconds of rest less (txtSeconds). */
val ScreenBinding.msgText: View get() = progressBar

/** Five seconds of rest more (txtTime). */
val ScreenBinding.guidanceText: View get() = footerView

/** The rest time's label, which opens the rest input (textView15). */
val ScreenBinding.questionText: MaterialTextView get() = unitText

/** The info card as the serie text watcher (FormattingTextWatcher mode 1) names it: builder4. */
val ScreenBinding.previewCard: View get() = builder4

/** The info card's text, which shows the first serie to copy (textViewMiddle). */
val ScreenBinding.previewLabel: MaterialTextView get() = rootLayout.findViewById(R.id.textViewMiddle)

/** The serie text watcher's name for fadeOutInfoCard. */
fun EditWorkoutExerciseFragment.fadeOutCard() = fadeOutInfoCard()
