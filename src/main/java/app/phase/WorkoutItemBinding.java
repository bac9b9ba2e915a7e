/*
 * Binds one workout card in a list to two models. The selection model drives the card's texts,
 * icons, colors and the lines above and below it; the summary model drives the title, duration and
 * exercise-count texts. Each setter stores its model, sets a dirty bit under the object lock and
 * requests a rebind, and executeBindings refreshes only the views those bits cover. Clicks come
 * back through onIndexSelected and long clicks through matches, and both forward to the adapter.
 */
package app.phase;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.evrotix.adapter.CardAction;
import app.evrotix.adapter.EvroTixAdapter;
import app.helpers2.AppHelpers;
import app.ui.listeners.BoolCondition;
import app.ui.listeners.IndexCallback;
import app.ui.listeners.MultiClickListener;
import app.ui.listeners.MultiLongClickListener;
import app.workout2.WorkoutDataBindingInfoModel;
import app.workout2.WorkoutInfoModel;
import databinding.DataBinding;

public final class WorkoutItemBinding extends WorkoutDetailBinding implements IndexCallback, BoolCondition {

    /**
     * Keys are view id resources and values are slots in the 25-entry array that mapBindings
     * returns; the static block fills it once, before any constructor runs.
     */
    public static final SparseIntArray VIEW_IDS;
    // Bit 1: selection changed, bit 4: summary changed, bit 8: initial full bind.
    public long dirtyFlags;
    /**
     * thumbnail and titleText are the only views this class casts and keeps itself, from slots 7
     * and 8; every other view field belongs to the superclass.
     */
    public final ImageView thumbnail;
    public final MaterialTextView titleText;
    public final MultiClickListener actionClickListener;
    public final MultiLongClickListener cardLongClickListener;
    public final MultiClickListener cardClickListener;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131364416, 16);
        VIEW_IDS.put(2131364661, 17);
        VIEW_IDS.put(2131362084, 18);
        VIEW_IDS.put(2131362085, 19);
        VIEW_IDS.put(2131363803, 20);
        VIEW_IDS.put(2131362150, 21);
        VIEW_IDS.put(2131362172, 22);
        VIEW_IDS.put(2131363233, 23);
        VIEW_IDS.put(2131362866, 24);
    }

    /**
     * Collects the layout's views into a 25-slot array and passes it to the private constructor,
     * which casts each slot it uses to its view type.
     */
    public WorkoutItemBinding(View view) {
        // VIEW_IDS places the id-only views in slots 16–24.
        this(view, DataBinding.mapBindings(view, 25, null, VIEW_IDS));
    }

    private WorkoutItemBinding(View view, Object[] objects) {
        // The casts below read slots 0–15 and 21, 22, 24. Fields such as card, cardView and topLine
        // are assigned by super, so the setTag calls have to follow it.
        super(null, view, (MaterialCardView) objects[3], (LinearLayoutCompat) objects[21], (MaterialCardView) objects[22],
                (MaterialCardView) objects[4], (ImageView) objects[24], (AppCompatImageView) objects[11], (Space) objects[12],
                (MaterialTextView) objects[5], (MaterialTextView) objects[14], (MaterialTextView) objects[6],
                (MaterialTextView) objects[10], (MaterialTextView) objects[15], (MaterialTextView) objects[9],
                (MaterialTextView) objects[13], (View) objects[2], (View) objects[1]);
        dirtyFlags = -1;
        card.setTag(null);
        cardView.setTag(null);
        actionIcon.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        thumbnail = (ImageView) objects[7];
        thumbnail.setTag(null);
        titleText = (MaterialTextView) objects[8];
        titleText.setTag(null);
        bottomSpace.setTag(null);
        dayOfWeekView.setTag(null);
        descriptionView.setTag(null);
        summaryTitleView.setTag(null);
        exerciseCountView.setTag(null);
        phraseButtonView.setTag(null);
        durationView.setTag(null);
        cardTitleView.setTag(null);
        bottomLine.setTag(null);
        topLine.setTag(null);
        setRootTag(view);
        // cardClickListener is created with 1 and actionClickListener with 3, the two index values
        // onIndexSelected acts on; the long-click listener gets this as its BoolCondition.
        actionClickListener = new MultiClickListener(this, 3, 0);
        cardLongClickListener = new MultiLongClickListener(this);
        cardClickListener = new MultiClickListener(this, 1, 0);
        // Called last, so the first rebind is requested only once every field and listener exists.
        // That pass runs with bit 8 alone, which passes the 9, 12 and 8 masks and so refreshes
        // every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        // Taking and clearing the flags under the lock the setters use means a setter that runs
        // during this pass sets fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        WorkoutDataBindingInfoModel localSelection = selection;
        WorkoutInfoModel localSummary = summary;
        int highlightTint = 0, cardBackgroundColor = 0, actionIconVisibility = 0, bottomSpaceVisibility = 0,
                dayOfWeekColor = 0, summaryTitleColor = 0, exerciseCountColor = 0, durationColor = 0,
                bottomLineColor = 0, bottomLineVisibility = 0, topLineColor = 0, topLineVisibility = 0;
        String workoutLevelName = null, dayOfWeek = null, workoutDescriptionCard = null,
                workoutPhraseButtonCard = null, workoutTitleCard = null;
        Drawable imageIconCardWorkout = null, iconWorkoutLevel = null;
        String summaryTitle = null, durationText = null, exerciseCountText = null;
        if ((localDirtyFlags & 9L) != 0L) {
            boolean isFirst, isLast, isBeforeCompleted, isAfterCompleted, isButtonVisible, isPro, isCompletedDay;
            // A null selection leaves every text and drawable null and every boolean false, so the
            // card binds as a middle, not-completed item with the action icon gone.
            if (localSelection != null) {
                workoutTitleCard = localSelection.getWorkoutTitleCard();
                workoutDescriptionCard = localSelection.getWorkoutDescriptionCard();
                isAfterCompleted = localSelection.isAfterExerciseCompleted();
                isButtonVisible = localSelection.getButtonVisibility();
                isBeforeCompleted = localSelection.isBeforeExerciseCompleted();
                isFirst = localSelection.isFirstListItem();
                workoutLevelName = localSelection.getWorkoutLevelName();
                dayOfWeek = localSelection.getDayOfWeek();
                imageIconCardWorkout = localSelection.getImageIconCardWorkout();
                isLast = localSelection.isLastListItem();
                iconWorkoutLevel = localSelection.getIconWorkoutLevel();
                isPro = localSelection.isPro();
                workoutPhraseButtonCard = localSelection.getWorkoutPhraseButtonCard();
                isCompletedDay = localSelection.isCompletedDay();
            } else {
                isFirst = false;
                isBeforeCompleted = false;
                isCompletedDay = false;
                isLast = false;
                isButtonVisible = false;
                isAfterCompleted = false;
                isPro = false;
            }

            // Each of these steps ORs one of two bits into the local copy according to one
            // boolean; for example, isButtonVisible true adds 2048 and false adds 1024.
            if ((localDirtyFlags & 9L) != 0L) {
                localDirtyFlags |= isAfterCompleted ? 8192L : 4096L;
            }

            if ((localDirtyFlags & 9L) != 0L) {
                localDirtyFlags |= isButtonVisible ? 2048L : 1024L;
            }

            if ((localDirtyFlags & 9L) != 0L) {
                localDirtyFlags |= isBeforeCompleted ? 33554432L : 16777216L;
            }

            if ((localDirtyFlags & 9L) != 0L) {
                localDirtyFlags |= isFirst ? 131072L : 65536L;
            }

            if ((localDirtyFlags & 9L) != 0L) {
                localDirtyFlags |= isLast ? 32800L : 16400L;
            }

            if ((localDirtyFlags & 9L) != 0L) {
                localDirtyFlags |= isPro ? 136839808L : 68419904L;
            }

            if ((localDirtyFlags & 9L) != 0L) {
                localDirtyFlags |= isCompletedDay ? 8388608L : 4194304L;
            }

            // The top line, the bottom line and the card tint all pick between the same two color
            // resources, taking the first when their completion flag is true.
            bottomLineColor = isAfterCompleted ? DataBinding.getColorFromResource(bottomLine, 2131100961) :
                    DataBinding.getColorFromResource(bottomLine, 2131100968);

            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden action icon takes up no space.
            actionIconVisibility = isButtonVisible ? 0 : 8;

            topLineColor = isBeforeCompleted ? DataBinding.getColorFromResource(topLine, 2131100961) :
                    DataBinding.getColorFromResource(topLine, 2131100968);

            // The first item hides its top line with 4 (View.INVISIBLE), which keeps the line's
            // space so the layout does not shift.
            topLineVisibility = isFirst ? 4 : 0;

            // These two values are opposites. The last item shows bottomSpace and hides bottomLine
            // (0 and 8), and every other item hides the space and shows the line (8 and 0).
            bottomSpaceVisibility = isLast ? 0 : 8;
            bottomLineVisibility = isLast ? 8 : 0;

            MaterialCardView backgroundSource;
            if (isPro) {
                backgroundSource = cardView;
            } else {
                backgroundSource = cardView;
            }
            cardBackgroundColor = DataBinding.getColorFromResource(backgroundSource, 2131100968);
            // These text colors come from fixed resources and do not depend on the selection, so
            // they are applied on every selection or full bind.
            summaryTitleColor = DataBinding.getColorFromResource(summaryTitleView, 2131100996);
            durationColor = DataBinding.getColorFromResource(durationView, 2131100997);
            exerciseCountColor = DataBinding.getColorFromResource(exerciseCountView, 2131100997);
            dayOfWeekColor = DataBinding.getColorFromResource(dayOfWeekView, 2131100987);
            highlightTint = DataBinding.getColorFromResource(card, isCompletedDay ? 2131100961 : 2131100968);
        }

        // With a null summary, duration and exerciseCount stay 0 and summaryTitle stays null, so
        // both count texts are still formatted, with 0.
        if ((localDirtyFlags & 12L) != 0L) {
            int duration = 0;
            int exerciseCount = 0;
            if (localSummary != null) {
                duration = localSummary.getWorkoutTime();
                summaryTitle = localSummary.getWorkoutTitle();
                exerciseCount = localSummary.getWorkoutExerciseNumber();
            }

            durationText = durationView.getResources().getString(2132023341, duration);
            exerciseCountView.getResources().getQuantityString(2131886080, exerciseCount, exerciseCount);
            // exerciseCount both selects the plural form and fills its placeholder, so counts such
            // as 1 and 5 can get different wording, each showing its own number.
            exerciseCountText = exerciseCountView.getResources().getQuantityString(2131886080, exerciseCount, exerciseCount);
        }

        if ((localDirtyFlags & 9L) != 0L) {
            // setBackgroundTintList exists only from API 21, so on older versions the card keeps
            // its untinted background.
            if (DataBinding.SDK_INT >= 21) {
                card.setBackgroundTintList(ColorStateList.valueOf(highlightTint));
            }
            cardView.setCardBackgroundColor(cardBackgroundColor);
            actionIcon.setImageDrawable(imageIconCardWorkout);
            actionIcon.setVisibility(actionIconVisibility);
            thumbnail.setImageDrawable(iconWorkoutLevel);

            AppHelpers.setTextIfChanged(titleText, workoutLevelName);
            bottomSpace.setVisibility(bottomSpaceVisibility);

            AppHelpers.setTextIfChanged(dayOfWeekView, dayOfWeek);
            dayOfWeekView.setTextColor(dayOfWeekColor);

            AppHelpers.setTextIfChanged(descriptionView, workoutDescriptionCard);
            summaryTitleView.setTextColor(summaryTitleColor);
            exerciseCountView.setTextColor(exerciseCountColor);

            AppHelpers.setTextIfChanged(phraseButtonView, workoutPhraseButtonCard);
            durationView.setTextColor(durationColor);
            AppHelpers.setTextIfChanged(cardTitleView, workoutTitleCard);

            bottomLine.setBackground(new ColorDrawable(bottomLineColor));
            bottomLine.setVisibility(bottomLineVisibility);

            topLine.setBackground(new ColorDrawable(topLineColor));
            topLine.setVisibility(topLineVisibility);
        }
        if ((localDirtyFlags & 8L) != 0L) {
            cardView.setOnClickListener(cardClickListener);
            cardView.setOnLongClickListener(cardLongClickListener);
            actionIcon.setOnClickListener(actionClickListener);
        }

        if ((localDirtyFlags & 12L) != 0L) {
            AppHelpers.setTextIfChanged(summaryTitleView, summaryTitle);
            AppHelpers.setTextIfChanged(exerciseCountView, exerciseCountText);
            AppHelpers.setTextIfChanged(durationView, durationText);
        }
    }

    @Override
    public final void onIndexSelected(int index) {
        if (index != 1) {
            if (index == 3) {
                WorkoutDataBindingInfoModel workoutDataBindingInfoModel = selection;
                EvroTixAdapter adapter = this.adapter;
                WorkoutInfoModel workoutInfoModel = summary;

                if (adapter != null && workoutDataBindingInfoModel != null) {
                    adapter.onCardAction(workoutInfoModel, CardAction.PLAY_WORKOUT, workoutDataBindingInfoModel.isFirstListItem());
                }
            }
        } else {
            WorkoutDataBindingInfoModel workoutDataBindingInfoModel = selection;
            EvroTixAdapter adapter = this.adapter;
            WorkoutInfoModel workoutInfoModel = summary;
            if (adapter != null && workoutDataBindingInfoModel != null) {
                adapter.onCardAction(workoutInfoModel, CardAction.LIST_WORKOUT, workoutDataBindingInfoModel.isFirstListItem());
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean matches() {
        boolean flag = true;
        WorkoutDataBindingInfoModel infoModel = selection;
        EvroTixAdapter adapter = this.adapter;
        WorkoutInfoModel model = summary;
        if (adapter != null && infoModel != null) {
            adapter.onMoreOptionsClick(cardView, model, infoModel.isFirstListItem());
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void setSelection(WorkoutDataBindingInfoModel infoModel) {
        selection = infoModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setSummary(WorkoutInfoModel workoutInfoModel) {
        summary = workoutInfoModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyChange();
        requestRebind();
    }
}
