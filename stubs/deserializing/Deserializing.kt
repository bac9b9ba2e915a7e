// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package deserializing

import kotlin.reflect.jvm.internal.impl.types.y_2
import metadata.StringResolver
import protocontainers.ProtoOwner
import protocore.ExtendableProto
import protos.EnumEntryProto
import protos.PropertyProto
import protos.TypeParameterProto
import protos.TypeProto
import protos.ValueParameterProto

interface AnnotationReader {
    fun loadClassAnnotations(container: ClassOwner): List<*>
    fun loadCallableAnnotations(container: ProtoOwner, proto: ExtendableProto, kind: CallableKind): List<*>
    fun loadBackingFieldAnnotations(container: ProtoOwner, proto: PropertyProto): List<*>
    fun loadDelegateFieldAnnotations(container: ProtoOwner, proto: PropertyProto): List<*>
    fun loadEnumEntryAnnotations(container: ClassOwner, proto: EnumEntryProto): List<*>
    fun loadValueParameterAnnotations(
        container: ProtoOwner, callableProto: ExtendableProto, kind: CallableKind, parameterIndex: Int,
        proto: ValueParameterProto
    ): List<*>
    fun loadExtensionReceiverAnnotations(container: ProtoOwner, proto: ExtendableProto, kind: CallableKind): List<*>
    fun loadTypeAnnotations(proto: TypeProto, nameResolver: StringResolver): List<*>
    fun loadTypeParameterAnnotations(proto: TypeParameterProto, nameResolver: StringResolver): List<*>
}

interface AnnotationAndConstantReader {
    fun loadPropertyConstant(container: ProtoOwner, proto: PropertyProto, expectedType: y_2): Any?
    fun loadAnnotationDefaultValue(container: ProtoOwner, proto: PropertyProto, expectedType: y_2): Any?
}

enum class CallableKind { FUNCTION, PROPERTY, PROPERTY_GETTER, PROPERTY_SETTER }

interface ClassOwner : ProtoOwner {
    val source: Any?
    val classId: classnames.QualifiedClassId
    val kind: protos.ClassKindProto
    val isInner: Boolean
}
