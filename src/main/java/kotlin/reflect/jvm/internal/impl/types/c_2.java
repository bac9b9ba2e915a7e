// kotlin-reflect's KotlinTypeFactory under the decompiled name the code calls. Hands on to the
// served kotlin-reflect.
package kotlin.reflect.jvm.internal.impl.types;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

public final class c_2 {
    private c_2() {}

    /** A simple type of this constructor with these arguments and attributes. */
    public static SimpleType t(List<? extends TypeProjection> arguments, TypeAttributes attributes,
                               TypeConstructor constructor, boolean nullable) {
        return KotlinTypeFactory.simpleType(attributes, constructor, arguments, nullable);
    }

    /** The not-null type of a class with these arguments and attributes. */
    public static SimpleType s(TypeAttributes attributes, ClassDescriptor descriptor, List<? extends TypeProjection> arguments) {
        return KotlinTypeFactory.simpleNotNullType(attributes, descriptor, arguments);
    }

    /** The type attributes that carry these annotations. */
    public static TypeAttributes C(Annotations annotations) {
        return TypeAttributesKt.toDefaultAttributes(annotations);
    }
}
