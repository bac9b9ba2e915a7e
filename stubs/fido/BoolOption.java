// Stand-in for a renamed Play-services FIDO value (one flag); only the merged creator kinds of app/parcel/ParcelCreator reach it.
package fido;

public class BoolOption {
    public final boolean flag;

    public BoolOption(boolean flag) {
        this.flag = flag;
    }
}
