package qd;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/** The fragment's context wrapper under the name some fragments use; see injection.FragmentContextWrapper. */
public final class h_2 extends injection.h_2 {
    public h_2(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public h_2(LayoutInflater base, Fragment fragment) {
        super(base, fragment);
    }
}
