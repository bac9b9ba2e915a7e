// Stand-in for a renamed HTTP client internal: header names and values being collected.
package requests

class HeaderListBuilder {
    @JvmField val namesAndValues = ArrayList<String>()

    fun add(name: String, value: String): HeaderListBuilder = apply {
        namesAndValues.add(name)
        namesAndValues.add(value)
    }
}
