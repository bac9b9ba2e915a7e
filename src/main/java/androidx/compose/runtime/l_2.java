package androidx.compose.runtime;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import java.util.List;

/** Small helpers the code calls under this name: bundles, string building, transactions. */
public final class l_2 {
    private l_2() {}

    /** A bundle of two string entries. */
    public static Bundle f(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    /** The three values joined as text. */
    public static String k(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    /** A string builder that starts with [text]. */
    public static StringBuilder q(String text) {
        return new StringBuilder(text);
    }

    /** A string builder with [first] then [second]. */
    public static StringBuilder z(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** Appends [value] to [list] and returns [index] moved on by [step]. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int d(int value, int index, int step, List list) {
        list.add(value);
        return index + step;
    }

    /** A new transaction on [manager]. */
    public static androidx.fragment.app.a_2 g(FragmentManager manager, FragmentManager host) {
        return new androidx.fragment.app.a_2(manager);
    }
}
