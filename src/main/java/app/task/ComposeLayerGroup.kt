package app.task

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.ViewGroup
import l0.d_2
import l0.r_2

/**
 * A [ViewGroup] holding [ViewLayer] children. It draws them only when one of them is flagged
 * and does not interfere with the regular layout and measure passes.
 */
@SuppressLint("ViewConstructor")
open class ComposeLayerGroup(
    context: Context
) : ViewGroup(context) {

    init {
        // Children may draw outside this zero-sized group's bounds.
        clipChildren = false
        setTag(R.id.isComposeLayerContainer, true)
    }

    /**
     * Layout is a no-op, so children are never positioned by this group.
     */
    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    /**
     * Swallowing layout requests keeps child changes from starting a layout pass up the hierarchy.
     */
    final override fun requestLayout() {
    }

    /**
     * Measured as 0x0, so the group takes no space in its parent.
     */
    final override fun onMeasure(widthSpacMeasureSpec: Int, heightSpacMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }

    // Children are only reported while they are being drawn.
    override fun getChildCount(): Int {
        // Outside dispatchDraw, code that walks children through getChildCount sees none.
        return if (isDrawingChildren) {
            super.getChildCount()
        } else {
            0
        }
    }

    var isDrawingChildren: Boolean = false

    fun drawLayerChild(canvas: r_2, child: ViewLayer, drawingTime: Long) {
        super.drawChild(d_2.a(canvas), child, drawingTime)
    }

    /**
     * Dispatch draw but only if there are layers to draw.
     */
    override fun dispatchDraw(canvas: Canvas) {
        for (i in 0 until super.getChildCount()) {
            val child = getChildAt(i)
            child as ViewLayer
            // One flagged child is enough to draw every child, and the loop stops there so nothing
            // is drawn twice.
            if (child.t) {
                isDrawingChildren = true

                try {
                    super.dispatchDraw(canvas)
                } finally {
                    isDrawingChildren = false
                }
                break
            }
        }
    }
}
