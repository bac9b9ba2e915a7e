// Stand-in for kotlin-reflect's renamed SimpleType.
package kotlin.reflect.jvm.internal.impl.types;

public interface C_2 extends y_2 {
}
