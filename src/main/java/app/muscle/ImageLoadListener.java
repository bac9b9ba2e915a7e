/*
 * Reacts to the Glide image request started by MuscleSelector.loadMuscleImage. When the image is
 * ready, it schedules follow-up work on the selector's image view 250 ms later. Type 0 and other
 * types pass different arguments to that task.
 */
package app.muscle;

import com.bumptech.glide.load.engine.GlideException;
import com.google.firebase.firestore.core.a_2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener {
    public final int type;
    public final MuscleSelector selector;

    /** The muscle view whose labels this listener places once the image is in. */
    public MuscleSelector getOwner() {
        return selector;
    }

    public ImageLoadListener(MuscleSelector selector, int type) {
        this.type = type;
        this.selector = selector;
    }

    @Override // request.RequestListener
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        switch (this.type) {
        }
        // Returning false lets Glide handle the failure in its usual way.
        return false;
    }

    @Override // request.RequestListener
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (this.type) {
            case 0:
                // The task goes onto the view's message queue and runs after this callback
                // returns. Returning false lets Glide still set the resource on the target.
                this.selector.image.postDelayed(new a_2(this, 5), 250L);
                return false;
            default:
                this.selector.image.postDelayed(new a_2(this, 6), 250L);
                return false;
        }
    }
}
