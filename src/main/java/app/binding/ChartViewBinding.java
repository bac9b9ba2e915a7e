/*
 * Groups the views of a chart screen: a root, a row of nine value text views, a chart container
 * with a nested header binding, title and subtitle labels, and a LineChart. The constructor stores
 * each view once. The getter block hands out the same objects under screen-specific names, so
 * writing through a field or through its getter changes the same view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;

import ui.ViewBinding;

final public class ChartViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout valuesLayout;
    public final ConstraintLayout chartContainer;
    /**
     * A nested binding rather than a view; getHeaderCard returns this same instance.
     */
    public final LayoutBinding layoutBinding;
    public final AppCompatTextView titleLabel;
    public final TextView subtitleLabel;
    /**
     * The nine value fields are filled in argument order: valueOne comes from the seventh argument
     * and valueNine from the fifteenth, so callers must pass them in that sequence.
     */
    public final AppCompatTextView valueOne;
    public final AppCompatTextView valueTwo;
    public final AppCompatTextView valueThree;
    public final AppCompatTextView valueFour;
    public final AppCompatTextView valueFive;
    public final AppCompatTextView valueSix;
    public final AppCompatTextView valueSeven;
    public final AppCompatTextView valueEight;
    public final AppCompatTextView valueNine;
    public final LineChart lineChart;

    public ChartViewBinding(ConstraintLayout rootView, LinearLayout valuesLayout, ConstraintLayout chartContainer,
            LayoutBinding layoutBinding, AppCompatTextView titleLabel, TextView subtitleLabel,
            AppCompatTextView valueOne, AppCompatTextView valueTwo, AppCompatTextView valueThree,
            AppCompatTextView valueFour, AppCompatTextView valueFive, AppCompatTextView valueSix,
            AppCompatTextView valueSeven, AppCompatTextView valueEight, AppCompatTextView valueNine,
            LineChart lineChart) {
        this.rootView = rootView;
        this.valuesLayout = valuesLayout;
        this.chartContainer = chartContainer;
        this.layoutBinding = layoutBinding;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        this.valueNine = valueNine;
        this.lineChart = lineChart;
    }

    // The weight screen's names for the same views.
    public LayoutBinding getHeaderCard() { return layoutBinding; }
    public ConstraintLayout getContentLayout() { return chartContainer; }
    public TextView getSubtitleText() { return subtitleLabel; }
    /**
     * The getters return the stored fields directly; valuesLayout and lineChart have no getter and
     * are read by field.
     */
    public AppCompatTextView getCurrentWeightText() { return valueOne; }
    public AppCompatTextView getGoalWeightText() { return valueTwo; }
    public AppCompatTextView getGoalDifferenceText() { return valueThree; }
    public AppCompatTextView getBodyFatText() { return valueFour; }
    public AppCompatTextView getGoalWeightRangeText() { return valueFive; }
    public AppCompatTextView getBmiText() { return valueSix; }
    public AppCompatTextView getCurrentWeightUnitText() { return valueSeven; }
    public AppCompatTextView getGoalWeightUnitText() { return valueEight; }
    public AppCompatTextView getDifferenceUnitText() { return valueNine; }
    /**
     * Returns titleLabel rather than one of the nine value fields, so setting the chart unit text
     * through this getter changes the title label.
     */
    public AppCompatTextView getChartUnitText() { return titleLabel; }

    @Override
    public final View getRoot() {
        // There is no variant here, so the root is always the ConstraintLayout passed first to the
        // constructor.
        return this.rootView;
    }
}
