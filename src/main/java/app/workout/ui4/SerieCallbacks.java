/*
 * Callback contract through which a series list reports per-position events and swaps, plus one
 * argument-free add request.
 */
package app.workout.ui4;

import androidx.constraintlayout.widget.ConstraintLayout;

public interface SerieCallbacks {
    void onAddSerie();

    void onSerieBound(int position, ConstraintLayout itemRoot);

    void onSerieChanged(int position);

    void onSerieDecreased(int position);

    void onSerieRemoved(int position);

    void onSeriesSwapped(int from, int to);
}
