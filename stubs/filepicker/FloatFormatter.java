// Stand-in for the image picker library's file helpers that the image editor calls under this name
// (the picker is not served): a picked content Uri is copied into a cache file; copyImages copies
// picked files into the picker's pictures folder.
package filepicker;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

public final class FloatFormatter {
    private FloatFormatter() {}

    public static File resolveFile(Context context, Uri uri) throws IOException {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File file = new File(context.getCacheDir(), UUID.randomUUID() + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        }
        return file;
    }

    public static void copyImages(Context context, List<File> files) throws IOException {
        String folderName = PreferenceManager.getDefaultSharedPreferences(context).getString("pl.aprilapps.folder_name", "EasyImage");
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
        folder.mkdirs();
        for (File file : files) {
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(new File(folder, file.getName()))) {
                copy(in, out);
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
