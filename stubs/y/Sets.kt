// Stand-in for renamed androidx.collection / Compose set internals that only the merged library kinds of app/binding/ContentBinding.kt reach.
package y

interface I_2 : MutableSet<Any?>

interface U_2 {
    fun a(element: Any?): Boolean
}

interface J_2 : U_2
