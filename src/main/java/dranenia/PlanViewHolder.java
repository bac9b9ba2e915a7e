/*
 * RecyclerView holder exposing a title, subtitle and icon view; the constructor leaves all three
 * null for the caller to assign.
 */
package dranenia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PlanViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public PlanViewHolder(View itemView) {
        super(itemView);
    }
}
