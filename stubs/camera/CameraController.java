// Stand-in for the 3D model engine's camera controller (engine not served): the scene state it follows.
package camera;

import scene.SceneState;

public class CameraController {
    public final SceneState state;

    public CameraController(SceneState state) {
        this.state = state;
    }
}
