package injection;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/** The fragment's context wrapper under the name the Hilt fragment bases use; see FragmentContextWrapper. */
public class h_2 extends FragmentContextWrapper {
    public h_2(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public h_2(LayoutInflater base, Fragment fragment) {
        super(base, fragment);
    }
}
