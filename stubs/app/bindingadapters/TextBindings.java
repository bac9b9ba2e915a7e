// Stand-in for data binding's TextView adapter under the name the generated bindings call: sets the text only when it changed.
package app.bindingadapters;

import android.text.TextUtils;
import android.widget.TextView;

public final class TextBindings {
    private TextBindings() {}

    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
