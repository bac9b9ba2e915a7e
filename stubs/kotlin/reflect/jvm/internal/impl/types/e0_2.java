// Stand-in for kotlin-reflect's renamed Variance.
package kotlin.reflect.jvm.internal.impl.types;

public enum e0_2 {
    INVARIANT, IN_VARIANCE, OUT_VARIANCE
}
