// kotlin-reflect's TypeProjectionImpl under the decompiled name the code calls: an invariant
// projection of a type. Hands on to the served kotlin-reflect.
package kotlin.reflect.jvm.internal.impl.types;

public class H_2 extends TypeProjectionImpl {
    public H_2(KotlinType type) {
        super(type);
    }
}
