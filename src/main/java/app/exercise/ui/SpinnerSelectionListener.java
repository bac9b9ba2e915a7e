/*
 * Spinner listener that redraws StatisticsFragment's bar chart when either spinner changes. The
 * kind says which spinner fired, and the new position is combined with the other spinner's current
 * index.
 */
package app.exercise.ui;

import com.github.mikephil.charting.charts.BarChart;
import com.jaredrummler.materialspinner.MaterialSpinner;
import spinner.OnSpinnerItemSelectedListener;

public final class SpinnerSelectionListener implements OnSpinnerItemSelectedListener {
    public final int kind;
    public final StatisticsFragment owner;

    public SpinnerSelectionListener(StatisticsFragment statisticsFragment, int kind) {
        this.kind = kind;
        this.owner = statisticsFragment;
    }

    @Override // spinner.OnSpinnerItemSelectedListener
    public final void onItemSelected(int position, Object item) {
        int kind = this.kind;
        String selectedText = (String) item;
        StatisticsFragment statisticsFragment = this.owner;
        switch (kind) {
            case 0:
                ((BarChart) statisticsFragment.binding.barChart).c();
                // The period position is passed as is, zero-based.
                int selectedIndex = ((MaterialSpinner) statisticsFragment.binding.periodSpinner).getSelectedIndex();
                // Kind 0 passes the new position first and the period spinner's index second, so
                // position 2 with period index 1 gives updateBarChart(2, 1).
                statisticsFragment.updateBarChart(position, selectedIndex);
                ((BarChart) statisticsFragment.binding.barChart).j();
                return;
            default:
                ((BarChart) statisticsFragment.binding.barChart).c();
                int selectedIndex2 = ((MaterialSpinner) statisticsFragment.binding.metricSpinner).getSelectedIndex();
                // Here the metric spinner's index goes first and the new position second, the
                // reverse of kind 0.
                statisticsFragment.updateBarChart(selectedIndex2, position);
                ((BarChart) statisticsFragment.binding.barChart).j();
                return;
        }
    }
}
