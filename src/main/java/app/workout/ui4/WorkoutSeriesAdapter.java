/*
 * List adapter that shows one card per serie, followed by a single icon item. Card size, corner
 * radius, text size and colors come from sizes, chosen by a SerieCardStyle: the card at
 * currentPosition gets cardStyle while showCurrentHighlight is on, and every other card gets
 * NON_CURRENT_SERIE_SMALL. labelMode decides whether a card shows one value or two values split by
 * a divider. Card clicks go to MultiClickListener and icon clicks go to ClickRouter, both built
 * with this adapter.
 */
package app.workout.ui4;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.analytics.ConfirmDialogBinding;
import app.listeners.WorkoutFinishHandler;
import app.recycler.BaseAdapter2;
import app.recycler.BaseViewHolder;
import app.ui.click.ClickRouter;
import app.ui.listeners.MultiClickListener;

import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie;

import download.WorkoutUiUtils;

import java.util.ArrayList;

public final class WorkoutSeriesAdapter extends BaseAdapter2 {
    /**
     * View type of the trailing item; serie cards use 0, and onCreateViewHolder builds an
     * IconViewHolder for any other type.
     */
    public final int footerViewType;
    public final Context context;
    /**
     * Position of the card that gets cardStyle; it starts at 0, so the first card is styled as
     * current until this changes.
     */
    public int currentPosition;
    public final WorkoutFinishHandler listener;
    /**
     * Cleared by the bind of the card at currentPosition; pendingSecondary is cleared at
     * secondaryPosition, but only on a bind where this flag was not cleared.
     */
    public boolean pendingCurrent;
    public boolean pendingSecondary;
    /**
     * Held by reference as passed in; item count and view types follow the list's current size on
     * each call.
     */
    public final ArrayList<WorkoutExerciseSerie> series;
    public int secondaryPosition;
    public final ConfirmDialogBinding sizes;
    /**
     * 0 shows both formatted labels and the divider; any other value shows label A only and passes
     * the mode on to getFormattedLabelA_HTML.
     */
    public int labelMode = 0;
    public SerieCardStyle cardStyle = SerieCardStyle.CURRENT_SERIE_SMALL;
    public boolean showCurrentHighlight = true;

    public WorkoutSeriesAdapter(Context context, ArrayList<WorkoutExerciseSerie> arrayList, WorkoutFinishHandler workoutFinishHandler) {
        this.footerViewType = 1;
        new ArrayList<>();
        this.listener = workoutFinishHandler;
        this.context = context;
        this.series = arrayList;
        // sizes ends up holding three SerieSize entries in this order: a large entry, a small
        // entry, and the entry from footerSize().
        ConfirmDialogBinding confirmDialogBinding = new ConfirmDialogBinding(27, false);
        confirmDialogBinding.context = context;
        ArrayList arrayList2 = new ArrayList();
        // Example at a screen width of 1080 px: 1080 / 4.6 ≈ 234.8, times 1.6 ≈ 375.7, cast to
        // 375, while the next entry gets 234; this entry's second value is 2.35 times the next
        // entry's 40 dp.
        arrayList2.add(new SerieSize((int) ((context.getResources().getDisplayMetrics().widthPixels / 4.6f) * 1.6f), (int) (WorkoutUiUtils.dpToPx(context, 40.0f) * 2.35f), WorkoutUiUtils.dpToPx(context, 24.0f), WorkoutUiUtils.dpToPx(context, 22.0f), 2131100996, 2131100961, 2131100996));
        arrayList2.add(new SerieSize((int) (context.getResources().getDisplayMetrics().widthPixels / 4.6f), WorkoutUiUtils.dpToPx(context, 40.0f), WorkoutUiUtils.dpToPx(context, 12.0f), WorkoutUiUtils.dpToPx(context, 14.0f), 2131100996, 2131100961, 2131100996));
        arrayList2.add(confirmDialogBinding.footerSize());
        confirmDialogBinding.sizeList = arrayList2;
        this.sizes = confirmDialogBinding;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        if (baseViewHolder instanceof SerieCardViewHolder) {
            SerieCardViewHolder serieViewHolder2 = (SerieCardViewHolder) baseViewHolder;
            // Only view type 0 reaches this branch, so position is always below series.size().
            WorkoutExerciseSerie workoutExerciseSerie = this.series.get(position);
            int labelMode = this.labelMode;
            Context context = this.context;
            if (labelMode == 0) {
                serieViewHolder2.valueAText.setVisibility(View.VISIBLE);
                serieViewHolder2.valueBText.setVisibility(View.VISIBLE);
                serieViewHolder2.divider.setVisibility(View.VISIBLE);
                serieViewHolder2.valueAText.setText(workoutExerciseSerie.getFormattedLabelA_HTML(context, this.labelMode, false));
                serieViewHolder2.valueBText.setText(workoutExerciseSerie.getFormattedLabelB_HTML(context, this.labelMode));
            } else {
                serieViewHolder2.valueAText.setVisibility(View.VISIBLE);
                serieViewHolder2.valueBText.setVisibility(View.GONE);
                serieViewHolder2.divider.setVisibility(View.GONE);
                serieViewHolder2.valueAText.setText(workoutExerciseSerie.getFormattedLabelA_HTML(context, this.labelMode, false));
            }
            SerieCardStyle serieCardStyle = SerieCardStyle.NON_CURRENT_SERIE_SMALL;
            // At most one pending flag is cleared per bind, and neither flag affects the style
            // chosen below.
            if (this.pendingCurrent && position == this.currentPosition) {
                this.pendingCurrent = false;
            } else if (this.pendingSecondary && position == this.secondaryPosition) {
                this.pendingSecondary = false;
            }
            if (position == this.currentPosition) {
                if (this.showCurrentHighlight) {
                    applyCardStyle(serieViewHolder2.card, this.cardStyle);
                } else {
                    // With the highlight off, the current card gets the plain style of the others.
                    applyCardStyle(serieViewHolder2.card, serieCardStyle);
                }
            } else {
                applyCardStyle(serieViewHolder2.card, serieCardStyle);
            }
            // A new listener is attached on every bind, carrying the position the card had at that
            // bind.
            serieViewHolder2.card.setOnClickListener(new MultiClickListener(this, position, 10));
        } else if (baseViewHolder instanceof IconViewHolder) {
            IconViewHolder iconViewHolder = (IconViewHolder) baseViewHolder;
            iconViewHolder.itemView.setOnClickListener(new ClickRouter(this, 10));
            // The icon takes the width and height of the NON_CURRENT_SERIE_SMALL entry, the same
            // size as the plain cards.
            SerieSize sizeFor = this.sizes.sizeFor(SerieCardStyle.NON_CURRENT_SERIE_SMALL);
            WorkoutUiUtils.setViewSize(iconViewHolder.icon, sizeFor.width, sizeFor.height);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 0 inflates the serie card layout; every other type, footerViewType included,
        // inflates the icon layout.
        if (viewType == 0) {
            View inflate = com.google.android.gms.internal.ads.a_2.f(viewGroup, R.layout.exercise_edit_deluxe_item_limited, viewGroup, false);
            SerieCardViewHolder serieViewHolder2 = new SerieCardViewHolder(inflate);
            serieViewHolder2.valueAText = (TextView) inflate.findViewById(R.id.valueAText);
            serieViewHolder2.valueBText = (TextView) inflate.findViewById(R.id.valueBText);
            serieViewHolder2.card = (CardView) inflate.findViewById(R.id.cardView2);
            serieViewHolder2.divider = inflate.findViewById(R.id.divider1);
            return serieViewHolder2;
        }
        View inflate2 = com.google.android.gms.internal.ads.a_2.f(viewGroup, R.layout.exercise_edit_delux_type, viewGroup, false);
        IconViewHolder iconViewHolder = new IconViewHolder(inflate2);
        iconViewHolder.icon = (ImageView) inflate2.findViewById(R.id.iconButton);
        return iconViewHolder;
    }

    /**
     * Restyles a card in place: its size, corner radius, the pixel text size and color of both
     * labels, its background and divider colors, and then its tag. Children are looked up by id
     * inside the card, so the card must contain valueAText, valueBText and divider1.
     */
    public final void applyCardStyle(CardView cardView, SerieCardStyle serieCardStyle) {
        SerieSize sizeFor = this.sizes.sizeFor(serieCardStyle);
        TextView textView = (TextView) cardView.findViewById(R.id.valueAText);
        TextView textView2 = (TextView) cardView.findViewById(R.id.valueBText);
        View findViewById = cardView.findViewById(R.id.divider1);
        WorkoutUiUtils.setViewSize(cardView, sizeFor.width, sizeFor.height);
        cardView.setRadius(sizeFor.cornerRadius);
        float f = sizeFor.textSize;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, f);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, f);
        Context context = this.context;
        int color = context.getResources().getColor(sizeFor.textColor);
        textView.setTextColor(color);
        textView2.setTextColor(color);
        cardView.setCardBackgroundColor(context.getResources().getColor(sizeFor.backgroundColor));
        int color2 = context.getResources().getColor(sizeFor.separatorColor);
        // The divider height is twice the label's pixel text size set just above: a textSize of 40
        // gives 80 px.
        WorkoutUiUtils.setViewHeight(findViewById, textView.getTextSize() * 2.0f);
        findViewById.setBackgroundColor(color2);
        // The tag records the style applied last, readable later from the card view itself.
        cardView.setTag(serieCardStyle);
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the trailing icon item: 3 series give 4 items, and an empty list
        // gives 1.
        return this.series.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 series, positions 0 to 2 return 0 and position 3 returns footerViewType; with no
        // series, position 0 is the icon item.
        return position == this.series.size() ? this.footerViewType : 0;
    }
}
