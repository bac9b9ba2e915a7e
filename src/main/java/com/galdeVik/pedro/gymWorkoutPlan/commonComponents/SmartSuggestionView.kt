package com.galdeVik.pedro.gymWorkoutPlan.commonComponents

import app.components.CustomViewStyleables

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

/**
 * LinearLayout that strokes a bubble outline with a triangular arrow centred at the top
 * (orientation 0) or the bottom (any other value).
 */
class SmartSuggestionView(context: Context, attrs: AttributeSet?) : LinearLayout(
    context, attrs,
    0
) {

    private val paint: Paint = Paint()
    private var strokeWidth: Float = 1f
    private var strokeColor: Int = Color.BLACK
    private var arrowSize: Float = 50f // Arrow size param
    private var cornerInset: Float = 0f // In case you want rounded corners
    private var arrowOrientation: Int = 0 // 0 for top, 1 for bottom

    init {
        if (attrs != null) {
            // Get attributes from XML
            val a: TypedArray = context.obtainStyledAttributes(
                attrs, CustomViewStyleables.smartSuggestionView,
                0,
                0
            )
            strokeWidth = a.getDimension(4, 1f)
            strokeColor = a.getColor(3, Color.BLACK)
            arrowSize = a.getDimension(1, 50f)
            cornerInset = a.getDimension(2, 0f)
            arrowOrientation = a.getInt(0, 0)
            a.recycle()
        }

        // Both cases are horizontal; gravity keeps children against the edge away from the arrow.
        if (arrowOrientation == 0) {
            this.orientation = HORIZONTAL
            this.gravity = Gravity.BOTTOM
        } else {
            this.orientation = HORIZONTAL
            this.gravity = Gravity.TOP
        }

        // LinearLayout skips onDraw by default; without this the outline is never drawn.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw the stroke border and arrow
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = strokeColor

        // Draw the rectangle with appropriate space for the arrow
        val strokeOffset = strokeWidth / 2

        // Adjust rectangle based on orientation
        val path = Path()
        // Inset by half the stroke so the whole stroke stays inside the view. For example,
        // strokeWidth 4 insets by 2, and with a top arrow of 50 the box starts at y=52.
        val rect = RectF(
            strokeOffset,
            if (arrowOrientation == 0) strokeOffset + arrowSize else strokeOffset, // Avoid arrow space for top
            width - strokeOffset,
            if (arrowOrientation == 1) height - strokeOffset - arrowSize else height - strokeOffset // Avoid arrow space for bottom
        )

        // Draw rectangle border path excluding the arrow space
        if (arrowOrientation == 0) {
            // Start at top-left and make sure arrow has space to appear at the top-center
            path.moveTo(rect.left + cornerInset, rect.top)
            // Leaves a gap of arrowSize in the top edge, centred on rect.right / 2, where the
            // arrow joins the box.
            path.lineTo((rect.right / 2) - arrowSize / 2, rect.top) // Line to start of arrow (top)
            path.moveTo((rect.right / 2) + arrowSize / 2, rect.top) // Move to end of arrow
            path.lineTo(rect.right - cornerInset, rect.top) // Line to top-right corner
        } else {
            // Top side for bottom orientation
            path.moveTo(rect.left + cornerInset, rect.top)
            path.lineTo(rect.right - cornerInset, rect.top)
        }

        // Top-right corner
        path.arcTo(
            RectF(
                rect.right - 2 * cornerInset,
                rect.top,
                rect.right,
                rect.top + 2 * cornerInset
            ), 270f, 90f
        )

        // Right side
        path.moveTo(rect.right, rect.top + cornerInset)
        path.lineTo(
            rect.right, rect.bottom - cornerInset - (if (arrowOrientation == 1) arrowSize else 0f)
        )

        // Bottom-right corner
        path.arcTo(
            RectF(
                rect.right - 2 * cornerInset, rect.bottom - 2 * cornerInset, rect.right,
                rect.bottom
            ), 0f, 90f
        )

        // Bottom side (leave space for the arrow if at the bottom)
        if (arrowOrientation == 1) {
            path.moveTo(rect.right - cornerInset, rect.bottom)
            // Mirrors the top gap on the bottom edge, drawn right to left.
            path.lineTo((rect.right / 2) + arrowSize / 2, rect.bottom) // Line to start of arrow (bottom)
            path.moveTo((rect.right / 2) - arrowSize / 2, rect.bottom) // Move to end of arrow
            path.lineTo(rect.left + cornerInset, rect.bottom) // Line to bottom-left corner
        } else {
            path.moveTo(rect.right - cornerInset, rect.bottom)
            path.lineTo(rect.left + cornerInset, rect.bottom)
        }

        // Bottom-left corner
        path.arcTo(
            RectF(rect.left, rect.bottom - 2 * cornerInset, rect.left + 2 * cornerInset, rect.bottom),
            90f, 90f
        )

        // Left side
        path.lineTo(rect.left, rect.top + cornerInset)

        // Top-left corner
        path.arcTo(
            RectF(rect.left, rect.top, rect.left + 2 * cornerInset, rect.top + 2 * cornerInset),
            180f, 90f
        )

        path.moveTo(rect.left + cornerInset, rect.top)
        path.close()

        // Draw the main rectangle
        canvas.drawPath(path, paint)

        // Draw the arrow at the top center (0) or at the bottom center (otherwise)
        if (arrowOrientation == 0) { // Top-center arrow
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = strokeColor

            val arrowPath = Path()
            // The base lies at y=arrowSize and the apex at y=0. With width 200 and arrowSize 50,
            // the base runs from x=75 to x=125 and the apex is at x=100. width / 2 is integer
            // division, so width 201 also gives 100.
            arrowPath.moveTo(width / 2 - arrowSize / 2, arrowSize) // Left corner of the arrow
            arrowPath.lineTo((width / 2).toFloat(), 0f) // Top corner of the arrow (where it touches the rectangle)
            arrowPath.lineTo(arrowSize / 2 + width / 2, arrowSize) // Right corner of the arrow

            canvas.drawPath(arrowPath, paint)
        } else { // Bottom-center arrow
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = strokeColor

            val arrowPath = Path()
            // The base sits on the box's bottom edge (height - strokeOffset - arrowSize) and the
            // apex points down to height - strokeOffset.
            arrowPath.moveTo(width / 2 - arrowSize / 2, height - strokeOffset - arrowSize) // Left corner of the arrow
            arrowPath.lineTo((width / 2).toFloat(), height - strokeOffset) // Bottom corner of the arrow (touching the rectangle)
            arrowPath.lineTo(arrowSize / 2 + width / 2, height - strokeOffset - arrowSize) // Right corner of the arrow

            canvas.drawPath(arrowPath, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Children are measured at exactly the width inside the horizontal padding, and at the
        // height inside the vertical padding; the arrow's height is added below, outside them.
        val childWidth = MeasureSpec.makeMeasureSpec(
            measuredWidth - paddingLeft - paddingRight,
            MeasureSpec.EXACTLY
        ).also {
            measureChildren(
                it, MeasureSpec.makeMeasureSpec(
                    measuredHeight - paddingTop - paddingBottom,
                    MeasureSpec.EXACTLY
                )
            )
        }
        // Reports arrowSize extra height for the arrow; for example, 120 measured plus 50 gives
        // 170.
        setMeasuredDimension(measuredWidth, measuredHeight + arrowSize.toInt())
    }
}
