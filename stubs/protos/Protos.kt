// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package protos

import protocore.ExtendableProto

interface AnnotationProto

enum class ClassKindProto { ENUM_CLASS }

interface ConstructorProto : ExtendableProto

interface EnumEntryProto : ExtendableProto {
    val nameIndex: Int
}

interface FunctionProto : ExtendableProto {
    val bitField: Int

    fun hasReceiverType(): Boolean
}

interface PropertyProto : ExtendableProto {
    val flags: Int
    val bitField: Int

    fun hasReceiverType(): Boolean
}

interface TypeParameterProto : ExtendableProto

interface TypeProto : ExtendableProto

interface ValueParameterProto : ExtendableProto
