// Stand-in for the 3D model engine's GL surface (a renderer, not rebuilt): a plain view that shows the
// background colour it is given and keeps its listeners and renderer.
package rendering;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import scene.SceneLoader;

public class ModelSurfaceView extends View {
    public final List<Object> controllers = new ArrayList<>();
    public final ModelRenderer renderer = new ModelRenderer();
    public final SceneLoader loader;

    public ModelSurfaceView(Activity activity, float[] backgroundColor, SceneLoader loader) {
        super(activity);
        this.loader = loader;
        setBackgroundColor(Color.argb(backgroundColor[3], backgroundColor[0], backgroundColor[1], backgroundColor[2]));
    }

    public ModelRenderer getModelRenderer() {
        return renderer;
    }
}
