// Stand-in for the 3D model engine's touch controller (engine not served): the listeners it would feed.
package touch;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class TouchController {
    public final Activity activity;
    public final List<Object> controllers = new ArrayList<>();

    public TouchController(Activity activity) {
        this.activity = activity;
    }
}
