package viewpath

/**
 * One level of a view path rule: the class name (".." for the parent, "." for any view), the
 * position among visible siblings (-1 for any) and the values that matchFlags turns on
 * (1 view id, 2 resource name, 4 tag, 8 content description, 0x10 hint text).
 */
data class ViewPathSegment(
    val className: String,
    val position: Int = -1,
    val viewId: Int = -1,
    val resourceName: String? = null,
    val contentDescription: String? = null,
    val hintText: String? = null,
    val tag: String? = null,
    val matchFlags: Int = 0
)
