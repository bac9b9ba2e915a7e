// Stand-in for a renamed kotlin-reflect internal that only the merged library kinds of app/helpers2/AppHelpers.kt reach; e hands on to kotlin-reflect's TypeUtils.isNullableType.
package kotlin.reflect.jvm.internal.impl.types;

public final class b0_2 {
    public static boolean e(KotlinType type) {
        return TypeUtils.isNullableType(type);
    }

    /** The type with its nullability set to [nullable]. */
    public static d0_2 g(y_2 type, boolean nullable) {
        return new d0_2() {
            @Override
            public y_2.Constructor B() {
                return type.B();
            }

            @Override
            public boolean G() {
                return nullable;
            }

            @Override
            public java.util.List<? extends y_2.Argument> u() {
                return type.u();
            }
        };
    }
}
