/*
 * Carries the same root, card, image and title views as ImageCardBinding but has no inflate
 * method, so a caller that already holds the four views builds it through the constructor; getRoot
 * returns the root ConstraintLayout whatever the variant.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ImageCardHolder implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final MaterialCardView card;
    public final ImageView image;
    public final TextView title;

    public ImageCardHolder(ConstraintLayout constraintLayout, MaterialCardView materialCardView, ImageView imageView, TextView textView, int variant) {
        this.variant = variant;
        this.root = constraintLayout;
        this.card = materialCardView;
        this.image = imageView;
        this.title = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.variant) {
        }
        return this.root;
    }
}
