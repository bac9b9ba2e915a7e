// Decompiled name of an R8-merged class in zxing's package that the code only creates with a kind
// number and passes around (no member is called on it).
package com.google.zxing;

public class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
