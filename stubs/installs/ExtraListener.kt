// Stand-in for Play Core's StateUpdatedListener<InstallState>, under the name the merged receiver calls it by.
package installs

import com.google.android.play.core.install.InstallState

fun interface ExtraListener {
    fun onUpdate(state: InstallState)
}
