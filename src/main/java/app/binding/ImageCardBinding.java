/*
 * Holds the views of an image card layout. inflate inflates the layout without attaching it,
 * checks that four child views exist, and keeps the root and three of those children in final
 * fields. getRoot hands the root ConstraintLayout back to the view-binding machinery. If any child
 * is absent, the constructor is never reached and a NullPointerException names the first absent
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ImageCardBinding implements ViewBinding {
    /**
     * inflate always passes 0, and getRoot returns root whatever the value.
     */
    public final int variant;
    public final ConstraintLayout root;
    public final MaterialCardView card;
    public final ImageView image;
    public final TextView title;

    public ImageCardBinding(ConstraintLayout constraintLayout, MaterialCardView materialCardView, ImageView imageView, TextView textView, int variant) {
        this.variant = variant;
        this.root = constraintLayout;
        this.card = materialCardView;
        this.image = imageView;
        this.title = textView;
    }

    public static ImageCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller must add
        // the returned root to a parent itself.
        View inflate = layoutInflater.inflate(2131558753, viewGroup, false);
        // i is reset before each call so that, when one comes back null, the exception names that
        // ID; if the title call fails, for instance, the message carries the title's resource
        // name.
        int i = 2131362025;
        MaterialCardView materialCardView = (MaterialCardView) com.bumptech.glide.e_2.o(inflate, 2131362025);
        if (materialCardView != null) {
            i = 2131362870;
            // This view must be present but is not kept in a field.
            if (((ImageView) com.bumptech.glide.e_2.o(inflate, 2131362870)) != null) {
                i = 2131363004;
                ImageView imageView = (ImageView) com.bumptech.glide.e_2.o(inflate, 2131363004);
                if (imageView != null) {
                    i = 2131363988;
                    TextView textView = (TextView) com.bumptech.glide.e_2.o(inflate, 2131363988);
                    if (textView != null) {
                        // The inflated root must be a ConstraintLayout or this cast throws
                        // ClassCastException.
                        return new ImageCardBinding((ConstraintLayout) inflate, materialCardView, imageView, textView, 0);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.variant) {
        }
        return this.root;
    }
}
