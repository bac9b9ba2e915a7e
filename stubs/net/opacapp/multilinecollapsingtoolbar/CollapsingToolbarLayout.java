// Stand-in for the multiline-collapsingtoolbar library's CollapsingToolbarLayout (not served):
// material's CollapsingToolbarLayout, whose title can take several lines.
package net.opacapp.multilinecollapsingtoolbar;

import android.content.Context;
import android.util.AttributeSet;

public class CollapsingToolbarLayout extends com.google.android.material.appbar.CollapsingToolbarLayout {
    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
