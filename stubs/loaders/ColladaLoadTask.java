// Stand-in for the 3D model engine's OBJ/COLLADA load task (a renderer's loader, not rebuilt): nothing is
// loaded into the plain surface.
package loaders;

import android.app.Activity;

import java.net.URI;

import scene.SceneLoader;

public class ColladaLoadTask {
    public final Activity activity;
    public final URI uri;
    public final SceneLoader loader;
    public final int format;

    public ColladaLoadTask(Activity activity, URI uri, SceneLoader loader, int format) {
        this.activity = activity;
        this.uri = uri;
        this.loader = loader;
        this.format = format;
    }

    public void execute() {
    }
}
