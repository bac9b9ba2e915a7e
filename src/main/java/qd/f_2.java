package qd;

import android.content.Context;

import androidx.fragment.app.Fragment;

/** The fragment component manager under the name some fragments use; see injection.f_2. */
public final class f_2 extends injection.f_2 {
    public f_2(Fragment fragment) {
        super(fragment);
    }

    /** The activity under a fragment's context wrapper. */
    public static Context c(Context context) {
        return findActivity(context);
    }
}
