// Google Fit internal name the code calls: activity names to their activity codes.
package com.google.android.gms.internal.fitness;

import java.util.HashMap;
import java.util.Map;

public final class zzfh {
    private static final Map<String, Integer> CODES = new HashMap<>();

    static {
        CODES.put("unknown", 4);
        CODES.put("sleep", 72);
        CODES.put("strength_training", 80);
        CODES.put("weightlifting", 97);
        CODES.put("running", 8);
        CODES.put("walking", 7);
        CODES.put("biking", 1);
        CODES.put("other", 108);
    }

    /** The name of activity [code]; unknown codes give "unknown". */
    public static String zzb(int code) {
        for (Map.Entry<String, Integer> entry : CODES.entrySet()) if (entry.getValue() == code) return entry.getKey();
        return "unknown";
    }

    /** The code of activity [name]; unknown names give 4 (unknown). */
    public static int zza(String name) {
        Integer code = CODES.get(name);
        return code == null ? 4 : code;
    }
}
