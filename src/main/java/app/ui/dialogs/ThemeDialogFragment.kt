/*
 * Shows a full-screen dialog for choosing a light, dark or system-wide theme. onAttach fills the
 * two event trackers from the application's component. onCreateView then inflates and checks the
 * layout, builds the binding, logs the screen and checks the radio that matches the stored
 * "APP_THEME" preference. selectedTheme is the state shared with ThemeOptionClickListener: row and
 * radio clicks write it, and the apply button reads it and calls applyTheme. That method sets the
 * night mode and saves the choice. binding exists only between onCreateView and onDestroyView.
 */
package app.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.binding.HomeViewBinding
import app.billing2.AppHelpers
import app.events2.AppEventTracker
import app.theme.NightModeManager
import com.bumptech.glide.e_2
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ThemeDialogFragment : DialogFragment() {

    /**
     * Null outside the view's lifetime. ThemeOptionClickListener dereferences it with !!, so it
     * relies on clicks arriving only while the view exists.
     */
    var binding: HomeViewBinding? = null
    /**
     * 0 is light, 1 is dark and 2 is system, the same mapping the apply branch of
     * ThemeOptionClickListener uses. An unrecognised stored value leaves it at its previous value,
     * which is 0 on a fresh fragment.
     */
    var selectedTheme: Int = 0

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    // No Hilt processor runs here: the trackers come from the application's component, as Hilt's
    // generated base would fill them before the view is made.
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The application context must implement GeneratedComponentHolder and its component must
        // be an AppComponent2, otherwise these casts throw during attach.
        val root = (context.applicationContext as component.GeneratedComponentHolder).generatedComponent() as app.di.AppComponent2
        registerFirebaseEvents = root.analyticsTracker.get() as FirebaseEventLogger
        // Each provider result is cast to the field's declared type, so a provider returning a
        // different type fails here rather than at first use.
        registerMetaEvents = root.preferenceRepository.get() as AppEventTracker
    }

    /**
     * The style applies to the whole dialog window; onStart still narrows its width afterwards.
     */
    override fun getTheme(): Int = R.style.FullScreenDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(R.layout.dialog_theme, container, false)

        // Fails on the first required view that the layout lacks
        fun missingView(id: Int): Nothing {
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        // Every lookup that comes back null ends in missingView, which throws with the resource
        // name. A layout missing any of these views therefore never produces a partly built
        // binding.
        val darkRow = e_2.o(rootView, R.id.dark_theme_row) as ConstraintLayout?
            ?: missingView(R.id.dark_theme_row)
        val systemRow = e_2.o(rootView, R.id.system_theme_row) as ConstraintLayout?
            ?: missingView(R.id.system_theme_row)
        val lightRow = e_2.o(rootView, R.id.light_theme_row) as ConstraintLayout?
            ?: missingView(R.id.light_theme_row)
        val cancelText = e_2.o(rootView, R.id.cancel_text) as MaterialTextView?
            ?: missingView(R.id.cancel_text)
        val applyText = e_2.o(rootView, R.id.apply_text) as MaterialTextView?
            ?: missingView(R.id.apply_text)
        // This view is only checked for presence and is not kept in the binding; the same applies
        // to the labels and title below.
        e_2.o(rootView, R.id.theme_icon) as AppCompatImageView? ?: missingView(R.id.theme_icon)
        val darkRadio = e_2.o(rootView, R.id.dark_theme_radio) as MaterialRadioButton?
            ?: missingView(R.id.dark_theme_radio)
        val systemRadio = e_2.o(rootView, R.id.system_theme_radio) as MaterialRadioButton?
            ?: missingView(R.id.system_theme_radio)
        val lightRadio = e_2.o(rootView, R.id.light_theme_radio) as MaterialRadioButton?
            ?: missingView(R.id.light_theme_radio)
        e_2.o(rootView, R.id.dark_theme_label) as MaterialTextView? ?: missingView(R.id.dark_theme_label)
        e_2.o(rootView, R.id.system_theme_label) as MaterialTextView? ?: missingView(R.id.system_theme_label)
        e_2.o(rootView, R.id.light_theme_label) as MaterialTextView? ?: missingView(R.id.light_theme_label)
        e_2.o(rootView, R.id.title_text) as MaterialTextView? ?: missingView(R.id.title_text)
        val topDivider = e_2.o(rootView, R.id.top_divider) ?: missingView(R.id.top_divider)
        val bottomDivider = e_2.o(rootView, R.id.bottom_divider) ?: missingView(R.id.bottom_divider)

        // All later code, including the click listener, reaches the views only through this
        // binding.
        binding = HomeViewBinding(
            rootView as ConstraintLayout, darkRow, systemRow, lightRow, cancelText, applyText,
            darkRadio, systemRadio, lightRadio, topDivider, bottomDivider, 5,
        )

        (registerFirebaseEvents as EventTracker).registerSimpleEvent("theme_screen")
        // Both trackers record the same screen name each time the view is created.
        registerMetaEvents.logScreenEvent("theme_screen")

        // Get the current theme preference
        val currentTheme = AppHelpers.getStringPreference(requireContext(), "APP_THEME", null)
        // A null value, meaning nothing has been saved yet, is treated like SYSTEM_THEME, so the
        // system radio starts checked. An unknown value only shows a toast and leaves the radios
        // as inflated.
        when (currentTheme) {
            "LIGHT_THEME" -> {
                (binding!!.lightRadio as MaterialRadioButton).isChecked = true
                (binding!!.darkRadio as MaterialRadioButton).isChecked = false
                (binding!!.systemRadio as MaterialRadioButton).isChecked = false
                selectedTheme = 0
            }
            "DARK_THEME" -> {
                (binding!!.lightRadio as MaterialRadioButton).isChecked = false
                (binding!!.darkRadio as MaterialRadioButton).isChecked = true
                (binding!!.systemRadio as MaterialRadioButton).isChecked = false
                selectedTheme = 1
            }
            null, "SYSTEM_THEME" -> {
                (binding!!.lightRadio as MaterialRadioButton).isChecked = false
                (binding!!.darkRadio as MaterialRadioButton).isChecked = false
                (binding!!.systemRadio as MaterialRadioButton).isChecked = true
                selectedTheme = 2
            }
            else -> {
                Toast.makeText(context, "Erro", Toast.LENGTH_LONG).show()
            }
        }
        (binding!!.cancelButton as MaterialTextView).setOnClickListener(ThemeOptionClickListener(this, 0))
        (binding!!.applyButton as MaterialTextView).setOnClickListener(ThemeOptionClickListener(this, 1))
        (binding!!.lightRadio as MaterialRadioButton).setOnClickListener(ThemeOptionClickListener(this, 2))
        (binding!!.darkRadio as MaterialRadioButton).setOnClickListener(ThemeOptionClickListener(this, 3))
        (binding!!.systemRadio as MaterialRadioButton).setOnClickListener(ThemeOptionClickListener(this, 4))
        (binding!!.lightRow as ConstraintLayout).setOnClickListener(ThemeOptionClickListener(this, 5))
        (binding!!.darkRow as ConstraintLayout).setOnClickListener(ThemeOptionClickListener(this, 6))
        (binding!!.systemRow as ConstraintLayout).setOnClickListener(ThemeOptionClickListener(this, 7))

        // This is the same view as rootView, returned through the binding.
        return binding!!.rootLayout as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops it outliving the destroyed view. A later onCreateView
        // builds a new one.
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Uses 95% of the screen width. For example, a 1080 px wide display gives (1080 *
        // 0.95).toInt() = 1026 px. The height wraps the content.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        // By onStart the dialog has been created, which the !! depends on.
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

    }

    /**
     * Sets the night mode first and then saves the same name under "APP_THEME", which onCreateView
     * reads back next time. Any other string matches no branch and changes nothing.
     */
    fun applyTheme(theme: String) {
        when (theme) {
            "LIGHT_THEME" -> {
                NightModeManager.setNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                AppHelpers.saveStringPreference(requireContext(), "APP_THEME", "LIGHT_THEME")
            }
            "DARK_THEME" -> {
                NightModeManager.setNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                AppHelpers.saveStringPreference(requireContext(), "APP_THEME", "DARK_THEME")
            }
            "SYSTEM_THEME" -> {
                NightModeManager.setNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                AppHelpers.saveStringPreference(requireContext(), "APP_THEME", "SYSTEM_THEME")
            }
        }
    }
}
