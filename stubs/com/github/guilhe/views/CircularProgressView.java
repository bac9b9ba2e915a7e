// Stand-in for the CircularProgressView library's view (not served): a ring drawn with Canvas,
// filled clockwise from the top by the progress (0..100).
package com.github.guilhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float progress;
    private float max = 100f;
    private int progressColor = 0xff2196f3;
    private int backgroundColor = 0x332196f3;
    private Runnable actionCallback;

    public CircularProgressView(Context context) {
        super(context);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets [view]'s progress and redraws it (the step of its progress animation). */
    public static void a(CircularProgressView view, float progress) {
        view.setProgress(progress);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(max, progress));
        invalidate();
    }

    /** Moves the ring to [target], animated over [duration] ms when [animate], else at once. */
    public void animateProgress(float target, long duration, boolean animate) {
        if (!animate) {
            setProgress(target);
            return;
        }
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(progress, target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setProgress((Float) a.getAnimatedValue()));
        animator.start();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
    }

    public Runnable getActionCallback() {
        return actionCallback;
    }

    public void setActionCallback(Runnable callback) {
        actionCallback = callback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        ring.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(backgroundColor);
        canvas.drawArc(ring, 0f, 360f, false, paint);
        paint.setColor(progressColor);
        canvas.drawArc(ring, -90f, 360f * progress / max, false, paint);
    }
}
