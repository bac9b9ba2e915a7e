package app.di2

import android.app.Application
import android.content.Context
import app.di.AppHolder

/** Provisions of the context modules: the application, and the context a module holds. */
object ModuleProvisions {
    @JvmStatic
    fun provideApplication(appHolder: AppHolder): Application = AppModule.provideApplication(appHolder)

    @JvmStatic
    fun provideContext(module: AuthDependencies): Context = module.context
}
