/*
 * Rebuilds the activity's context around a saved or system language before anything else uses it,
 * and gives each subclass the same closing, back and Up behaviour. attachBaseContext stores the
 * localized context in appContext, which getAppContext returns from then on.
 */
package app.base

import dranenia.ActivityInjector
import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import platform.PlatformChecks
import com.galdeVik.pedro.gymWorkoutPlan.R
import locales.LocaleListFactory
import java.util.Locale

abstract class BaseActivity : LocalizedActivity() {
    @JvmField
    var appContext: Context? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 12))
    }

    /**
     * Before attachBaseContext has stored a context, this falls back to applicationContext and
     * caches it.
     */
    fun getAppContext(): Context {
        return appContext ?: applicationContext.also {
            appContext = it
        }
    }

    final override fun attachBaseContext(newBase: Context) {
        val config = newBase.resources.configuration
        // "-1" means no saved language, and a NullPointerException while reading the preference
        // also yields "-1".
        var langPref = try {
            newBase.getSharedPreferences("GERAL", MODE_PRIVATE).getString("lang", "-1")
        } catch (e: NullPointerException) {
            "-1"
        }
        // Only the first two characters become the language, so a system value of "pt_BR" gives
        // Locale("pt") and drops the region.
        var userLangAsLocale = if (langPref.equals("-1")) {
            newBase.resources.configuration.locale.toString()
        } else {
            langPref!!
        }
        // From Android N the single locale also becomes the default LocaleList and the
        // configuration's locale list; both branches then attach the new context and keep it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locale = Locale(userLangAsLocale.substring(0, 2))
            config.setLocale(locale)
            PlatformChecks.ensureLocaleListSupport()
            val localeList = LocaleListFactory.toLocaleList(arrayOf(locale))
            LocaleList.setDefault(localeList)
            config.setLocales(localeList)
            val context = newBase.createConfigurationContext(config)
            super.attachBaseContext(context)
            appContext = context
        } else {
            val locale = Locale(userLangAsLocale.substring(0, 2))
            config.setLocale(locale)
            val context = newBase.createConfigurationContext(config)
            super.attachBaseContext(context)
            appContext = context
        }
    }

    override fun finish() {
        super.finish()
        // Called right after finish, with do_nothing for the entering screen and
        // slide_out_to_right for the leaving one.
        overridePendingTransition(R.anim.do_nothing, R.anim.slide_out_to_right)
    }

    override fun onBackPressed() {
        val decorView = findViewById<View>(android.R.id.content) as ViewGroup
        // Climbing two levels above the content frame lets the tag search reach views attached
        // beside the content, not only inside it.
        val viewRoot = decorView.parent.parent as ViewGroup
        // A showcase view still attached to the window is dismissed first
        val showCaseView = viewRoot.findViewWithTag<View>("ShowCaseViewTag")
        if (showCaseView != null) {
            (showCaseView.parent as? ViewGroup)?.removeView(showCaseView)
            return
        }
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up goes through onBackPressed, so it also removes a showcase view first.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
