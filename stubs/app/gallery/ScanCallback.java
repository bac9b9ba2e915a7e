// Stand-in for the image picker library's media-scan listener (EasyImage; not served): nothing to do once the copies are scanned. only the merged kinds of app/tasks/BackgroundTask reach it.
package app.gallery;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class ScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
