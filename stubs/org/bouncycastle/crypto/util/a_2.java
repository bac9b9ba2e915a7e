// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package org.bouncycastle.crypto.util;

/** The digest factory's registrar; each digest creation first reads [a]. No registrar is kept. */
public final class a_2 {
    public static Object a;

    private a_2() {
    }
}
