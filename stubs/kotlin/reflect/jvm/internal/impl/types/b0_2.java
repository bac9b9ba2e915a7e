// Stand-in for a renamed kotlin-reflect internal that only the merged library kinds of app/helpers2/AppHelpers.kt reach; e hands on to kotlin-reflect's TypeUtils.isNullableType.
package kotlin.reflect.jvm.internal.impl.types;

public final class b0_2 {
    public static boolean e(KotlinType type) {
        return TypeUtils.isNullableType(type);
    }
}
