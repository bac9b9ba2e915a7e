package z6;

/**
 * A supplier of one value, the decompiled name the exercise catalogue implements: a() hands back
 * the object it holds (for ExerciseCatalog, its context).
 */
public interface g_2 {
    Object a();
}
