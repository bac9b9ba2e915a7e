package annotations;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

/** The empty annotation list of kotlin-reflect descriptors. */
public final class AnnotationDefaults {
    public static final Annotations EMPTY = Annotations.Companion.getEMPTY();

    private AnnotationDefaults() {}
}
