package m1;

import androidx.core.content.ContextCompat;

/** ContextCompat under the name the code calls it by (getColor, getDrawable, checkSelfPermission ...). */
public class h_2 extends ContextCompat {
}
