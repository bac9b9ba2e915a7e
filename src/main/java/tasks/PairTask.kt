package tasks

import android.view.View
import sample.imagem_editor_gym.EditorImagemMainActivity

/**
 * A runnable holding two values, posted for a later step chosen by kind. Kind 14: once the view
 * (second) added to the image editor's canvas (first) has been laid out, it is placed again from
 * its measured size, centred horizontally on the bottom edge of the canvas.
 */
class PairTask(val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?, val flag: Boolean) : Runnable {
    override fun run() {
        if (kind == 14) {
            val canvas = (first as EditorImagemMainActivity).container
            val view = second as View
            view.x = (canvas.width - view.width) / 2.0f
            view.y = (canvas.height - view.height).toFloat()
        }
    }
}
