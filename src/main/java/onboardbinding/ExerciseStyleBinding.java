package onboardbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import N1.f_2;

/** The onboarding layout layout_exercise_style: a card with an image and a label. It binds no variables: a rebind only clears its dirty flags. */
public final class ExerciseStyleBinding extends f_2 {
    /** Ids of the views that carry no binding tag (none in this layout). */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    public final MaterialCardView card;
    public final ShapeableImageView image;
    public final TextView label;

    public ExerciseStyleBinding(Object bindingComponent, View root, MaterialCardView card, ShapeableImageView image, TextView label) {
        super(bindingComponent, root, 0);
        this.card = card;
        this.image = image;
        this.label = label;
    }

    @Override
    public void X() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void d0() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        g0();
    }

    @Override
    public boolean b0() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
