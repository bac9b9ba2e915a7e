// Decompiled name of material's calendar state the code switches in a click handler: e is the
// selector shown (1 days, 2 years), F(selector) shows the other one.
package com.google.android.material.datepicker;

public class m {
    public int e = 1;

    public void F(int selector) {
        e = selector;
    }
}
