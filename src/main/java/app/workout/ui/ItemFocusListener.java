/*
 * Focus listener that reports a series field's focus change to the SeriesAdapter's
 * onSerieFocusChanged callback, along with the row's current position and series id.
 */
package app.workout.ui;

import android.view.View;

import app.workout3.SeriesExerciseModel;

public final class ItemFocusListener implements View.OnFocusChangeListener {
    public final SeriesViewHolder positionSource;
    public final SeriesAdapter presenter;
    public final boolean isLoad;

    public ItemFocusListener(SeriesViewHolder positionSource, SeriesAdapter presenter, boolean isLoad) {
        this.positionSource = positionSource;
        this.presenter = presenter;
        this.isLoad = isLoad;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Read when the event fires rather than at construction, so a moved row reports where it
        // is now. A position of -1 means none, and then nothing is reported.
        int position = this.positionSource.getPosition();
        if (position != -1) {
            SeriesExerciseModel series = (SeriesExerciseModel) this.presenter.getItem(position);
            this.presenter.getOnSerieFocusChanged().invoke(position, series.getSeriesId(), hasFocus, this.isLoad);
        }

    }
}
