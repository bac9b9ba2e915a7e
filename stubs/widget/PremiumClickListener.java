// Stand-in for androidx.core's ImageViewCompat under the renamed name WorkoutSummaryHolder calls (setImageTint); hands on to it.
package widget;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

public final class PremiumClickListener {
    private PremiumClickListener() {
    }

    public static void setImageTint(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }
}
