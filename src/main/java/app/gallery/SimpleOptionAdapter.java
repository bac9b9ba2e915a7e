/*
 * RecyclerView adapter with two layouts picked by mode. Mode 0 binds LabelOption entries as
 * preview images with click code 5. Any other mode binds FilterOption entries with an icon, a tint
 * from the option's tintRes, a text label and click code 7 on the container. Every bind creates a
 * new MultiClickListener with this adapter and the position, and the viewType argument is ignored.
 */
package app.gallery;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import sample.imagem_editor_gym.EditorImagemMainActivity;

import app.recycler.BaseAdapter2;
import app.recycler.BaseViewHolder;

import app.ui.listeners.MultiClickListener;
import androidx.core.widget.ImageViewCompat;
import gallery.FilterOption;

/**
 * Mode 0 shows LabelOption previews. Any other mode shows FilterOption items in
 * CaptionViewHolder holders, so the item types must match the mode.
 */
public final class SimpleOptionAdapter extends BaseAdapter2 {
    /**
     * Resources and image requests go through this context, so it must be set before binding.
     */
    public EditorImagemMainActivity activity;
    /**
     * The row count is items.size() in every mode.
     */
    public ArrayList items;
    public EditorImagemMainActivity fallbackActivity;
    public final int mode;

    public SimpleOptionAdapter(int n) {
        super();
        this.mode = n;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int n) {
        switch (this.mode) {
            default: {
                CaptionViewHolder holder = (CaptionViewHolder)baseViewHolder;
                FilterOption option = (FilterOption)this.items.get(n);
                Context context = this.activity;
                com.bumptech.glide.b_2.e(context).f(option.iconRes).G(holder.image);
                // The tint is reapplied on each bind, so a recycled holder never keeps another
                // filter's tint.
                ColorStateList colorStateList = context.getResources().getColorStateList(option.tintRes);
                ImageViewCompat.setImageTintList(holder.image, colorStateList);
                holder.caption.setText(option.label);
                MultiClickListener listener = new MultiClickListener(this, n, 7);
                holder.container.setOnClickListener(listener);
                return;
            }
            // Mode 0 leaves the switch and runs the preview code below.
            case 0: 
        }
        PreviewHolder previewHolder = (PreviewHolder)baseViewHolder;
        LabelOption labelOption = (LabelOption)this.items.get(n);
        // Only the image source and the click listener change per bind; preview rows carry no
        // selection state.
        com.bumptech.glide.b_2.e(this.activity).f(labelOption.labelRes).G(previewHolder.preview);
        MultiClickListener listener = new MultiClickListener(this, n, 5);
        previewHolder.preview.setOnClickListener(listener);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // The holder class depends only on mode, so filter rows and preview rows never mix in one
        // adapter.
        switch (this.mode) {
            default: {
                View view = com.google.android.gms.internal.ads.a_2.f(viewGroup, 2131559001, viewGroup, false);
                CaptionViewHolder holder = new CaptionViewHolder(view);
                holder.image = (ImageView)view.findViewById(2131362840);
                holder.caption = (TextView)view.findViewById(2131364312);
                holder.container = view.findViewById(2131364759);
                return holder;
            }
            case 0: 
        }
        View view = com.google.android.gms.internal.ads.a_2.f(viewGroup, 2131559000, viewGroup, false);
        PreviewHolder previewHolder = new PreviewHolder(view);
        previewHolder.preview = (ImageView)view.findViewById(2131362840);
        return previewHolder;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            default: {
                return this.items.size();
            }
            case 0: 
        }
        return this.items.size();
    }
}
