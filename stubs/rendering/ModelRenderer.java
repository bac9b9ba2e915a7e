// Stand-in for the 3D model engine's renderer (a renderer, not rebuilt): its listeners and lights flag.
package rendering;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
    public final List<Object> controllers = new ArrayList<>();
    public boolean lightsEnabled;
}
