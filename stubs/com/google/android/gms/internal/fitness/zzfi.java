// Google Fit internal name the code calls: the activity kinds a session may not be (sleep and its
// stages); zza() tells whether a kind is sleep.
package com.google.android.gms.internal.fitness;

public enum zzfi {
    UNKNOWN(-1),
    SLEEP(72),
    LIGHT_SLEEP(109),
    DEEP_SLEEP(110),
    REM_SLEEP(111),
    AWAKE(112);

    private final int code;

    zzfi(int code) {
        this.code = code;
    }

    public boolean zza() {
        return this != UNKNOWN;
    }

    /** The kind of activity [code], or [otherwise]. */
    public static zzfi zzb(int code, zzfi otherwise) {
        for (zzfi kind : values()) if (kind.code == code) return kind;
        return otherwise;
    }
}
