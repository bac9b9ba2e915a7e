package shareworkout

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

/** A press on the screen outside the widget's bounds clears the widget and text selection. */
class OutsideTouchListener(val widgetBounds: Rect, val activity: ShareWorkoutActivity) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN
            && !widgetBounds.contains(event.rawX.toInt(), event.rawY.toInt())) {
            activity.hideWidgetSelection()
            activity.deselectText()
        }
        return false
    }
}
