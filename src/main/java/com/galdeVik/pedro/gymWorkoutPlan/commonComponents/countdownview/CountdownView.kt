/*
 * Shows a countdown as text sized to fit. updateTime splits the milliseconds left into the public
 * state, fires the listeners, and asks for layout and redraw. onMeasure and onDraw both build the
 * same string from that state. start flags any earlier timer, shows the starting value, then runs
 * a new timer; stop only flags the current one.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonComponents.countdownview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.ui.timer.CountdownTimer
import app.ui.timer.DaysChangeListener
import app.ui.timer.DaysVisibilityListener

/**
 * Promotion countdown: draws the time left as [DD:]HH:MM:SS, ticking once a second through
 * CountdownTimer, which calls updateTime and, at the end, zeroes state. The day part shows only
 * while days are left; listeners hear when it appears or goes and when the hour changes.
 */
class CountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    class State {
        var days = 0
        var hours = 0
        var minutes = 0
        var seconds = 0
        var millis = 0
    }

    /**
     * Public and mutable; hour and day read from it, and the text is rebuilt from it on every
     * measure and draw.
     */
    val state = State()
    val hour: Int get() = state.hours
    val day: Int get() = state.days
    private var timer: CountdownTimer? = null
    private var dayIsVisibleListener: ((Boolean) -> Unit)? = null
    private var hourListener: ((Int) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
    }

    fun setDayIsVisibleListener(listener: (Boolean) -> Unit) {
        dayIsVisibleListener = listener
    }

    fun setOnCountdownChangeHourListener(listener: (Int) -> Unit) {
        hourListener = listener
    }

    fun setDayIsVisibleListener(listener: DaysVisibilityListener) =
        setDayIsVisibleListener { visible: Boolean -> listener.onVisibilityChanged(visible) }

    fun setOnCountdownChangeHourListener(listener: DaysChangeListener) =
        setOnCountdownChangeHourListener { hours: Int -> listener.onDaysChanged(hours) }

    /** Counts down from millis; a running countdown is replaced. */
    fun start(millis: Long) {
        // Flags the old timer before it is dropped. setTimeMillis then runs while timer still
        // holds the old one, or null on the first start.
        timer?.stopped = true
        setTimeMillis(millis)
        timer = CountdownTimer(this, millis, 1000L).also { it.restart() }
    }

    fun startTimer(millis: Long) = start(millis)

    fun startCountdown(millis: Long) = start(millis)

    fun stop() {
        timer?.stopped = true
    }

    /** Shows millis left without starting the countdown. */
    fun setTimeMillis(millis: Long) = updateTime(millis)

    fun updateTime(millis: Long) {
        // Negative input shows zero. Example: 90,061,500 ms gives 1 day, 25 hours % 24 = 1, 1,501
        // minutes % 60 = 1, 90,061 seconds % 60 = 1 and 500 millis, drawn as 01:01:01:01.
        val left = millis.coerceAtLeast(0)
        val hadDays = state.days > 0
        val oldHours = state.hours
        state.days = (left / 86_400_000L).toInt()
        state.hours = (left / 3_600_000L % 24).toInt()
        state.minutes = (left / 60_000L % 60).toInt()
        state.seconds = (left / 1000L % 60).toInt()
        state.millis = (left % 1000L).toInt()
        // The visibility listener fires when the day count crosses zero in either direction. It
        // also fires every time while no timer exists, so the first setTimeMillis or start reports
        // the initial state even if no days are left.
        if (hadDays != state.days > 0 || timer == null) dayIsVisibleListener?.invoke(state.days > 0)
        if (oldHours != state.hours) hourListener?.invoke(state.hours)
        // Layout is requested because the measured width changes when the day prefix appears or
        // goes.
        requestLayout()
        invalidate()
    }

    private fun text(): String {
        val time = String.format("%02d:%02d:%02d", state.hours, state.minutes, state.seconds)
        return if (state.days > 0) String.format("%02d:", state.days) + time else time
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val metrics = paint.fontMetrics
        // Padding is added around the measured text, and the +1 below covers the float width being
        // cut down by toInt.
        val width = paint.measureText(text()) + paddingLeft + paddingRight
        val height = metrics.descent - metrics.ascent + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(width.toInt() + 1, widthMeasureSpec),
            resolveSize(height.toInt() + 1, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val metrics = paint.fontMetrics
        // Ascent is negative, so this centres the text box vertically: height 100, ascent -40 and
        // descent 10 give baseline 65, with the text spanning 25 to 75.
        val baseline = (height - metrics.descent - metrics.ascent) / 2f
        canvas.drawText(text(), width / 2f, baseline, paint)
    }
}
