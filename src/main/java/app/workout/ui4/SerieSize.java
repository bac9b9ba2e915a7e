package app.workout.ui4;

/**
 * One serie card look of the live workout's series list: size and corner radius in pixels, text
 * size in pixels, and the colour resources of its text, background and separator.
 */
public final class SerieSize {
    public final int width;
    public final int height;
    public final float cornerRadius;
    public final float textSize;
    public final int textColor;
    public final int backgroundColor;
    public final int separatorColor;

    public SerieSize(int width, int height, float cornerRadius, float textSize, int textColor, int backgroundColor, int separatorColor) {
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.textSize = textSize;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.separatorColor = separatorColor;
    }
}
