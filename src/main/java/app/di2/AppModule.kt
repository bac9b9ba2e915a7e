/*
 * Supplies two dependencies through static factories: a FirebaseAuth instance set to follow the
 * app's language, and the Application taken from the holder, which is checked for null before it
 * is returned.
 */
package app.di2

import android.app.Application
import app.di.AppHolder
import app.inject.Module
import app.util5.AppUtils
import com.bumptech.glide.e_2
import com.google.firebase.auth.FirebaseAuth

abstract class AppModule : Module {
    companion object {
        @JvmStatic
        fun provideFirebaseAuth(dependencies: AuthDependencies): FirebaseAuth =
            FirebaseAuth.getInstance().apply { useAppLanguage() }

        @JvmStatic
        fun provideApplication(appHolder: AppHolder): Application {
            val application = e_2.s(appHolder.app)
            AppUtils.requireNonNullProvidesResult(application)
            return application
        }
    }
}
