package managers;

import android.app.Activity;

/** The activity component manager under the name BaseComponentActivity uses; see qd.b_2. */
public final class ActivityComponentHolder extends qd.b_2 {
    public ActivityComponentHolder(Activity activity) {
        super(activity);
    }
}
