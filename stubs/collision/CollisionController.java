// Stand-in for the 3D model engine's collision controller (engine not served): its surface and loaders.
package collision;

import java.util.ArrayList;
import java.util.List;

import rendering.ModelSurfaceView;
import scene.SceneLoader;

public class CollisionController {
    public final ModelSurfaceView surface;
    public final List<SceneLoader> loaders = new ArrayList<>();

    public CollisionController(ModelSurfaceView surface, SceneLoader loader) {
        this.surface = surface;
    }
}
