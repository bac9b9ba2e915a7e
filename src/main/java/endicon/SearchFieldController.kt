package endicon

import android.view.View

/** Shows or hides a text field's end icon (the clear/search button) with a short fade; the hub a_2 (kind 23) shows it. */
class SearchFieldController(private val endIcon: View) {
    /** The field whose text decides the icon (app.dialogs.FocusChangeListener). */
    var field: android.widget.TextView? = null

    fun currentQuery(): CharSequence? = field?.text

    /** The field as an EditText, for the clear-text click (app.exercise.detail.ViewClickHandler kind 15). */
    val editText: android.widget.EditText? get() = this.field as? android.widget.EditText

    fun refreshIconState() = applyQuery(currentQuery())

    fun applyQuery(query: CharSequence?) = animateIcon(!query.isNullOrEmpty())

    fun animateIcon(show: Boolean) {
        if (show) endIcon.visibility = View.VISIBLE
        endIcon.animate().alpha(if (show) 1f else 0f).setDuration(100L)
            .withEndAction { if (!show) endIcon.visibility = View.GONE }
            .start()
    }
}
