package viewpath

import android.content.res.Resources
import android.view.View
import com.facebook.appevents.codeless.internal.ViewHierarchy

/** Texts of a view that view path rules compare. */
object ViewHelpers {

    /** The entry name of the view's id resource, "" when it has none. */
    @JvmStatic
    fun resourceIdName(view: View): String {
        if (view.id == View.NO_ID) return ""
        return try {
            view.resources.getResourceEntryName(view.id)
        } catch (e: Resources.NotFoundException) {
            ""
        }
    }

    /** The hint the view shows (text fields and spinners), "" when none. */
    @JvmStatic
    fun hintText(view: View): String = ViewHierarchy.getHintOfView(view)
}
