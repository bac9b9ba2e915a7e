package app.workout.ui4;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Events raised by serie rows. onSerieChanged and onSerieDecreased receive holder positions.
 */
public interface SerieCallbacks {
    void onAddSerie();

    void onSerieBound(int i, ConstraintLayout constraintLayout);

    void onSerieChanged(int i);

    void onSerieDecreased(int i);

    void onSerieRemoved(int i);

    void onSeriesSwapped(int i, int i2);
}
