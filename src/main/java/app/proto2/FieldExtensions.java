/*
 * Declares twelve extensions on the app.protomodel messages through ExtensionFactory and registers
 * them all with an ExtensionRegistry. Ten are list extensions of AnnotationProto messages on
 * various container messages. One is a single INT32 value on PackageProto, and one is a single
 * ArgumentValueProto message on PropertyProto. The four extensions declared without initializers
 * are assigned in the static block. registerAll adds every extension to the given registry in
 * declaration order.
 */
package app.proto2;

import app.protomodel.AnnotationProto;
import app.protomodel.ArgumentValueProto;
import app.protomodel.ClassProto;
import app.protomodel.ConstructorProto;
import app.protomodel.EnumEntryProto;
import app.protomodel.PackageProto;
import app.protomodel.PropertyProto;
import app.protomodel.ProtoContext;
import app.protomodel.TypeParameterProto;
import app.protomodel.TypeProto;
import app.protomodel.ValueParameterProto;

import app.protoruntime.Extension;
import app.protoruntime.ExtensionFactory;
import app.protoruntime.ExtensionRegistry;
import app.protoruntime.FieldKind;
import app.protoruntime.MessageFieldKind;

public abstract class FieldExtensions {
    public static final Extension intValue = ExtensionFactory.createExtension(PackageProto.DEFAULT_INSTANCE, 0, null, 151, FieldKind.INT32, Integer.class);
    /**
     * Each container type except PropertyProto takes its AnnotationProto list at the number 150.
     */
    public static final Extension nestedMessage = ExtensionFactory.createListExtension(ClassProto.DEFAULT_INSTANCE, AnnotationProto.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, AnnotationProto.class);
    public static final Extension serviceOption = ExtensionFactory.createListExtension(ConstructorProto.DEFAULT_INSTANCE, AnnotationProto.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, AnnotationProto.class);
    public static final Extension methodOption = ExtensionFactory.createListExtension(ProtoContext.DEFAULT_INSTANCE, AnnotationProto.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, AnnotationProto.class);
    /**
     * The three PropertyProto list extensions differ only by the numbers 150, 152 and 153, and
     * fieldEnumOption uses 151, so no two PropertyProto extensions share a number.
     */
    public static final Extension fieldOptionA = ExtensionFactory.createListExtension(PropertyProto.DEFAULT_INSTANCE, AnnotationProto.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, AnnotationProto.class);
    public static final Extension fieldOptionB = ExtensionFactory.createListExtension(PropertyProto.DEFAULT_INSTANCE, AnnotationProto.DEFAULT_INSTANCE, 152, FieldKind.MESSAGE, AnnotationProto.class);
    public static final Extension fieldOptionC = ExtensionFactory.createListExtension(PropertyProto.DEFAULT_INSTANCE, AnnotationProto.DEFAULT_INSTANCE, 153, FieldKind.MESSAGE, AnnotationProto.class);
    public static final Extension fieldEnumOption = ExtensionFactory.createExtension(PropertyProto.DEFAULT_INSTANCE, ArgumentValueProto.DEFAULT_INSTANCE, ArgumentValueProto.DEFAULT_INSTANCE, 151, FieldKind.MESSAGE, ArgumentValueProto.class);
    /**
     * These four are assigned in the static block below, after the field initializers above have
     * run, in the order written.
     */
    public static final Extension fileOption;
    public static final Extension enumOption;
    public static final Extension oneofOption;
    public static final Extension messageOption;

    static {
        // One kind value and one class value are shared by the four list extensions that follow.
        MessageFieldKind messageKind = FieldKind.MESSAGE;
        Class<AnnotationProto> clazz = AnnotationProto.class;
        fileOption = ExtensionFactory.createListExtension(EnumEntryProto.DEFAULT_INSTANCE, AnnotationProto.DEFAULT_INSTANCE, 150, messageKind, clazz);
        enumOption = ExtensionFactory.createListExtension(ValueParameterProto.DEFAULT_INSTANCE, AnnotationProto.DEFAULT_INSTANCE, 150, messageKind, clazz);
        oneofOption = ExtensionFactory.createListExtension(TypeProto.DEFAULT_INSTANCE, AnnotationProto.DEFAULT_INSTANCE, 150, messageKind, clazz);
        messageOption = ExtensionFactory.createListExtension(TypeParameterProto.DEFAULT_INSTANCE, AnnotationProto.DEFAULT_INSTANCE, 150, messageKind, clazz);
    }

    /**
     * Calls add once for each extension, twelve in all, in declaration order; registry must be
     * non-null.
     */
    public static void registerAll(ExtensionRegistry registry) {
        registry.add(intValue);
        registry.add(nestedMessage);
        registry.add(serviceOption);
        registry.add(methodOption);
        registry.add(fieldOptionA);
        registry.add(fieldOptionB);
        registry.add(fieldOptionC);
        registry.add(fieldEnumOption);
        registry.add(fileOption);
        registry.add(enumOption);
        registry.add(oneofOption);
        registry.add(messageOption);
    }
}
