// Stand-in for kotlin-reflect's renamed annotation toString lambda: "@Name(member=value, ...)".
package De

class f_2(@JvmField val kind: Int, private val annotationClass: Class<*>, private val values: Map<String, Any?>) : () -> String {
    override fun invoke(): String =
        "@" + annotationClass.canonicalName + values.entries.joinToString(", ", "(", ")") { (name, value) ->
            name + "=" + if (value is Array<*>) value.contentToString() else value.toString()
        }
}
