// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package classheader

import annotations.AnnotationArgumentVisitor
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import metadataversion.MetadataVersion
import names.ClassId

typealias HeaderKind = KotlinClassHeader.Kind

typealias ClassHeader = KotlinClassHeader

/** The class header (kotlin-reflect's KotlinClassHeader) from the values a HeaderVisitor collected. */
fun ClassHeader(
    kind: HeaderKind?, version: MetadataVersion, data: Array<String>?, incompatibleData: Array<String>?,
    strings: Array<String>?, extraString: String?, extraInt: Int
): ClassHeader = KotlinClassHeader(kind!!, version.version, data, incompatibleData, strings, extraString, extraInt, null, null)

/** The values read from a class's metadata annotations. */
class HeaderVisitor {
    @JvmField var metadataVersion: IntArray? = null
    @JvmField var extraString: String? = null
    @JvmField var extraInt: Int = 0
    @JvmField var data: Array<String>? = null
    @JvmField var strings: Array<String>? = null
    @JvmField var incompatibleData: Array<String>? = null
    @JvmField var headerKind: HeaderKind? = null
    @JvmField var encodedExtra: Array<String>? = null

    companion object {
        @JvmField
        var IGNORE_OLD_METADATA = false

        @JvmField
        val KINDS = HashMap<ClassId, HeaderKind>()
    }
}

class HeaderArgumentVisitor(@JvmField val visitor: HeaderVisitor, @JvmField val kind: Int) : AnnotationArgumentVisitor
