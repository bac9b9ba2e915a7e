/*
 * Optional API options type with no content: all instances compare equal and hash alike, using the
 * class object's hash.
 */
package app.parcel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class NoOptions implements Api.ApiOptions.Optional {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof NoOptions;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(NoOptions.class);
    }
}
