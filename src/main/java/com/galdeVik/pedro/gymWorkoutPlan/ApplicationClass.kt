/*
 * Sets up the application process. attachBaseContext rebuilds the base context around a language
 * taken from the "GERAL" preferences or from the system locale. onCreate then runs a guarded
 * one-time setup before the remaining startup work. initializeApp must run before b(), because b()
 * reads hiltWorkerFactory, which only initializeApp assigns, and onCreate keeps that order before
 * passing b() to Params.initialize. After that, onCreate registers with m1_2, preloads WebView on
 * newer SDKs, posts a main-thread task, queries Firestore and launches AppStartLambda on a
 * background scope.
 */
package com.galdeVik.pedro.gymWorkoutPlan

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.util.Log
import android.webkit.WebView
import androidx.work.J_2
import androidx.work.b_2
import androidx.work.c_2
import androidx.work.d_2
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.core.a_2
import com.google.firebase.functions.e_2
import com.onesignal.m1_2
import common.Params
import compat.ApiCompat
import componentholder.GeneratedComponentHolder
import injection.ComponentManager
import app.tasks.CoroutineBuilders
import app.di.AppComponent2
import app.di.AppHolder
import app.di.AppStartLambda
import di.ApplicationClassInjector
import scheduling.BackgroundDispatcher
import app.dispatch2.TaskWrapper
import java.util.Locale

class ApplicationClass : Application(), c_2, GeneratedComponentHolder {
    @JvmField
    var initialized: Boolean = false
    @JvmField
    val componentManager: ComponentManager = ComponentManager(
        TaskWrapper(this, 27)
    )
    lateinit var hiltWorkerFactory: J_2
    
    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }
    
    override fun attachBaseContext(newBase: Context) {
        val configuration = newBase.resources.configuration
        var lang = try {
            newBase.getSharedPreferences("GERAL", Context.MODE_PRIVATE)
                .getString("lang", "-1")
        } catch (e: NullPointerException) {
            "-1"
        }
        
        // "-1" means no saved choice, and it is also used when reading the preferences throws
        // NullPointerException, so the system locale string is used instead.
        if (lang == "-1") lang = newBase.resources.configuration.locale.toString()
        // Only the first two characters are kept, so a locale string such as "pt_BR" yields the
        // language "pt" with no country.
        val locale = Locale(lang!!.substring(0, 2))
        
        val context = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                configuration.setLocale(locale)
                ApiCompat.prepareLocaleList()
                val localeList = LocaleList(locale)
                // This also replaces the process-wide default locale list, not just the list in
                // this configuration.
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)
                newBase.createConfigurationContext(configuration)
            }
            else -> {
                configuration.setLocale(locale)
                newBase.createConfigurationContext(configuration)
            }
        }
        super.attachBaseContext(context)
    }
    
    /**
     * Wraps hiltWorkerFactory in a b_2 builder and then in a d_2. It throws if called before
     * initializeApp has assigned that lateinit field.
     */
    override fun b(): d_2 {
        val builder = b_2(0)
        builder.a = hiltWorkerFactory
        return d_2(builder)
    }

    override fun onCreate() {
        initializeApp()

        Params.initialize(applicationContext, b())

        m1_2.y(this)
        m1_2.M("YOUR_ONESIGNAL_APP_ID")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // Creating a WebView and destroying it at once loads its implementation during
                // startup, and any failure is only logged.
                WebView(this).destroy()
            } catch (e: Exception) {
                Log.w("AppInit", "Falha ao pré-inicializar WebView: ${e.message}")
            }
        }

        // The posted task runs on the main thread only after onCreate returns, since the main
        // looper is busy until then.
        android.os.Handler(android.os.Looper.getMainLooper()).post(a_2(this, 18))

        val appsFlyerTask = AppHolder(this)
        // Source.DEFAULT tries the server and falls back to cached data, and the completed task
        // goes to an e_2 listener together with appsFlyerTask.
        FirebaseFirestore.getInstance()
            .collection("event_manager")
            .document("app_flyer")
            .collection("country")
            .get(com.google.firebase.firestore.Source.DEFAULT)
            .addOnCompleteListener(e_2(appsFlyerTask, 2))

        CoroutineBuilders.launch(
            CoroutineBuilders.createScope(BackgroundDispatcher.INSTANCE),
            null,
            null,
            AppStartLambda(this, null),
            3
        )
    }

    fun initializeApp() {
        if (!initialized) {
            initialized = true
            
            val applicationComponent = componentManager.generatedComponent() as ApplicationClassInjector
            val appComponent = applicationComponent as AppComponent2
            
            hiltWorkerFactory = J_2(1)
        }
        // super.onCreate runs on every call, because it sits outside the initialized guard.
        super.onCreate()
    }
    
    companion object {
        const val FLAG_NONE = 0
    }
}
