package app.di

import androidx.lifecycle.Y_2
import app.di2.AuthDependencies
import app.di2.ModuleProvisions
import checks.ProvisionChecks
import components.ApplyClickListener
import config.RemoteConfigRepository
import data.DataRepository
import entrypoints.ServiceInjector

/**
 * Each provider gets this instance and a fixed id. retainedComponent is a plain constructor
 * parameter, not a property, so it is not kept after construction.
 */
class DependencyProvider(
    val scopedComponent: ScopedComponent,
    retainedComponent: RetainedComponent,
    val module: AuthDependencies,
    val lifecycleOwner: Y_2
) : ApplyClickListener,
    ServiceInjector {
    // Each provider is bound to this component under its own id
    val provider0 = IndexedProvider(scopedComponent, this, 0)
    /**
     * Ids run from 0 to 41, each matching its property name; a new provider should take the next
     * unused id.
     */
    val provider1 = IndexedProvider(scopedComponent, this, 1)
    val provider2 = IndexedProvider(scopedComponent, this, 2)
    val provider3 = IndexedProvider(scopedComponent, this, 3)
    val provider4 = IndexedProvider(scopedComponent, this, 4)
    val provider5 = IndexedProvider(scopedComponent, this, 5)
    val provider6 = IndexedProvider(scopedComponent, this, 6)
    val provider7 = IndexedProvider(scopedComponent, this, 7)
    val provider8 = IndexedProvider(scopedComponent, this, 8)
    val provider9 = IndexedProvider(scopedComponent, this, 9)
    val provider10 = IndexedProvider(scopedComponent, this, 10)
    val provider11 = IndexedProvider(scopedComponent, this, 11)
    val provider12 = IndexedProvider(scopedComponent, this, 12)
    val provider13 = IndexedProvider(scopedComponent, this, 13)
    val provider14 = IndexedProvider(scopedComponent, this, 14)
    val provider15 = IndexedProvider(scopedComponent, this, 15)
    val provider16 = IndexedProvider(scopedComponent, this, 16)
    val provider17 = IndexedProvider(scopedComponent, this, 17)
    val provider18 = IndexedProvider(scopedComponent, this, 18)
    val provider19 = IndexedProvider(scopedComponent, this, 19)
    val provider20 = IndexedProvider(scopedComponent, this, 20)
    val provider21 = IndexedProvider(scopedComponent, this, 21)
    val provider22 = IndexedProvider(scopedComponent, this, 22)
    val provider23 = IndexedProvider(scopedComponent, this, 23)
    val provider24 = IndexedProvider(scopedComponent, this, 24)
    val provider25 = IndexedProvider(scopedComponent, this, 25)
    val provider26 = IndexedProvider(scopedComponent, this, 26)
    val provider27 = IndexedProvider(scopedComponent, this, 27)
    val provider28 = IndexedProvider(scopedComponent, this, 28)
    val provider29 = IndexedProvider(scopedComponent, this, 29)
    val provider30 = IndexedProvider(scopedComponent, this, 30)
    val provider31 = IndexedProvider(scopedComponent, this, 31)
    val provider32 = IndexedProvider(scopedComponent, this, 32)
    val provider33 = IndexedProvider(scopedComponent, this, 33)
    val provider34 = IndexedProvider(scopedComponent, this, 34)
    val provider35 = IndexedProvider(scopedComponent, this, 35)
    val provider36 = IndexedProvider(scopedComponent, this, 36)
    val provider37 = IndexedProvider(scopedComponent, this, 37)
    val provider38 = IndexedProvider(scopedComponent, this, 38)
    val provider39 = IndexedProvider(scopedComponent, this, 39)
    val provider40 = IndexedProvider(scopedComponent, this, 40)
    val provider41 = IndexedProvider(scopedComponent, this, 41)

    /**
     * Builds a new repository on every call, so database() and remoteConfigProvider.get() are
     * called each time.
     */
    fun remoteConfigRepository(): RemoteConfigRepository {
        val component = scopedComponent
        val application = com.bumptech.glide.e_2.s(component.contextModule.context)
        // The application value is checked before it reaches the constructor, not after.
        ProvisionChecks.checkProvided(application)
        val config = component.remoteConfigProvider.get()
        val database = component.database()
        // Four-argument constructor with a trailing 0, unlike the three-argument one in
        // databaseConfigRepository().
        return RemoteConfigRepository(config, application, database, 0)
    }

    /**
     * The application comes from the component's contextModule, but the context comes from module,
     * so the two can differ.
     */
    fun dataRepository(): DataRepository {
        val component = scopedComponent
        return DataRepository(
            ModuleProvisions.provideApplication(component.contextModule),
            component.database(),
            ModuleProvisions.provideContext(module),
            component.localSourceProvider.get(),
            component.remoteSourceProvider.get()
        )
    }

    /**
     * Same repository type as remoteConfigRepository(), but with database first, the application
     * from ModuleProvisions, and no trailing argument.
     */
    fun databaseConfigRepository(): RemoteConfigRepository {
        val component = scopedComponent
        val database = component.database()
        val config = component.remoteConfigProvider.get()
        val application = ModuleProvisions.provideApplication(component.contextModule)
        return RemoteConfigRepository(database, config, application)
    }
}
