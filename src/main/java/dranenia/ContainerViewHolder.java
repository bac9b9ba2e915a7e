/*
 * RecyclerView holder whose container and two child views are left null by the constructor and
 * filled in after inflation.
 */
package dranenia;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ContainerViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout container;
    public View firstView;
    public View secondView;

    public ContainerViewHolder(View itemView) {
        super(itemView);
    }
}
