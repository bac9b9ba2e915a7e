/*
 * Abstract binding base that keeps six views of a workout layout as public final fields, each set
 * once in the constructor: a progress bar, two text views and three plain views. The binding
 * component and root view go up to DataBinding with 0 as the third argument. The class adds no
 * binding logic of its own.
 */
package app.phase;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import databinding.DataBinding;

public abstract class WorkoutBaseBinding extends DataBinding {
    public final ProgressBar progressBar;
    public final TextView titleView, subtitleView;
    public final View cardView, divider, playButton;

    public WorkoutBaseBinding(DataBindingComponent bindingComponent, View view, ProgressBar progressBar,
                                 TextView titleView, TextView subtitleView, View cardView, View divider, View playButton) {
        super(bindingComponent, view, 0);
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.cardView = cardView;
        this.divider = divider;
        this.playButton = playButton;
    }
}
