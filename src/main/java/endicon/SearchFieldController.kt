package endicon

import android.view.View

/** Shows or hides a text field's end icon (the clear/search button) with a short fade; the hub a_2 (kind 23) shows it. */
class SearchFieldController(private val endIcon: View) {
    fun animateIcon(show: Boolean) {
        if (show) endIcon.visibility = View.VISIBLE
        endIcon.animate().alpha(if (show) 1f else 0f).setDuration(100L)
            .withEndAction { if (!show) endIcon.visibility = View.GONE }
            .start()
    }
}
