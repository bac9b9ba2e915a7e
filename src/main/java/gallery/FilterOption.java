package gallery;

/**
 * A filter of the image editor: its icon, its label and the colour tint of its icon, which
 * SimpleOptionAdapter's filter mode shows.
 */
public final class FilterOption {
    public final int iconRes;
    public final String label;
    public final int tintRes;

    public FilterOption(int iconRes, String label, int tintRes) {
        this.iconRes = iconRes;
        this.label = label;
        this.tintRes = tintRes;
    }
}
