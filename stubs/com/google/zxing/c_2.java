// Decompiled name of a zxing barcode writer interface the code implements: q encodes contents
// into a bit matrix (the implementation's own type) of the given width with the encoding hints.
package com.google.zxing;

import java.util.EnumMap;

public interface c_2 {
    Object q(String contents, int width, EnumMap<EncodeHintType, ?> hints);
}
