/*
 * Gallery entry with a resource id or a StoredImage; the no-argument constructor leaves resourceId
 * at 0.
 */
package app.gallery;

import app.images.StoredImage;

public final class GalleryItem {
    public StoredImage file = null;
    public int resourceId;

    public GalleryItem(int n) {
        this.resourceId = n;
    }

    public GalleryItem() {
    }
}
