package app.exercise.ui;

import com.github.mikephil.charting.charts.BarChart;
import com.jaredrummler.materialspinner.MaterialSpinner;
import spinner.OnSpinnerItemSelectedListener;

/**
 * kind 0 receives the new metric and reads the period spinner; other kinds receive the new period
 * and read the metric spinner.
 */
public final class SpinnerSelectionListener implements OnSpinnerItemSelectedListener {
    public final int kind;
    public final StatisticsFragment owner;

    public SpinnerSelectionListener(StatisticsFragment statisticsFragment, int i) {
        this.kind = i;
        this.owner = statisticsFragment;
    }

    @Override // spinner.OnSpinnerItemSelectedListener
    public final void onItemSelected(int i, Object obj) {
        int i2 = this.kind;
        String str = (String) obj;
        StatisticsFragment statisticsFragment = this.owner;
        switch (i2) {
            case 0:
                ((BarChart) statisticsFragment.binding.barChart).c();
                // The period position is passed as is, zero-based.
                int selectedIndex = ((MaterialSpinner) statisticsFragment.binding.periodSpinner).getSelectedIndex();
                statisticsFragment.updateBarChart(i, selectedIndex);
                ((BarChart) statisticsFragment.binding.barChart).j();
                return;
            default:
                ((BarChart) statisticsFragment.binding.barChart).c();
                int selectedIndex2 = ((MaterialSpinner) statisticsFragment.binding.metricSpinner).getSelectedIndex();
                // The metric index is passed as is, zero-based.
                statisticsFragment.updateBarChart(selectedIndex2, i);
                ((BarChart) statisticsFragment.binding.barChart).j();
                return;
        }
    }
}
