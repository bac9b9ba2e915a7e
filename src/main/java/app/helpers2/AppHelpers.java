package app.helpers2;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** The data-binding text setter the app.phase bindings call: hands on to the library's TextViewBindingAdapter. */
public final class AppHelpers {
    private AppHelpers() {
    }

    /** Sets the text only when it differs from the view's current text. */
    public static void setTextIfChanged(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
