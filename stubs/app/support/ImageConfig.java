// Stand-in for the image picker library's configuration (EasyImage; not served): the context whose default preferences hold its folder name. only the merged kinds of app/tasks/BackgroundTask reach it.
package app.support;

import android.content.Context;

public final class ImageConfig {
    public final Context context;

    private ImageConfig(Context context) {
        this.context = context;
    }

    public static ImageConfig from(Context context) {
        return new ImageConfig(context);
    }
}
