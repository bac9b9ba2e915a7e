/*
 * Immutable color resource id that MultiModeAdapter reads for card backgrounds.
 */
package app.gallery;

public final class ColorOption {
    public final int colorRes;

    public ColorOption(int n) {
        this.colorRes = n;
    }
}
