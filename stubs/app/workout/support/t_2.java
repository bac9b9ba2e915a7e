// Stand-in for renamed androidx internals: EmojiCompat's metadata-loader callback type (V1.i_2.a takes it) and Glide's
// drawable lookup q (ExerciseCatalog.d); only CatalogProvider and ExerciseCatalog reach it.
package app.workout.support;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

public abstract class t_2 {
    /** The drawable resourceId of targetContext, with theme (ourContext is the caller's own context). */
    public static Drawable q(Context ourContext, Context targetContext, int resourceId, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(targetContext.getResources(), resourceId, theme);
    }
}
