package app.collada

/**
 * One element of a parsed XML (COLLADA) document: its tag name, attributes, text and child
 * elements grouped by tag name in document order (app.util5.AppUtils.parseXmlNode fills it).
 */
class XmlElement(@JvmField val name: String?) {
    @JvmField
    var attributes: HashMap<String?, String?>? = null

    @JvmField
    var children: HashMap<String?, MutableList<XmlElement?>?>? = null

    @JvmField
    var text: String? = null

    /** The first child with this tag name, or null. */
    fun findChild(childName: String): XmlElement? = children?.get(childName)?.firstOrNull()

    /** The first child with this tag name; throws when there is none. */
    fun child(childName: String): XmlElement =
        findChild(childName) ?: throw NoSuchElementException("No <$childName> in <$name>")

    /** All children with this tag name, in document order. */
    fun children(childName: String): List<XmlElement> = children?.get(childName)?.filterNotNull() ?: emptyList()

    /** The element's text content. */
    fun text(): String? = text

    fun attribute(attributeName: String): String? = attributes?.get(attributeName)
}
