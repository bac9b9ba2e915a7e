/*
 * Single-item adapter for the landing page plan card. When a holder is created, it inflates the
 * item layout, looks up the container and two buttons, and may hide the first button. When bound,
 * the container is sized to itemWidth and two click listeners tagged 0 and 1 go on the buttons.
 * activity, itemWidth and hideSecondary are public and are read during creation and binding, so
 * they need to be set before the list lays out.
 */
package dranenia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;

public final class LandingPlansAdapter extends RecyclerView.Adapter {

    public LandingPageActivity activity;
    public int itemWidth;
    /**
     * Read only in onCreateViewHolder, so a change affects holders created afterwards, not ones
     * already on screen.
     */
    public boolean hideSecondary;

    // The landing page sets hideSecondary under this name.
    public boolean isExpanded() { return hideSecondary; }
    /**
     * Writes the same flag that the getter above reads.
     */
    public void setExpanded(boolean expanded) { hideSecondary = expanded; }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View  inflate = com.google.android.gms.internal.ads.a_2.f(parent, R.layout.item_landing_plans, parent, false);
        ContainerViewHolder containerViewHolder = new ContainerViewHolder(inflate);
        containerViewHolder.container = inflate.findViewById(R.id.plan_container);
        containerViewHolder.firstView = inflate.findViewById(R.id.button_get_only_premium);
        containerViewHolder.secondView = inflate.findViewById(R.id.button_get_all);

        if (hideSecondary) {
            // The flag hides the first button, the premium-only one. INVISIBLE keeps its space in
            // the row, so the second button does not move.
            containerViewHolder.firstView.setVisibility(View.INVISIBLE);
        }

        return containerViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContainerViewHolder containerViewHolder = (ContainerViewHolder) holder;
        // Width comes from itemWidth and -1 is MATCH_PARENT, so the card fills the list's height.
        containerViewHolder.container.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, -1));

        // Tags 0 and 1 tell the listener which button was tapped; the position travels with them.
        LandingClickListener landingClickListener = new LandingClickListener(this, position, 0);
        containerViewHolder.firstView.setOnClickListener(landingClickListener);

        LandingClickListener landingClickListener2 = new LandingClickListener(this, position, 1);
        containerViewHolder.secondView.setOnClickListener(landingClickListener2);

    }

    @Override
    public final int getItemViewType(int position) {
        // Each position gets its own view type, so holders are never reused across positions; with
        // one item, only type 0 occurs.
        return position;
    }

    @Override
    public final int getItemCount() {
        // Fixed at one, so position is always 0.
        return 1;
    }
}
