package injection;

import android.content.Context;

import androidx.fragment.app.Fragment;

/** The fragment component manager under the name the Hilt fragment bases use; see ComponentManager. */
public class f_2 extends ComponentManager implements sd.b_2 {
    public f_2(Fragment fragment) {
        super(fragment);
    }

    /** The activity under a fragment's context wrapper. */
    public static Context c(Context context) {
        return findActivity(context);
    }

    @Override
    public Object a() {
        return generatedComponent();
    }
}
