// MPAndroidChart's MarkerView under the decompiled name the code extends: a layout drawn over the
// chart at a highlighted value; a(entry, highlight) refreshes its content, getOffset() places it.
package H4;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import com.github.mikephil.charting.charts.Chart;

public class g_2 extends RelativeLayout {
    private Chart chartView;

    public g_2(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void a(I4.h_2 entry, K4.c_2 highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public P4.c_2 getOffset() {
        return new P4.c_2(0f, 0f);
    }

    public void setChartView(Chart chart) {
        chartView = chart;
    }

    public Chart getChartView() {
        return chartView;
    }

    /** Draws the marker with its offset at (x, y), kept inside the chart. */
    public void draw(Canvas canvas, float x, float y) {
        P4.c_2 offset = getOffset();
        float left = x + offset.b;
        float top = y + offset.c;
        if (chartView != null) {
            left = Math.max(0f, Math.min(left, chartView.getWidth() - getWidth()));
            top = Math.max(0f, Math.min(top, chartView.getHeight() - getHeight()));
        }
        int save = canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
