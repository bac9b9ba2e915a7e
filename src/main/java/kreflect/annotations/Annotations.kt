package kreflect.annotations

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue

// kotlin-reflect's annotation sets under the names the merged reflect helpers use.
typealias AnnotationSet = Annotations

/** A built-in annotation of [fqName] with [arguments], without forced deprecation propagation. */
fun BuiltInAnnotation(builtIns: KotlinBuiltIns, fqName: FqName, arguments: Map<Name, ConstantValue<*>>) =
    BuiltInAnnotationDescriptor(builtIns, fqName, arguments, false)

object AnnotationSets {
    val EMPTY: Annotations get() = EmptyAnnotations.get()
}

/** An annotation set holding [annotations]; [kind] is the merged class's kind number. */
fun AnnotationList(kind: Int, annotations: List<AnnotationDescriptor>): Annotations = AnnotationsImpl(annotations)
