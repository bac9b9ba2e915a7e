// The small helpers the code calls under this decompiled name: M sets a TextView's text the way a
// data-binding adapter does (only when it changed), i clamps a value into a range.
package U3;

import android.widget.TextView;

public final class i_2 {
    private i_2() {}

    /** Sets text unless the view already shows the same characters. */
    public static void M(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text != null && old != null && text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }

    /** value limited to min..max. */
    public static int i(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
