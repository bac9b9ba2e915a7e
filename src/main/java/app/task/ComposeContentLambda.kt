/*
 * Function object called with a composer and change flags, where kind selects one of two paths.
 * Kind 0 provides locals for owner.view through ExerciseCoroutineReset. Any other kind registers
 * composition data in a tagged set, remembers two owner effects, then composes a kind-0 instance
 * inside a keyed group. Both paths call composer.L() instead when the changed flags and
 * composer.x() allow the body to be skipped.
 */
package app.task

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.view.View
import androidx.compose.runtime.d_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2

class ComposeContentLambda(
    val owner: CompositionOwner,
    val content: a0.b_2,
    val kind: Int
) : (p_2, Int) -> Unit {

    override fun invoke(composer: p_2, changed: Int) {
        when (kind) {
        0 -> {
            if (changed and 3 != 2 || !composer.x()) {
                
                ExerciseCoroutineReset.provideLocals(owner.view, content, composer, 0)
            } else {
                composer.L()
            }
        }
        else -> {
            if (changed and 3 != 2 || !composer.x()) {
                val owner = owner
                val view = owner.view
                // The set tagged pooling_container_tag comes from the view itself, else from its
                // parent; if neither has one, the registration block is skipped.
                val parentComposite = view.getTag(R.id.pooling_container_tag) as? MutableSet<Any?>
                    ?: (view.parent as? View)?.getTag(R.id.pooling_container_tag) as? MutableSet<Any?>
                if (parentComposite != null) {
                    // Records the composition data in the tagged set and switches on source information.
                    parentComposite.add(composer.c)
                    composer.p = true
                    composer.B = true
                    composer.c.c()
                    composer.G.c()
                    val writer = composer.H
                    val table = writer.a
                    writer.e = table.u
                    writer.f = table.v
                }

                val empty = k_2.a
                val ownerChanged = composer.h(owner)
                var firstEffect = composer.G()
                // The stored effect is reused on later calls; a new FirstOwnerEffect is built and
                // stored only when owner differs from the last call or the slot still holds k_2.a.
                if (ownerChanged || firstEffect === empty) {
                    firstEffect = FirstOwnerEffect(owner, null)
                    composer.Z(firstEffect)
                }
                d_2.e(composer, view, firstEffect as Function2<*, *, *>)
                val ownerChangedAgain = composer.h(owner)
                var secondEffect = composer.G()
                if (ownerChangedAgain || secondEffect === empty) {
                    secondEffect = SecondOwnerEffect(owner, null)
                    composer.Z(secondEffect)
                }
                d_2.e(composer, view, secondEffect as Function2<*, *, *>)
                d_2.a(
                    d0.b_2.a.a(parentComposite),
                    a0.g_2.b(-1193460702, ComposeContentLambda(owner, content, 0), composer),
                    composer, 0x38
                )
            } else {
                composer.L()
            }
        }
    }
    }
}
