/*
 * Draws the superclass's shape with optional centered text on top, scaled about the horizontal
 * center and a configurable vertical pivot. Before drawing, the canvas is shifted sideways by
 * getTranslationX so the drawable stays inside anchorRect. It is also lifted by the extra height
 * that a corner of cornerSize gains on its diagonal. Each bounds change rebuilds the shape
 * appearance with an edge treatment whose offset is that sideways shift negated and clamped to the
 * shape's width.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import com.google.android.material.internal.j_2;
import com.google.android.material.internal.k_2;

import Aa.g_2;

import P5.a_2;

import g6.d_2;

import app.support.f_2;
import app.support.h_2;
import app.support.i_2;

public final class ArrowLabelDrawable extends h_2 implements j_2 {

    public final Context context;
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public final k_2 textHelper;

    public final a_2 boundsUpdater;

    // bounds the drawable is shifted horizontally to stay within
    public final Rect anchorRect;
    /**
     * Drives both the upward lift in draw and the edge treatment; cornerSize 10 lifts the content
     * by sqrt(2)*10 - 10, about 4.14 pixels.
     */
    public int cornerSize;
    public float scaleX;
    public float scaleY;
    /**
     * Vertical scale pivot as a fraction of the bounds' height.
     */
    public float pivotYFraction;
    public float alpha;
    public CharSequence text;
    /**
     * endInset and startOffset only feed getTranslationX, where startOffset is subtracted in the
     * right-edge test and added in the left-edge test.
     */
    public int endInset;
    public int horizontalPadding;
   public int minWidth;
      public int minHeight;
        public int startOffset;

    public ArrowLabelDrawable(Context context, int badgeStyle) {
        super(context, null, 0, badgeStyle);
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.pivotYFraction = 0.5f;
        this.alpha = 1f;
        anchorRect = new Rect();
        this.boundsUpdater = new a_2(this, 3);
        this.context = context;
        this.textHelper = new k_2(this);
        k_2 textHelper = this.textHelper;
        TextPaint textPaint = textHelper.a;
        // The density makes the paint measure at screen density, and center alignment makes the x
        // given to drawText the middle of the text.
        textPaint.density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        float translationX = getTranslationX();
        float translationY =
            (float) -(Math.sqrt(2.0) * cornerSize - cornerSize);
        canvas.scale(
            scaleX,
            scaleY,
            getBounds().left + getBounds().width() * 0.5f,
            getBounds().top + getBounds().height() * pivotYFraction);
        canvas.translate(translationX, translationY);
        super.draw(canvas);
        if (text != null) {
            Rect bounds = getBounds();
            float centerY = bounds.centerY();
            k_2 helper = this.textHelper;
            TextPaint textPaint = helper.a;
            Paint.FontMetrics fontMetrics = this.fontMetrics;
            textPaint.getFontMetrics(fontMetrics);
            // Centers the glyphs vertically; ascent is negative, so centerY 50, ascent -20 and
            // descent 5 give 50 + 7.5, truncated to 57.
            int y = (int) (centerY - ((fontMetrics.descent + fontMetrics.ascent) / 2f));
            d_2 textAppearance = helper.f;
            if (textAppearance != null) {
                // The appearance is reapplied on each draw to follow the current state, and alpha
                // is set afterwards, e.g. 0.5 becomes 127.
                helper.a.drawableState = getState();
                helper.f.e(context, helper.a, helper.b);
                helper.a.setAlpha((int) (alpha * 255));
            }

            canvas.drawText(text, 0, text.length(), bounds.centerX(), (float) y, helper.a);
        }
        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        return (int) Math.max(textHelper.a.getTextSize(), (float) minHeight);
    }

    @Override
    public final int getIntrinsicWidth() {
        float textWidth = text == null ? 0 : textHelper.a(text.toString());
        // Padding 8 and text width 30 give 46, which beats minWidth 40; null text leaves only the
        // padding.
        return (int) Math.max(2 * horizontalPadding + textWidth, (float) minWidth);
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        g_2 builder = a.a.e();
        builder.x = createEdgeTreatment();
        setShapeAppearanceModel(builder.a());
    }

    public final float getTranslationX() {
        float translationX = 0;
        // Only one side is corrected and the right edge is tested first: anchorRect.right 100,
        // bounds.right 110, endInset 4, startOffset 0 give -14, moving the drawable 14 left.
        if (anchorRect.right - getBounds().right - endInset - startOffset < 0) {
            translationX =
                anchorRect.right - getBounds().right - endInset - startOffset;
        } else if (anchorRect.left - getBounds().left - endInset + startOffset > 0) {
            translationX =
                anchorRect.left - getBounds().left - endInset + startOffset;
        }
        return translationX;
    }

    public final i_2 createEdgeTreatment() {
        float arrowOffset = -getTranslationX();
        float maxArgOffset =
            (float)
                (getBounds().width() - Math.sqrt(2.0) * cornerSize)
                    / 2;
        // Clamped to plus or minus half the width left beside the corner's diagonal: width 60 and
        // cornerSize 10 give about 22.93, so an offset of 14 stays 14.
        arrowOffset = Math.max(arrowOffset, -maxArgOffset);
        arrowOffset = Math.min(arrowOffset, maxArgOffset);
        return new i_2(new f_2(cornerSize), arrowOffset);
    }
}
