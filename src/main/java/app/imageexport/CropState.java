/*
 * Plain mutable holder of crop geometry; any field left unset stays null or zero.
 */
package app.imageexport;

import android.graphics.RectF;

public final class CropState {
    public RectF cropRect;
    public float scale;
    public float rotation;

    public RectF displayRect;

}
