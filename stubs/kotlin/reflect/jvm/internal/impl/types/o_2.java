// Stand-in for a renamed kotlin-reflect internal that only the merged library kinds of app/ui/layout/LayoutHolder.kt and app/helpers2/AppHelpers.kt reach; f hands on to kotlin-reflect's own asTypeProjection.
package kotlin.reflect.jvm.internal.impl.types;

public final class o_2 {
    public static Object a;

    public static TypeProjection f(KotlinType type) {
        return kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt.asTypeProjection(type);
    }
}
