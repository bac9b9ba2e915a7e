package onboardbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import N1.f_2;

/** The onboarding layout layout_grid_option: a card with two texts in a row. It binds no variables: a rebind only clears its dirty flags. */
public final class ObserverLambda extends f_2 {
    /** Ids of the views that carry no binding tag (none in this layout). */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    public final MaterialCardView card;
    public final LinearLayout layout;
    public final MaterialTextView firstText;
    public final MaterialTextView secondText;

    public ObserverLambda(Object bindingComponent, View root, MaterialCardView card, LinearLayout layout, MaterialTextView firstText, MaterialTextView secondText) {
        super(bindingComponent, root, 0);
        this.card = card;
        this.layout = layout;
        this.firstText = firstText;
        this.secondText = secondText;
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
