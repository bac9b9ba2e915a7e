// Stand-in for the 3D model engine's on-surface GUI (engine not served): the surface it belongs to.
package gui;

import rendering.ModelSurfaceView;

public class SceneGui {
    public final ModelSurfaceView surface;

    public SceneGui(ModelSurfaceView surface) {
        this.surface = surface;
    }
}
