// Stand-in for MPAndroidChart's ILineDataSet: the type LineData lists hold.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
