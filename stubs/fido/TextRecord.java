// Stand-in for a renamed Play-services FIDO value (one text); only the merged creator kinds of app/parcel/ParcelCreator reach it.
package fido;

public class TextRecord {
    public final String text;

    public TextRecord(String text) {
        this.text = text;
    }
}
