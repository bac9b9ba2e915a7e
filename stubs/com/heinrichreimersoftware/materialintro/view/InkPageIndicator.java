// Stand-in for the material-intro library's InkPageIndicator (not served): one dot per page of
// a ViewPager, the selected one filled. Names the code calls: z (selected position, fractional
// while moving), F (dot fill fractions), P (the moving dot, set with a(position)).
package com.heinrichreimersoftware.materialintro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.viewpager.widget.ViewPager;

public class InkPageIndicator extends View {
    public float z;
    public float[] F = new float[0];
    public final MovingDot P = new MovingDot();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int selectedColor = 0xffffffff;
    private int unselectedColor = 0x80ffffff;

    /** The selected dot, drawn at a (possibly fractional) page position. */
    public final class MovingDot {
        float position;

        public void a(float position) {
            this.position = position;
        }
    }

    public InkPageIndicator(Context context) {
        super(context);
    }

    public InkPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        pageCount = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        F = new float[pageCount];
        z = pager.getCurrentItem();
        P.a(z);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int pixels) {
                z = position + offset;
                P.a(z);
                invalidate();
            }
        });
        invalidate();
    }

    public void setPageIndicatorColor(int color) {
        unselectedColor = color;
    }

    public void setCurrentPageIndicatorColor(int color) {
        selectedColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount == 0) return;
        float radius = getHeight() / 4f;
        float gap = radius * 3f;
        float start = (getWidth() - gap * (pageCount - 1)) / 2f;
        paint.setColor(unselectedColor);
        for (int index = 0; index < pageCount; index++) canvas.drawCircle(start + gap * index, getHeight() / 2f, radius, paint);
        paint.setColor(selectedColor);
        canvas.drawCircle(start + gap * P.position, getHeight() / 2f, radius, paint);
    }
}
