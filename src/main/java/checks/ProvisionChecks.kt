package checks

import dagger.internal.Preconditions

/** The dependency graph's check that a provided value is not null (Dagger's own check). */
object ProvisionChecks {
    @JvmStatic
    fun <T : Any> checkProvided(value: T?): T = Preconditions.checkNotNullFromProvides(value)!!
}
