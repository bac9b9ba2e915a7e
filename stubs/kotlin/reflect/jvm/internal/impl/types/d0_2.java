// Stand-in for kotlin-reflect's renamed UnwrappedType: a type as found, with [G] its nullability.
package kotlin.reflect.jvm.internal.impl.types;

public interface d0_2 extends y_2 {
}
