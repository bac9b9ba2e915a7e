/*
 * RecyclerView adapter for an image gallery. Position 0 is a caption cell with a fixed image, tint
 * and text, and a ClickRouter on its container. Every other position is a thumbnail for the
 * GalleryItem at that index in items. A thumbnail comes either from the item's resource id or from
 * decoding the StoredImage file at its path on the binding thread. The thumbnail at selectedIndex
 * gets a highlight background. Thumbnail taps go to a MultiClickListener and long presses to a
 * LongPressListener, which may set tooltip and selectedItem on this adapter.
 */
package app.gallery;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import app.holder2.TaggedWrapper;
import app.images.StoredImage;
import app.recycler.BaseAdapter2;
import app.recycler.BaseViewHolder;
import com.skydoves.powermenu.PowerMenu;
import app.ui.click.ClickRouter;
import app.ui.listeners.MultiClickListener;
import app.ui2.ExerciseImageLoader;
import androidx.core.widget.ImageViewCompat;

import sample.imagem_editor_gym.EditorImagemMainActivity;

public final class EditorGalleryAdapter extends BaseAdapter2 {
    public EditorImagemMainActivity activity;
    /**
     * Entry 0 is never read as a GalleryItem, because position 0 binds the caption cell; the item
     * count is items.size(), so the caption takes one slot of this list.
     */
    public ArrayList items;
    public EditorImagemMainActivity secondaryActivity;
    /**
     * Position whose thumbnail gets the highlight background; a value that matches no position
     * highlights nothing.
     */
    public int selectedIndex;
    public StoredImage selectedItem;
    public PowerMenu tooltip;
    public TaggedWrapper overlay;

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int n) {
        // Dispatch is by holder class, which getItemViewType ties to position: position 0 gets a
        // CaptionViewHolder and every other position a ThumbnailHolder.
        boolean bl = baseViewHolder instanceof ThumbnailHolder;
        Context context = this.activity;
        if (bl) {
            ThumbnailHolder thumbnailHolder = (ThumbnailHolder)baseViewHolder;
            GalleryItem galleryItem = (GalleryItem)this.items.get(n);
            // A positive resourceId wins; 0 or a negative id falls back to the file, and an item
            // with neither leaves the recycled image view as it was.
            if (galleryItem.resourceId > 0) {
                com.bumptech.glide.b_2.e(context).f(galleryItem.resourceId).G(thumbnailHolder.image);
            } else {
                StoredImage storedImage = galleryItem.file;
                if (storedImage != null) {
                    com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.e(context);
                    String path = storedImage.path;
                    Bitmap bitmap;
                    File file = new File(path);
                    // The file is opened and decoded synchronously on the binding thread and
                    // closed by try-with-resources; ExerciseImageLoader.adjustBitmap receives the
                    // path together with the decoded bitmap.
                    try (FileInputStream fileInputStream = new FileInputStream(file)) {
                        bitmap = ExerciseImageLoader.adjustBitmap(path, BitmapFactory.decodeStream(fileInputStream));
                    }
                    catch (FileNotFoundException fileNotFoundException) {
                        fileNotFoundException.printStackTrace();
                        bitmap = null;
                    }
                    catch (IOException ioException) {
                        ioException.printStackTrace();
                        bitmap = null;
                    }
                    requestManager.c(bitmap).G(thumbnailHolder.image);
                }
            }
            // The background is cleared for other positions because holders are recycled and may
            // still carry the highlight from an earlier bind.
            if (n == this.selectedIndex) {
                thumbnailHolder.image.setBackground(context.getResources().getDrawable(2131230983));
            } else {
                thumbnailHolder.image.setBackground(null);
            }
            // Listeners are rebuilt on every bind so they capture the current position and item;
            // MultiClickListener gets code 2 and the long-press listener kind 0.
            thumbnailHolder.image.setOnClickListener(new MultiClickListener(this, n, 2));
            LongPressListener longPressListener = new LongPressListener(this, galleryItem, 0);
            thumbnailHolder.image.setOnLongClickListener(longPressListener);
        } else {
            CaptionViewHolder captionViewHolder = (CaptionViewHolder)baseViewHolder;
            com.bumptech.glide.b_2.e(context).f(2131231250).G(captionViewHolder.image);
            ColorStateList colorStateList = context.getResources().getColorStateList(2131099829);
            ImageViewCompat.setImageTintList(captionViewHolder.image, colorStateList);
            String caption = context.getResources().getString(2132017275);
            captionViewHolder.caption.setText(caption);
            ClickRouter clickRouter = new ClickRouter(this, 4);
            captionViewHolder.container.setOnClickListener(clickRouter);
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View view;
        // View type 0 builds the caption cell; every other type, including the -1 from
        // getItemViewType, builds a thumbnail holder.
        if (n == 0) {
            view = com.google.android.gms.internal.ads.a_2.f(viewGroup, 2131559001, viewGroup, false);
            CaptionViewHolder captionViewHolder = new CaptionViewHolder(view);
            captionViewHolder.image = (ImageView)view.findViewById(2131362840);
            captionViewHolder.caption = (TextView)view.findViewById(2131364312);
            captionViewHolder.container = view.findViewById(2131364759);
            return captionViewHolder;
        }
        view = com.google.android.gms.internal.ads.a_2.f(viewGroup, 2131558997, viewGroup, false);
        ThumbnailHolder thumbnailHolder = new ThumbnailHolder(view);
        thumbnailHolder.image = (ImageView)view.findViewById(2131362840);
        return thumbnailHolder;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int n) {
        // Only the first position is the caption cell; all others share type -1.
        if (n == 0) {
            return 0;
        }
        return -1;
    }
}
