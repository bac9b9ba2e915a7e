package app.hooks

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.base.LocalizedActivity

/** Once the activity has its context, fills its injected fields (kind tells which activity registered it). */
class ContextReadyListener(val activity: LocalizedActivity, val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.initLayout()
    }
}
