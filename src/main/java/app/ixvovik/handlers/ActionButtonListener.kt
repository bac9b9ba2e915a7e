package app.ixvovik.handlers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing of the widget list (WidgetPickerSheet): every item gets half the padding on each side, so neighbours sit one padding apart. */
class ActionButtonListener(private val padding: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = padding / 2
        outRect.set(half, half, half, half)
    }
}
