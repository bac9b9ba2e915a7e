// Stand-in for the 3D model engine's scene state (engine not served): whether the scene is ready.
package scene;

public class SceneState {
    public boolean ready;
}
