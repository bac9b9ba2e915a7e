/*
 * Binds layout notification_permission but keeps only the root. Every view property runs
 * findViewById again each time it is read, so nothing is cached. The second group of properties
 * reads through the first, so both names always give the same view, with positiveButton as the
 * confirm button and negativeButton as the dismiss button.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of layout notification_permission. */
class NotificationPermissionBinding(
    private val rootView: View,
) : ViewBinding {

    /**
     * Each read searches the view tree again, so a caller that touches a view often may keep the
     * result.
     */
    val titleText: TextView get() = rootView.findViewById(R.id.titleText)
    val descriptionText: TextView get() = rootView.findViewById(R.id.descriptionText)
    val dismissButton: View get() = rootView.findViewById(R.id.dismissButton)
    val confirmButton: View get() = rootView.findViewById(R.id.confirmButton)

    // InfoFragment's names for the same views.
    val titleView: TextView get() = titleText
    val descriptionView: TextView get() = descriptionText
    val positiveButton: View get() = confirmButton
    val negativeButton: View get() = dismissButton

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): NotificationPermissionBinding {
            // The view is inflated detached; the addView below attaches it only when
            // attachToParent is true.
            val view = inflater.inflate(R.layout.notification_permission, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * bind looks nothing up; an absent id shows only when its property is read.
         */
        @JvmStatic
        fun bind(view: View): NotificationPermissionBinding = NotificationPermissionBinding(
            view,
        )
    }
}
