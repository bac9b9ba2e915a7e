package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import G2.a_2;

public final class TwoTextBinding implements a_2 {

    // identifies which layout created this binding
    public final int layoutType;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;

    /**
     * layoutType is stored as given, unchecked. titleText and subtitleText share a type, so
     * passing them in swapped order still compiles.
     */
    public TwoTextBinding(ConstraintLayout rootLayout, MaterialTextView titleText, MaterialTextView subtitleText, int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View b() {
        return rootLayout;
    }

    /**
     * This form differs from the four-argument one only by an extra MaterialTextView before
     * layoutType.
     */
    public TwoTextBinding(ConstraintLayout rootLayout, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView extraText, int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
