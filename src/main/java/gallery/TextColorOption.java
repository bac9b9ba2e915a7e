package gallery;

/**
 * Text colour resource id that MultiModeAdapter's text-colour mode resolves on bind.
 */
public final class TextColorOption {
    public final int colorRes;

    public TextColorOption(int n) {
        this.colorRes = n;
    }
}
