/*
 * Click listener that reports serie actions to the object returned by adapter.getListening(),
 * using the holder's position read at click time. caseId 0 reports onSerieChanged at once. Any
 * other value reports onSerieDecreased, rate-limited through the adapter's startTimestamp.
 */
package app.workout.ui4;

import android.view.View;

public final class SerieActionClickListener implements View.OnClickListener {
    public final int caseId;
    public final ExerciseTimerAdapter adapter;
    public final ComposeViewHolder holder;

    public SerieActionClickListener(ExerciseTimerAdapter exerciseTimerAdapter, ComposeViewHolder composeViewHolder, int caseId) {
        this.caseId = caseId;
        this.adapter = exerciseTimerAdapter;
        this.holder = composeViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                this.adapter.getListening().onSerieChanged(this.holder.getPosition());
                return;
            default:
                ExerciseTimerAdapter exerciseTimerAdapter = this.adapter;
                // Ignores clicks until the delay after the previous one has passed.
                if (exerciseTimerAdapter.getStartTimestamp() < System.currentTimeMillis()) {
                    // Example: with a delay of 500 and a click at time 1000, the timestamp becomes
                    // 1500; a click at 1200 is dropped and one at 1501 passes. The timestamp lives
                    // on the adapter, so every holder shares one limit.
                    exerciseTimerAdapter.setStartTimestamp(System.currentTimeMillis() + exerciseTimerAdapter.getDelayMs());
                    int position = this.holder.getPosition();
                    exerciseTimerAdapter.getListening().onSerieDecreased(position);
                    return;
                }
                return;
        }
    }
}
