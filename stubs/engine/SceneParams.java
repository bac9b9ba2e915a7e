// Stand-in for the 3D model engine's scene parameters (engine not served): what the 3D exercise screen
// sets up before loading a model.
package engine;

import camera.CameraController;
import collision.CollisionController;
import gui.SceneGui;
import java.net.URI;
import rendering.ModelSurfaceView;
import scene.SceneLoader;
import touch.TouchController;

public class SceneParams {
    public URI uri;
    public int type = -1;
    public float[] backgroundColor;
    public String lightsKey;
    public SceneLoader loader;
    public ModelSurfaceView surface;
    public TouchController touchController;
    public CollisionController collisionController;
    public CameraController cameraController;
    public SceneGui gui;
}
