// Stand-in for MPAndroidChart's IBarDataSet: the type BarData lists hold.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
