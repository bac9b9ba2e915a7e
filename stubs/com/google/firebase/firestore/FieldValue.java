// Stand-in for Firestore's FieldValue (not served): a numeric increment that a write applies to the
// stored value inside the store's lock.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FieldValue {
    private final long delta;

    private FieldValue(long delta) {
        this.delta = delta;
    }

    public static FieldValue increment(long delta) {
        return new FieldValue(delta);
    }

    /** The data with each increment replaced by the stored number (0 when none) plus its delta. */
    static Object resolve(Object data, Map<String, Object> stored) {
        if (!(data instanceof Map)) return data;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) {
            Object v = e.getValue();
            if (v instanceof FieldValue) {
                Object old = stored == null ? null : stored.get(String.valueOf(e.getKey()));
                v = (old instanceof Number ? ((Number) old).longValue() : 0L) + ((FieldValue) v).delta;
            }
            out.put(String.valueOf(e.getKey()), v);
        }
        return out;
    }
}
