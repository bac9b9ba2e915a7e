package kreflect.annotations;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

/** kotlin-reflect's empty annotation set, read the Java way (its Kotlin metadata is stripped). */
final class EmptyAnnotations {
    static Annotations get() {
        return Annotations.Companion.getEMPTY();
    }
}
