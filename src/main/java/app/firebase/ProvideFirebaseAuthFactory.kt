package app.firebase

import app.di2.AppModule
import app.di2.AuthDependencies
import com.google.firebase.auth.FirebaseAuth

/** The FirebaseAuth provider of the injection graph; hands on to AppModule's. */
object ProvideFirebaseAuthFactory {
    @JvmStatic
    fun provideFirebaseAuth(module: AuthDependencies): FirebaseAuth = AppModule.provideFirebaseAuth(module)
}
