package app.images;

/**
 * A workout photo the app saved, by its file path.
 */
public final class StoredImage {
    public final String path;

    public StoredImage(String path) {
        this.path = path;
    }
}
