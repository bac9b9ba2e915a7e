package z3;

import android.content.res.Resources;

import java.io.IOException;

/** Opens a raw resource as its data type and closes it again (Glide's resource opener). */
public interface f_2 {
    /** The data class that d opens. */
    Class b();

    void c(Object data) throws IOException;

    Object d(Resources resources, int resourceId, Resources.Theme theme);
}
