/*
 * Handles the two buttons of LanguageDialog: action 0 closes it and any other value applies the
 * choice. Applying maps the selected language to a two-letter code and stores it under "lang" in
 * the "GERAL" preferences, which LanguageDialog reads to preselect a row. It then switches the
 * resources' locale to that code, shows a toast and dismisses.
 */
package app.ui.dialogs

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.view.View
import android.widget.Toast
import androidx.core.content.edit
import java.util.Locale
import language.LanguageCode

class LanguageClickListener(
    val dialog: LanguageDialog,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> dialog.dismiss()
            else -> {
                val lang = dialog.selectedLanguage
                // With no selection, a save click does nothing and the dialog stays open.
                if (lang != null) {
                    // A when expression with no else must cover every LanguageCode entry, so a new
                    // entry needs a code here before this compiles.
                    val languageCode = when (lang.id) {
                        LanguageCode.PT -> "pt"
                        LanguageCode.EN -> "en"
                        LanguageCode.ES -> "es"
                        LanguageCode.IT -> "it"
                        LanguageCode.FR -> "fr"
                        LanguageCode.DE -> "de"
                    }

                    val prefs = dialog.context!!.getSharedPreferences("GERAL", Context.MODE_PRIVATE)
                    // commit = true writes synchronously, so the value is stored before the dialog
                    // closes.
                    prefs.edit(commit = true) { putString("lang", languageCode) }

                    val context = dialog.requireContext()
                    val res = context.resources
                    val config = res.configuration
                    val locale = Locale(languageCode)

                    // From API 24 the default LocaleList is also replaced and the resources are
                    // updated in place; below that, only setLocale is called on the configuration.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        config.setLocale(locale)
                        val localeList = LocaleList(locale)
                        LocaleList.setDefault(localeList)
                        config.setLocales(localeList)
                        context.createConfigurationContext(config)
                        res.updateConfiguration(config, res.displayMetrics)
                    } else {
                        config.setLocale(locale)
                        context.createConfigurationContext(config)
                    }

                    Toast.makeText(context, dialog.getString(R.string.save), Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                }
            }
        }
    }
}
