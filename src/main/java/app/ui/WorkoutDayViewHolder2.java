/*
 * Row holder with a public CardViewBinding field, which the constructor leaves null.
 */
package app.ui;

import android.view.View;

import app.binding.CardViewBinding;
import app.recycler.BaseViewHolder;

public final class WorkoutDayViewHolder2 extends BaseViewHolder {

    public CardViewBinding binding;

    public WorkoutDayViewHolder2(final View view) {
        super(view);
    }
}
