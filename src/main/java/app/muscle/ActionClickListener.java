/*
 * Turns clicks on muscle-screen controls into calls on a shared MuscleSelector. Each listener is
 * built with a fixed type. On click, most types read the selector's listener at that moment and
 * pass it a fixed integer code through b, and do nothing when no listener is set. Type 12 instead
 * debounces presses and asks the selector to hide its labels; MuscleSelector.setUp attaches a type
 * 12 instance to its floating action button.
 */
package app.muscle;

import android.view.View;

import com.google.firebase.database.android.e_2;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and is fixed at construction, so one instance always behaves the
     * same way.
     */
    public final int type;
    /**
     * The selector's listener field is read on every click rather than captured here, so a
     * listener set after construction is still used.
     */
    public final MuscleSelector selector;

    public ActionClickListener(MuscleSelector selector, int type) {
        this.type = type;
        this.selector = selector;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes sent per type: 0 sends 3, 1 sends 4, 2 sends 7, 3 sends 16, 4 sends 10, 5 sends
        // 12, 6 sends 14, 7 sends 15, 8 sends 9, 9 sends 11, 10 sends 13, 11 sends 16, 13 sends 0,
        // 14 sends 2, 15 sends 5, 16 sends 6 and 17 sends 8. Types 3 and 11 send the same code.
        switch (this.type) {
            case 0: {
                e_2 listener = this.selector.listener;
                // With a null listener the click is a no-op, and the code is not kept for later.
                if (listener != null) {
                    listener.b(3);
                    return;
                }
                return;
            }
            case 1: {
                e_2 listener = this.selector.listener;
                if (listener != null) {
                    listener.b(4);
                    return;
                }
                return;
            }
            case 2: {
                e_2 listener = this.selector.listener;
                if (listener != null) {
                    listener.b(7);
                    return;
                }
                return;
            }
            case 3: {
                e_2 listener = this.selector.listener;
                if (listener != null) {
                    listener.b(16);
                    return;
                }
                return;
            }
            case 4: {
                e_2 listener = this.selector.listener;
                if (listener != null) {
                    listener.b(10);
                    return;
                }
                return;
            }
            case 5: {
                e_2 listener = this.selector.listener;
                if (listener != null) {
                    listener.b(12);
                    return;
                }
                return;
            }
            case 6: {
                e_2 listener = this.selector.listener;
                if (listener != null) {
                    listener.b(14);
                    return;
                }
                return;
            }
            case 7: {
                e_2 listener = this.selector.listener;
                if (listener != null) {
                    listener.b(15);
                    return;
                }
                return;
            }
            case 8: {
                e_2 listener = this.selector.listener;
                if (listener != null) {
                    listener.b(9);
                    return;
                }
                return;
            }
            case 9: {
                e_2 listener = this.selector.listener;
                if (listener != null) {
                    listener.b(11);
                    return;
                }
                return;
            }
            case 10: {
                e_2 listener = this.selector.listener;
                if (listener != null) {
                    listener.b(13);
                    return;
                }
                return;
            }
            case 11: {
                e_2 listener = this.selector.listener;
                if (listener != null) {
                    listener.b(16);
                    return;
                }
                return;
            }
            case 12: {
                // Worked example: lastClick starts at -1, so the first press passes. A press at
                // t=10000 ms sets lastClick to 11500, a press at 11000 is dropped, and one at
                // 11600 passes. The comparison is strict, so a press at exactly 11500 is also
                // dropped.
                MuscleSelector selector = this.selector;
                // Ignore presses within 1.5 seconds of the last accepted one
                if (selector.lastClick < System.currentTimeMillis()) {
                    selector.hideLabels();
                    // The deadline is stored on the selector rather than in this listener, so it
                    // applies to every listener built for the same selector.
                    selector.lastClick = System.currentTimeMillis() + 1500;
                    return;
                }
                return;
            }
            case 13: {
                e_2 listener = this.selector.listener;
                if (listener != null) {
                    listener.b(0);
                    return;
                }
                return;
            }
            case 14: {
                e_2 listener = this.selector.listener;
                if (listener != null) {
                    listener.b(2);
                    return;
                }
                return;
            }
            case 15: {
                e_2 listener = this.selector.listener;
                if (listener != null) {
                    listener.b(5);
                    return;
                }
                return;
            }
            case 16: {
                e_2 listener = this.selector.listener;
                if (listener != null) {
                    listener.b(6);
                    return;
                }
                return;
            }
            case 17: {
                e_2 listener = this.selector.listener;
                if (listener != null) {
                    listener.b(8);
                    return;
                }
                return;
            }
            default: {
                // Reached for any type outside 0 to 17, including negative ones, and sends code 1.
                e_2 listener = this.selector.listener;
                if (listener != null) {
                    listener.b(1);
                    return;
                }
                return;
            }
        }
    }
}
