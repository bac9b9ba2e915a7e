/*
 * Click handler bound to one row of a ScreenAdapter: on click it reads the row's MeasurementData
 * from state.items and either sends a payload string to notifyItemChanged or launches a coroutine.
 * The three handlers share one rule and differ only in the coroutine class they launch, chosen by
 * mode.
 */
package app.ui.adapters;

import app.tasks.CoroutineBuilders;

import android.view.View;

import app.bmi.MeasurementData;

/**
 * Toggles an item's expansion: an expanded item is collapsed, and a
 * collapsed one is expanded directly when no other item is expanded;
 * otherwise a coroutine handles the switch.
 */
public final class ExpandToggleListener implements View.OnClickListener {
    public final int mode;             // selects the coroutine used when another item is expanded
    public final ScreenAdapter state;
    /**
     * Position captured when the listener is made; if the list changes afterwards, the click acts
     * on whatever item now sits at this index.
     */
    public final int index;

    public ExpandToggleListener(ScreenAdapter state, int position, int mode) {
        this.state = state;
        this.index = position;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Modes 0 and 1 have their own handlers; every other value, for example 2 or -1, uses the
        // tertiary one.
        if (mode == 0)      handleDefault();
        else if (mode == 1) handleSecondaryWidget();
        else                handleTertiaryWidget();
    }

    private void handleDefault() {
        if (((MeasurementData) state.items.get(index)).expanded) {
            // Collapsing needs no look at the other rows.
            state.notifyItemChanged(index, "PAYLOAD_COLLAPSE");
        } else {
            // The clicked row is known to be collapsed here, so a true result means some other row
            // is open. Every element is cast to MeasurementData, so the list must hold nothing
            // else.
            boolean anyExpanded = false;
            for (Object item : state.items) {
                if (((MeasurementData) item).expanded) { anyExpanded = true; break; }
            }
            if (anyExpanded) {
                // A new scope from createScope is made on each click, and the coroutine receives
                // the adapter and index to carry out the switch.
                CoroutineBuilders.launch(CoroutineBuilders.createScope(), null, null, new ItemExpandCoroutine(state, index, null), 3);
            } else {
                state.notifyItemChanged(index, "PAYLOAD_EXPAND");
            }
        }
    }

    /**
     * Same rule as handleDefault, but launches ItemExpandCoroutineAlt instead.
     */
    private void handleSecondaryWidget() {
        if (((MeasurementData) state.items.get(index)).expanded) {
            state.notifyItemChanged(index, "PAYLOAD_COLLAPSE");
        } else {
            boolean anyExpanded = false;
            for (Object item : state.items) {
                if (((MeasurementData) item).expanded) { anyExpanded = true; break; }
            }
            if (anyExpanded) {
                CoroutineBuilders.launch(CoroutineBuilders.createScope(), null, null, new ItemExpandCoroutineAlt(state, index, null), 3);
            } else {
                state.notifyItemChanged(index, "PAYLOAD_EXPAND");
            }
        }
    }

    /**
     * Follows the same rule as handleDefault, but launches ItemExpandCoroutineB.
     */
    private void handleTertiaryWidget() {
        if (((MeasurementData) state.items.get(index)).expanded) {
            state.notifyItemChanged(index, "PAYLOAD_COLLAPSE");
        } else {
            boolean anyExpanded = false;
            for (Object item : state.items) {
                if (((MeasurementData) item).expanded) { anyExpanded = true; break; }
            }
            if (anyExpanded) {
                CoroutineBuilders.launch(CoroutineBuilders.createScope(), null, null, new ItemExpandCoroutineB(state, index, null), 3);
            } else {
                state.notifyItemChanged(index, "PAYLOAD_EXPAND");
            }
        }
    }
}
