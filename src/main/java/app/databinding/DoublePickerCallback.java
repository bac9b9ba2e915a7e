package app.databinding;

import android.view.View;
import android.widget.TextView;

import N1.f_2;

/**
 * Binding of the old CTA button's layout: its background ([primaryView]), the clickable button
 * ([secondaryView]), the inner frame ([tertiaryView]), the label ([quaternaryView]) and the outer
 * frame ([auxView]).
 */
public abstract class DoublePickerCallback extends f_2 {
    public final View primaryView;
    public final View secondaryView;
    public final View tertiaryView;
    public final TextView quaternaryView;
    public final View auxView;

    public DoublePickerCallback(Object bindingComponent, View root, View primaryView, View secondaryView, View tertiaryView,
                                TextView quaternaryView, View auxView) {
        super(bindingComponent, root, 0);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.auxView = auxView;
    }
}
