// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package binaryclasses

import metadata.VersionBase

interface AnnotationStore {
    val memberAnnotations: Map<MemberSig, List<*>>
}

interface BinarySource : descriptors.SourceOrigin {
    val binaryClass: reflectclasses.ReflectBinaryClass?
}

object ConstantPickers {
    lateinit var PROPERTY_CONSTANT: Function2<Any?, Any?, Any?>
    lateinit var ANNOTATION_DEFAULT: Function2<Any?, Any?, Any?>
}

object LoaderVersions {
    lateinit var FIELD_FLAG_VERSION: VersionBase
}

data class MemberSig(val text: String)

enum class PropertyElement { PROPERTY, BACKING_FIELD, DELEGATE_FIELD }
