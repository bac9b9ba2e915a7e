// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope

/** A derived state under the name the code uses: hands on to the runtime's derivedStateOf. */
fun <T> F_2(policy: SnapshotMutationPolicy<T>, calculation: () -> T): State<T> = derivedStateOf(policy, calculation)

/** Holds the coroutine scope remembered by a composition. */
class y_2(@JvmField val a: CoroutineScope)
