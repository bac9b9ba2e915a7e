// Stand-ins for gRPC's renamed load-balancer registry and provider, reached only by core/BodyInfoRepository's kind 29.
package balancing

/** Makes a balancer for a helper. */
abstract class ExerciseCoroutineLoad {
    abstract fun create(helper: Any?): Any?
}

/** The registered balancer providers, by policy name. */
class FocusHelper {
    @JvmField
    val providers = HashMap<String, ExerciseCoroutineLoad>()

    fun getProvider(policy: String): ExerciseCoroutineLoad? = providers[policy]
}
