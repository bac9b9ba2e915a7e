// Stand-in for a renamed library call that CollectionHelpers.logFiveInts outlines for each value; nothing is kept here.
package app.validation

object IntValidator {
    @JvmStatic
    fun validate(value: Int) {}
}
