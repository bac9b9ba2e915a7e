// Decompiled name of material's date picker dialog state the code touches in a click handler:
// D is its confirm button, F() refreshes it from the selection.
package com.google.android.material.datepicker;

import android.widget.Button;

public class n_2 {
    public Button D;
    public boolean selectionComplete;

    public void F() {
        if (D != null) D.setEnabled(selectionComplete);
    }
}
