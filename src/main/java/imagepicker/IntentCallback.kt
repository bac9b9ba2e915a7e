/*
 * Passes its argument to ImagePickerActivity by kind: kinds 0, 1, and 2 or 3 cast it to Intent and
 * launch it through v, t and u, and any other kind calls G after a cast to OnBackPressedCallback.
 */
package imagepicker

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import com.github.drjacky.imagepicker.ImagePickerActivity

class IntentCallback(val activity: ImagePickerActivity, val kind: Int) : Function1<Any, Unit> {

    override fun invoke(intent: Any): Unit {
        if (kind == 0) {
            this.activity.v.launch(intent as Intent)
            return
        }

        if (kind == 1) {
            this.activity.t.launch(intent as Intent)
            return
        }

        if (kind == 2) {
            this.activity.u.launch(intent as Intent)
            return
        }
        if (kind == 3) {
            this.activity.u.launch(intent as Intent)
            return
        } else {
            intent as OnBackPressedCallback
            this.activity.G()
            return
        }
    }
}
