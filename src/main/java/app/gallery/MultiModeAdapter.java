/*
 * RecyclerView adapter that shows one kind of option list, chosen by mode: color cards, theme
 * icons or text-color cards. For each position it reads the matching option object from items and
 * styles the holder from the option's resource id. It marks the entry at selectedIndex. It
 * installs a MultiClickListener carrying this adapter, the position and a code that differs by
 * mode (3, 4 or 6). The view type is ignored; the holder class depends only on mode.
 */
package app.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;

import sample.imagem_editor_gym.EditorImagemMainActivity;

import app.recycler.BaseAdapter2;
import app.recycler.BaseViewHolder;

import app.ui.listeners.MultiClickListener;
import androidx.core.widget.ImageViewCompat;
import gallery.TextColorOption;

/**
 * Mode is fixed at construction. Mode 0 shows ColorOption cards, mode 1 ThemeOption icons, and any
 * other mode TextColorOption items in CardHolder holders. Each item must match the
 * mode, or the casts in onBindViewHolder fail.
 */
public final class MultiModeAdapter extends BaseAdapter2 {
    /**
     * Source of resources and the context for image requests; it must be set before the first
     * bind, or the getResources call throws a NullPointerException.
     */
    public EditorImagemMainActivity activity;
    /**
     * One option object per row; getItemCount returns its size in every mode.
     */
    public ArrayList items;
    public EditorImagemMainActivity fallbackActivity;
    /**
     * Position shown as selected; a value that matches no position selects nothing.
     */
    public int selectedIndex;
    public final int mode;

    public MultiModeAdapter(int n) {
        super();
        this.mode = n;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int n) {
        switch (this.mode) {
            default: {
                CardHolder holder = (CardHolder)baseViewHolder;
                TextColorOption option = (TextColorOption)this.items.get(n);
                // option.colorRes goes to Resources.getColor as a color resource id, and the
                // result fills the card background.
                holder.card.setCardBackgroundColor(this.activity.getResources().getColor(option.colorRes));
                int n2 = this.selectedIndex;
                View selectionMark = holder.selectionMark;
                // GONE removes the mark from layout for unselected cards, and the else branch
                // clears a mark left on a recycled holder.
                if (n == n2) {
                    selectionMark.setVisibility(View.VISIBLE);
                } else {
                    selectionMark.setVisibility(View.GONE);
                }
                // This mode passes code 6, against 3 in mode 0 and 4 in mode 1, together with this
                // adapter and the bound position.
                MultiClickListener listener = new MultiClickListener(this, n, 6);
                holder.card.setOnClickListener(listener);
                return;
            }
            case 1: {
                IconHolder holder = (IconHolder)baseViewHolder;
                ThemeOption option = (ThemeOption)this.items.get(n);
                Context context = this.activity;
                com.bumptech.glide.b_2.e(context).f(option.themeRes).G(holder.icon);
                int n4 = this.selectedIndex;
                ImageView icon = holder.icon;
                // Selected and unselected icons get different color-state-list tints, so a
                // recycled icon receives a fresh tint on every bind.
                if (n == n4) {
                    ImageViewCompat.setImageTintList(icon, context.getResources().getColorStateList(2131099829));
                } else {
                    ImageViewCompat.setImageTintList(icon, context.getResources().getColorStateList(2131099828));
                }
                icon.setOnClickListener(new MultiClickListener(this, n, 4));
                return;
            }
            // Mode 0 falls out of the switch into the color-card code below, which matches the
            // default branch except for the ColorOption cast and click code 3.
            case 0: 
        }
        CardHolder cardHolder = (CardHolder)baseViewHolder;
        ColorOption colorOption = (ColorOption)this.items.get(n);
        cardHolder.card.setCardBackgroundColor(this.activity.getResources().getColor(colorOption.colorRes));
        int n5 = this.selectedIndex;
        View selectionMark = cardHolder.selectionMark;
        if (n == n5) {
            selectionMark.setVisibility(View.VISIBLE);
        } else {
            selectionMark.setVisibility(View.GONE);
        }
        MultiClickListener listener = new MultiClickListener(this, n, 3);
        cardHolder.card.setOnClickListener(listener);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // The viewType argument n is not read; mode alone picks the holder.
        switch (this.mode) {
            default: {
                // The default mode and mode 0 inflate the same layout and ids into the same holder
                // class.
                View view = com.google.android.gms.internal.ads.a_2.f(viewGroup, 2131558999, viewGroup, false);
                CardHolder holder = new CardHolder(view);
                holder.card = (CardView)view.findViewById(2131362065);
                holder.selectionMark = view.findViewById(2131364684);
                return holder;
            }
            case 1: {
                View view = com.google.android.gms.internal.ads.a_2.f(viewGroup, 2131558998, viewGroup, false);
                IconHolder holder = new IconHolder(view);
                holder.icon = (ImageView)view.findViewById(2131362840);
                return holder;
            }
            case 0: 
        }
        View view = com.google.android.gms.internal.ads.a_2.f(viewGroup, 2131558999, viewGroup, false);
        CardHolder cardHolder = new CardHolder(view);
        cardHolder.card = (CardView)view.findViewById(2131362065);
        cardHolder.selectionMark = view.findViewById(2131364684);
        return cardHolder;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            default: {
                return this.items.size();
            }
            case 1: {
                return this.items.size();
            }
            case 0: 
        }
        return this.items.size();
    }
}
