package stories

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.Transformation
import android.widget.FrameLayout

/**
 * One story's bar: a back track and a front view (progressView) that grows from the left over
 * duration milliseconds when startProgress() runs; listener hears when it is full.
 */
class StoryProgressBar(context: Context, private val duration: Long, private val listener: ProgressListener?) : FrameLayout(context) {

    /** The filling part of the bar. */
    @JvmField
    var progressView: View? = View(context)

    /** The background the filled bar shows. */
    @JvmField
    var backgroundResId: Int = 0

    init {
        addView(View(context), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(progressView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        progressView!!.visibility = View.INVISIBLE
    }

    /** Fills the bar from empty; the listener is told once it is full. */
    fun startProgress() {
        val bar = progressView ?: return
        bar.visibility = View.VISIBLE
        val fill = PausableScaleAnimation()
        fill.duration = duration
        fill.fillAfter = true
        fill.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                listener?.onProgressFinished()
            }
        })
        bar.startAnimation(fill)
    }

    /** The fill's animation; the bar itself carries none, so only the fill is scaled. */
    val fillAnimation: PausableScaleAnimation? get() = progressView?.animation as PausableScaleAnimation?

    /** Holds the bar's fill where it is; with hide the filled part is hidden as well. */
    fun pauseProgress(hide: Boolean) {
        fillAnimation?.paused = true
        if (hide) progressView?.visibility = View.INVISIBLE
    }

    /** The bar's fill from the left, which stands still while paused. */
    class PausableScaleAnimation : ScaleAnimation(0f, 1f, 1f, 1f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 0f) {
        var paused = false
        private var elapsedAtPause = -1L

        override fun getTransformation(currentTime: Long, outTransformation: Transformation, scale: Float): Boolean {
            if (paused) {
                if (elapsedAtPause < 0) elapsedAtPause = currentTime - startTime
                startTime = currentTime - elapsedAtPause
            } else {
                elapsedAtPause = -1L
            }
            return super.getTransformation(currentTime, outTransformation, scale)
        }
    }
}
