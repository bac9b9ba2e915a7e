// Stand-in for a renamed Play-services FIDO credential creation options; only the merged creator kinds of app/parcel/ParcelCreator reach it.
package fido;

import java.util.ArrayList;

public class CompositeRecord {
    public final RpEntity rpEntity;
    public final UserEntity userEntity;
    public final byte[] challenge;
    public final ArrayList parameters;
    public final Double timeout;
    public final ArrayList descriptors;
    public final NamedFlag namedFlag;
    public final Integer requestId;
    public final TokenBindingInfo tokenBinding;
    public final String text;
    public final ConfirmOption confirmOption;

    /**
     * Stores each argument as given, while Play services' FIDO creation options reject a null
     * party, user, challenge or parameter list.
     */
    public CompositeRecord(RpEntity rpEntity, UserEntity userEntity, byte[] challenge, ArrayList parameters, Double timeout, ArrayList descriptors, NamedFlag namedFlag, Integer requestId, TokenBindingInfo tokenBinding, String text, ConfirmOption confirmOption) {
        this.rpEntity = rpEntity;
        this.userEntity = userEntity;
        this.challenge = challenge;
        this.parameters = parameters;
        this.timeout = timeout;
        this.descriptors = descriptors;
        this.namedFlag = namedFlag;
        this.requestId = requestId;
        this.tokenBinding = tokenBinding;
        this.text = text;
        this.confirmOption = confirmOption;
    }
}
