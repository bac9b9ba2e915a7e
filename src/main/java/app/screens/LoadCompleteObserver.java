/*
 * Observer for the workouts screen. When the emitted value is a LoadCompleteEvent, it starts a new
 * thread that runs ThreadTask mode 13 with this observer and the layout; other values are ignored.
 */
package app.screens;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.common.ThreadTask;
import app.workout.viewmodel.LoadCompleteEvent;

public final class LoadCompleteObserver implements Observer {

    public final WorkoutsFragment fragment;
    public final ConstraintLayout layout;

    public LoadCompleteObserver(WorkoutsFragment fragment, ConstraintLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onChanged(Object t) {
        if(t instanceof LoadCompleteEvent) {
            new Thread(new ThreadTask(13, this, layout)).start();
        }
    }

}
