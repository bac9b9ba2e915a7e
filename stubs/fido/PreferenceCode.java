// Stand-in for a renamed Play-services FIDO preference enum read from its string; only the merged creator kinds of app/parcel/ParcelCreator reach it.
package fido;

import com.google.android.gms.fido.fido2.api.common.zzax;

public class PreferenceCode {
    /** None of the library's values is known here, so every string is unsupported. */
    public static PreferenceCode fromString(String value) throws zzax {
        throw new zzax(value);
    }
}
