// Stand-in for a renamed Play-services FIDO value (four nested parts); only the merged creator kinds of app/parcel/ParcelCreator reach it.
package fido;

public class OptionBundle {
    public final BundleHeader bundleHeader;
    public final BundleFlags bundleFlags;
    public final BundleDetails bundleDetails;
    public final BytesFlag bytesFlag;

    public OptionBundle(BundleHeader bundleHeader, BundleFlags bundleFlags, BundleDetails bundleDetails, BytesFlag bytesFlag) {
        this.bundleHeader = bundleHeader;
        this.bundleFlags = bundleFlags;
        this.bundleDetails = bundleDetails;
        this.bytesFlag = bytesFlag;
    }
}
