// Stand-in for the 3D model engine's scene loader (a renderer, not rebuilt): it keeps what the 3D
// exercise screen hands it and draws nothing.
package scene;

import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetails3DActivity;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import rendering.ModelSurfaceView;

public class SceneLoader {
    public final ExerciseDetails3DActivity activity;
    public final URI uri;
    public final int type;
    public ModelSurfaceView surfaceView;
    public final Object callback;
    public final SceneState state = new SceneState();
    public final List<Object> guiObjects = new ArrayList<>();

    public SceneLoader(ExerciseDetails3DActivity activity, URI uri, int type, ModelSurfaceView surfaceView, Object callback) {
        this.activity = activity;
        this.uri = uri;
        this.type = type;
        this.surfaceView = surfaceView;
        this.callback = callback;
    }
}
