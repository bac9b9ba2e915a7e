// Stand-in for the 3D model engine's content registry (engine not served): the models' root folder and
// the documents registered by path or name.
package content;

import android.net.Uri;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class ContentUtils {
    public static File root;
    public static final Map<String, Uri> documents = new HashMap<>();

    private ContentUtils() {}

    public static void addDocument(String name, Uri uri) {
        documents.put(name, uri);
    }
}
