/*
 * Immutable int that SimpleOptionAdapter passes as the source of a preview image.
 */
package app.gallery;

public final class LabelOption {
    public final int labelRes;

    public LabelOption(int n) {
        this.labelRes = n;
    }
}
