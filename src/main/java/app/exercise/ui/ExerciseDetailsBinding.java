package app.exercise.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the exercise details screen (layout 2131558560): the scroll root, the
 * description panel, the header holder, the muscles and description texts and the translate link.
 */
public final class ExerciseDetailsBinding implements ViewBinding {
    public final View rootView;
    public final View primaryView;
    public final Object secondaryView;
    public final View tertiaryView;
    public final View quaternaryView;
    public final View auxView;

    public ExerciseDetailsBinding(View rootView, View primaryView, Object secondaryView, View tertiaryView, View quaternaryView, View auxView) {
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.auxView = auxView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
