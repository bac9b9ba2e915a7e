package viewgroups;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A layout's binding that keeps its root and three of its views; kind tells which layout (19: the
 * 3D exercise details, whose views are the tab strip, the title and the pager).
 */
public final class MultiBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public final View first;
    public final View second;
    public final View third;

    public MultiBinding(int kind, View root, View first, View second, View third) {
        this.kind = kind;
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
