/*
 * Binds a workout progress layout through the six views held by WorkoutBaseBinding. invalidateAll
 * sets bit 4 and requests a rebind. executeBindings then takes and clears the flags under the
 * lock, and when bit 1 or 4 is set it puts the progress bar back to 0 and clears both texts.
 */
package app.phase;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.helpers2.AppHelpers;
import androidx.databinding.DataBindingComponent;

public final class WorkoutProgressBinding extends WorkoutBaseBinding {

    /**
     * Keys are view id resources and values are the slots 4 to 12 they map to; the static block
     * fills it once.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131364654, 4);
        VIEW_IDS.put(2131362854, 5);
        VIEW_IDS.put(2131364665, 6);
        VIEW_IDS.put(2131362967, 7);
        VIEW_IDS.put(2131364767, 8);
        VIEW_IDS.put(2131364225, 9);
        VIEW_IDS.put(2131363899, 10);
        VIEW_IDS.put(2131363628, 11);
        VIEW_IDS.put(2131363608, 12);
    }

    public WorkoutProgressBinding(DataBindingComponent bindingComponent, View view,
                                  ProgressBar progressBar, TextView titleView, TextView subtitleView,
                                  View cardView, View divider, View playButton) {
        super(bindingComponent, view, progressBar, titleView, subtitleView, cardView, divider, playButton);
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 5 covers bits 1 and 4. After invalidateAll the flags are 4, and 4 & 5 = 4, so the
        // reset runs.
        if ((localDirtyFlags & 5L) != 0) {
            this.progressBar.setProgress(0);
            AppHelpers.setTextIfChanged(this.titleView, null);
            AppHelpers.setTextIfChanged(this.subtitleView, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving exactly bit 4 pending.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
