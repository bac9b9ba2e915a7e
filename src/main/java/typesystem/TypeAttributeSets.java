package typesystem;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.types.TypeAttribute;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

/**
 * kotlin-reflect's type attribute sets. Its companion is reached from Java, where the static field
 * Companion is not hidden by the nested class of the same name as it is from Kotlin.
 */
public final class TypeAttributeSets {
    private TypeAttributeSets() {}

    public static TypeAttributes empty() {
        return TypeAttributes.Companion.getEmpty();
    }

    @SuppressWarnings("unchecked")
    public static TypeAttributes create(List<?> attributes) {
        return TypeAttributes.Companion.create((List<? extends TypeAttribute<?>>) attributes);
    }
}
