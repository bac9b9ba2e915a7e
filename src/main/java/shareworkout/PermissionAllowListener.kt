package shareworkout

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

/**
 * The permission dialog's allow button: the permissions were refused, so it opens this app's
 * system settings page, where the user can grant them.
 */
class PermissionAllowListener(val activity: ShareWorkoutActivity, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}
