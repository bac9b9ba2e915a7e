/*
 * Shows a dialog with a title and an HTML-formatted description taken from its arguments, plus
 * dismiss and confirm buttons. Screens set the confirm action through onConfirm or
 * allowClickListener, and the confirm button runs that action before it closes the dialog. Each
 * view creation logs the same screen event to both injected trackers. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package app.ui.dialogs

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import app.analytics2.FirebaseEventLogger
import app.databinding.NotificationPermissionBinding
import app.events2.AppEventTracker
import com.galdeVik.pedro.gymWorkoutPlan.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NotificationPermissionFragment : DialogFragment() {

    /**
     * Argument keys under which callers put the title and description strings.
     */
    companion object {
        const val DIALOG_PERMISSION_TITLE = "DIALOG_PERMISSION_TITLE"
        const val DIALOG_PERMISSION_DESCRIPTION = "DIALOG_PERMISSION_DESCRIPTION"
    }

    private var _binding: NotificationPermissionBinding? = null
    /**
     * Throws if read outside the view lifecycle, after onDestroyView has cleared the backing
     * field.
     */
    private val binding get() = _binding!!
    /**
     * Held only as a field on this instance; when it is null, confirm just dismisses.
     */
    var onConfirm: (() -> Unit)? = null

    /** The allow button's action under the name the screens set it by (the same as onConfirm). */
    var allowClickListener: (() -> Any?)?
        get() = onConfirm
        set(value) { onConfirm = value?.let { action -> { action(); Unit } } }

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    /**
     * Both stay empty when there are no arguments or a key is absent.
     */
    private var title = ""
    private var description = ""

    override fun getTheme(): Int {
        return R.style.Platform_MaterialComponents_Dialog_Alert_FullScreen
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = NotificationPermissionBinding.inflate(inflater, container, false)

        registerFirebaseEvents.registerSimpleEvent("notification_permission_screen")
        registerMetaEvents.logScreenEvent("notification_permission_screen")

        arguments?.let {
            title = it.getString(DIALOG_PERMISSION_TITLE, "")
            description = it.getString(DIALOG_PERMISSION_DESCRIPTION, "")
        }

        binding.apply {
            titleText.text = title
            // The description is parsed as HTML, so callers may pass markup; API 24 and later take
            // the mode flag, while older versions have only the one-argument form.
            descriptionText.text =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    Html.fromHtml(
                        description,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(description)
                }

            dismissButton.setOnClickListener { _ ->
                this@NotificationPermissionFragment.dismiss()
            }

            confirmButton.setOnClickListener { _ ->
                onConfirm?.invoke()
                this@NotificationPermissionFragment.dismiss()
            }

        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding together with the view, so it is not kept past the view's life.
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        // Widens the window to 95% of screen width, for example 1080 px gives 1026 px, while the
        // height follows the content.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
