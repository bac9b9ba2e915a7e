// kotlin-reflect's TypeAttributes under the decompiled name the code calls: c is the empty set of
// type attributes. Hands on to the served kotlin-reflect.
package kotlin.reflect.jvm.internal.impl.types;

public final class K_2 {
    public static final TypeAttributes c = TypeAttributes.Companion.getEmpty();

    private K_2() {}
}
