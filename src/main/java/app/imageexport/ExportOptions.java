/*
 * Mutable settings for one image export; any field left unset stays null or zero.
 */
package app.imageexport;

import android.graphics.Bitmap;
import android.net.Uri;

public final class ExportOptions {

    public Uri sourceUri;
    public Uri outputUri;
    public String folder;

    public String fileName;

    public int quality;

    public int width;

    public int height;

    public Bitmap.CompressFormat format;
}
