/*
 * Immutable pair of an integer code and its label text, built by loadLabels.
 */
package app.catalog2;

public final class TextEntry {
    public final int code;

    public final String text;

    public TextEntry(int code, String text) {
        super();

        this.code = code;
        this.text = text;
    }
}
