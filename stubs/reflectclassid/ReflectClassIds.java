// Renamed kotlin-reflect helper: the class id of a Java class, handed on to the served kotlin-reflect.
package reflectclassid;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class ReflectClassIds {
    private ReflectClassIds() {
    }

    public static ClassId classId(Class<?> klass) {
        return ReflectClassUtilKt.getClassId(klass);
    }
}
