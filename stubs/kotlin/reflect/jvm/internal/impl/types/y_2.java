// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package kotlin.reflect.jvm.internal.impl.types;

public interface y_2 {
    /** The type's constructor; the stand-in types have none. */
    default Constructor B() {
        throw new UnsupportedOperationException("kotlin-reflect internal");
    }

    /** Whether the type is marked nullable. */
    default boolean G() {
        return false;
    }

    /** The type's arguments; the stand-in types have none. */
    default java.util.List<? extends Argument> u() {
        return java.util.Collections.emptyList();
    }

    /** A type constructor: [a] gives its declaration (descriptor), or null. */
    interface Constructor {
        Object a();

        /** Its direct supertypes. */
        default java.util.Collection<? extends y_2> b() {
            return java.util.Collections.emptyList();
        }

        /** The constructors of its type parameters, in order. */
        default java.util.List<? extends Constructor> parameters() {
            return java.util.Collections.emptyList();
        }
    }

    /** A type argument: [a] its projection variance, [getType] its type. */
    interface Argument {
        e0_2 a();

        y_2 getType();
    }
}
