// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package kotlin.reflect.jvm.internal.impl.types;

public interface y_2 {
}
