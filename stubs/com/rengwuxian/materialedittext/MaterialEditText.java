package com.rengwuxian.materialedittext;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for MaterialEditText of com.rengwuxian.materialedittext:library (the served AAR 2.1.4
 * extends the old support-library AppCompatEditText, which is not on the class path): an androidx
 * AppCompatEditText used by the editor and workout-mode layouts, with the members that the app's
 * copies of the library's listeners (app.textwatch2, app.animation.path) read.
 */
public class MaterialEditText extends AppCompatEditText {
    public static int B0;

    /** v: floating label on; w: label highlighted on focus; b0: validate on text change; S: label shown. */
    public boolean v, w, b0, S;

    /** The focus listener set by the app, called after the label's own focus handling. */
    public View.OnFocusChangeListener A0;

    private final LabelAnimator labelAnimator = new LabelAnimator();
    private final LabelAnimator focusAnimator = new LabelAnimator();

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The floating label's show/hide animator. */
    public static LabelAnimator a(MaterialEditText editText) {
        return editText.labelAnimator;
    }

    /** The floating label's focus-highlight animator. */
    public static LabelAnimator b(MaterialEditText editText) {
        return editText.focusAnimator;
    }

    /** Re-checks the character count; this stand-in sets no minimum or maximum, so any count is valid. */
    public void d() {
    }

    /** A 0 to 1 animator under the short names the listeners call: h(false) plays it, f() reverses it. */
    public static final class LabelAnimator extends ValueAnimator {
        LabelAnimator() {
            setFloatValues(0f, 1f);
        }

        public void h(boolean reversed) {
            if (reversed) {
                reverse();
            } else {
                start();
            }
        }

        public void f() {
            reverse();
        }
    }
}
