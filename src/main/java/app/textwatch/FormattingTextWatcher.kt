/*
 * Formats and previews text typed into an EditText, in one of two modes fixed by the constructor
 * used. Mode 0 (view-only constructor, always enabled) sends inserted text to the TextFormatter
 * singleton, either processing the changed range at once or registering a callback holder that is
 * built once and kept in target. Mode 1 (MultiHolder constructor) reads a serie from the view
 * after each edit and fades a preview card on the owning fragment in or out, updating its label.
 * The companion function reformats a whole EditText and then restores its selection.
 */
package app.textwatch

import app.textformat.TextFormatter
import app.teldavex.EditWorkoutExerciseFragment
import app.teldavex.fadeOutCard
import app.teldavex.previewCard
import app.teldavex.previewLabel
import app.holder.MultiHolder
import app.util4.AppUtils
import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.EditText
import com.galdeVik.pedro.gymWorkoutPlan.R

class FormattingTextWatcher : TextWatcher {
    /**
     * In mode 1 this holds the MultiHolder passed in; in mode 0 it starts null and is filled on
     * first use, so later edits register the same holder object again.
     */
    var target: Any? = null
    var enabled: Boolean = false
    /**
     * 0 or 1, set only by the constructors and never changed; every callback branches on it.
     */
    val mode: Int
    val view: View
    constructor(view: View) {
        this.view = view
        this.mode = 0
        this.enabled = true
    }
    constructor(target: MultiHolder, enabled: Boolean, view: View) {
        this.view = view
        this.mode = 1
        this.target = target
        this.enabled = enabled
    }

    private fun onEditableChanged(editable: Editable?) {
    }

    private fun onTextInserted(start: Int, before: Int, count: Int, s: CharSequence?) {
    }

    private fun onTextReplaced(start: Int, before: Int, count: Int, s: CharSequence?) {
    }

    private fun onTextDeleted(start: Int, before: Int, count: Int, s: CharSequence?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (mode) {
            0 -> {

            }
            1 -> {

            }
        }

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                with(view as EditText) {
                    // before <= count lets through only edits that insert at least as many
                    // characters as they remove: typing one character (before 0, count 1) passes,
                    // while deleting one (before 1, count 0) is skipped.
                    if (!isInEditMode && this@FormattingTextWatcher.enabled && TextFormatter.isConfigured() && before <= count && s is Spannable) {
                        // State 1 processes the inserted range now; states 0 and 3 register a callback instead
                        when (TextFormatter.getInstance().getState()) {
                            1 -> {
                                // start until start + count covers exactly the new characters, so
                                // pasting two characters at offset 5 processes 5 to 7.
                                TextFormatter.getInstance().process(start, start + count, 0, s)
                            }

                            0, 3 -> {
                                val formatter = TextFormatter.getInstance()
                                if (target == null) {
                                    target = GoogleFitLogHolder(this)
                                }
                                // The cast holds because mode 0 only ever stores this holder type
                                // in target.
                                formatter.registerCallback(target as GoogleFitLogHolder)
                            }
                        }
                    }
                }
            }
            1 -> {


            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {

            }
            1 -> {
                ((target as MultiHolder).owner as EditWorkoutExerciseFragment?)?.let { fragment ->
                    if (enabled) {
                        // A serie whose value1 is 0 or below goes to the run branch below and
                        // fades the card out.
                        MultiHolder.readSerie(view).takeUnless { serie -> serie.value1 <= 0.0f }?.also {
                            // A hidden card is shown at alpha 0 so the next check fades it in
                            // instead of popping it into view.
                            if (fragment.binding.previewCard.visibility == View.GONE)
                                fragment.binding.previewCard.apply {
                                    visibility = View.VISIBLE
                                    alpha = 0.0f
                                }
                            // Fades in only from full transparency, so an already visible card is
                            // not animated again.
                            if (fragment.binding.previewCard.alpha == 0.0f)
                                fragment.binding.previewCard.animate().alpha(1.0f).setDuration(500).setInterpolator(AccelerateInterpolator()).start()
                            var labelA = it.getFormattedLabelA(fragment.serieType, fragment.context)
                            var labelB = it.getFormattedLabelB(fragment.serieType, fragment.context)
                            // Portuguese uses a decimal comma; both labels are converted
                            when {
                                // The language is the stored "lang" preference, falling back to
                                // the system locale's first two letters ("pt_BR" gives "pt"). When
                                // labelB has no dot, the second branch still converts labelA,
                                // turning "2.5" into "2,5". A null labelB throws here.
                                labelB!!.contains(".") && AppUtils.getPrimaryLocaleList(Resources.getSystem().configuration).locales.get(0).toString().substring(0, 2).let { sys -> fragment.requireContext().applicationContext.getSharedPreferences("GERAL", Context.MODE_PRIVATE).getString("lang", sys) ?: sys } == "pt" -> {
                                    labelB = labelB.toString().replace(".", ",")
                                    labelA = labelA.toString().replace(".", ",")
                                }
                                labelA!!.contains(".") && AppUtils.getPrimaryLocaleList(Resources.getSystem().configuration).locales.get(0).toString().substring(0, 2).let { sys -> fragment.requireContext().applicationContext.getSharedPreferences("GERAL", Context.MODE_PRIVATE).getString("lang", sys) ?: sys } == "pt" -> {
                                    labelA = labelA.toString().replace(".", ",")
                                }
                            }
                            fragment.binding.previewLabel.text = fragment.getString(R.string.main69) + ": " + labelA + " " + labelB
                        }
                                ?: run {
                            // Fades out only from full opacity.
                            if (fragment.binding.previewCard.alpha == 1.0f)
                                fragment.binding.previewCard.animate().alpha(0.0f).setDuration(500)
                                        .setInterpolator(AccelerateInterpolator()).start()
                        }
                    } else fragment.fadeOutCard()
                }
            }
        }

    }

    companion object {
        @JvmStatic
        fun reformatPreservingSelection(text: EditText?, event: Int) {
            // Acts only for event 1 on an attached view; anything else does nothing.
            if (event == 1 && text != null && text.isAttachedToWindow) {
                val editable: Editable? = text.editableText
                // The selection is read before processing and written back afterwards, so the
                // cursor keeps its offsets. An offset of -1 means there is no selection.
                val selectionStart: Int = Selection.getSelectionStart(editable)
                val selectionEnd: Int = Selection.getSelectionEnd(editable)
                TextFormatter.getInstance().process(0, editable?.length ?: 0, 0, editable)
                // When both ends are valid, the range is restored; when only one is valid, the
                // cursor collapses onto it.
                if (selectionStart >= 0 && selectionEnd >= 0) {
                    Selection.setSelection(editable, selectionStart, selectionEnd)
                } else if (selectionStart >= 0) {
                    Selection.setSelection(editable, selectionStart)
                } else if (selectionEnd >= 0) {
                    Selection.setSelection(editable, selectionEnd)
                }
            }
        }

    }
}
