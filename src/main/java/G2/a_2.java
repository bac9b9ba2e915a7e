package G2;

import android.view.View;

/** A view binding: b() is the root view it binds, also handed out as getRoot(). */
public interface a_2 extends androidx.viewbinding.ViewBinding {
    View b();

    @Override
    default View getRoot() {
        return b();
    }
}
