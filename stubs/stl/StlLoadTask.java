// Stand-in for the 3D model engine's STL load task (a renderer's loader, not rebuilt): nothing is loaded
// into the plain surface.
package stl;

import android.app.Activity;

import java.net.URI;

import scene.SceneLoader;

public class StlLoadTask {
    public final Activity activity;
    public final URI uri;
    public final SceneLoader loader;

    public StlLoadTask(Activity activity, URI uri, SceneLoader loader) {
        this.activity = activity;
        this.uri = uri;
        this.loader = loader;
    }

    public void execute() {
    }
}
