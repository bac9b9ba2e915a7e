// Stand-in for renamed library internals reached only by the merged library kinds of app/analytics/WrapperHandler.kt (kotlin-reflect names).
package names

class DeclarationName(private val value: String) {
    fun asString(): String = value
    override fun toString(): String = value
}
