// Stand-in for a renamed Play-services FIDO credential request options; only the merged creator kinds of app/parcel/ParcelCreator reach it.
package fido;

import java.util.ArrayList;

public class ExtendedRecord {
    public final byte[] challenge;
    public final Double timeout;
    public final String firstString;
    public final ArrayList descriptors;
    public final Integer requestId;
    public final TokenBindingInfo tokenBinding;
    public final String secondString;
    public final ConfirmOption confirmOption;
    public final Long longValue;

    public ExtendedRecord(byte[] challenge, Double timeout, String firstString, ArrayList descriptors, Integer requestId, TokenBindingInfo tokenBinding, String secondString, ConfirmOption confirmOption, Long longValue) {
        this.challenge = challenge;
        this.timeout = timeout;
        this.firstString = firstString;
        this.descriptors = descriptors;
        this.requestId = requestId;
        this.tokenBinding = tokenBinding;
        this.secondString = secondString;
        this.confirmOption = confirmOption;
        this.longValue = longValue;
    }
}
