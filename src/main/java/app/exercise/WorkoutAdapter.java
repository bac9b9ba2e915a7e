/*
 * Adapts a list for a RecyclerView in one of two modes fixed at construction. In mode 0 the list
 * mixes ChipSection, CategoryHeader and exercise entries: getItemViewType maps ChipSection to 0,
 * CategoryHeader to 1 and ExerciseItem to 2, onCreateViewHolder builds a ChipViewHolder,
 * CounterViewHolder or ExerciseViewHolder from that type, and onBindViewHolder dispatches on the
 * holder class and reads an ExerciseEntry for exercise rows. Exercise rows are drawn in full,
 * under a render effect or as placeholders, depending on stored purchase flags, Firebase Remote
 * Config values, isPremium and position. In any other mode each item is a CharSequence shown in a
 * TextViewHolder. Callers must set activity and items before the list binds, since every path
 * dereferences them.
 */
package app.exercise;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Shader;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.WorkoutDetailsActivity;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import app.billing2.AppHelpers;
import app.gallery.TextViewHolder;
import app.helpers.AppUtils;
import exercises.CategoryHeader;
import exercises.ExerciseItem;
import app.model.WorkoutActivitiesModel;
import app.recycler.BaseAdapter2;
import app.recycler.BaseViewHolder;
import app.task.RenderEffects;
import app.ui.actions.DependencyFactory;
import app.ui.listeners.MultiClickListener;
import app.util6.WorkoutUtils;
import app.workout.exercises.WorkoutItemClickListener;

import sample.imagem_editor_gym.EditorImagemMainActivity;

public final class WorkoutAdapter extends BaseAdapter2 {
    
    /**
     * Set only by the constructor: 0 selects the workout-details rows, and any other value selects
     * plain text rows.
     */
    public int mode;
    /**
     * In mode 0 this is rewritten on each header bind with the number of headers up to that
     * position. In other modes it is only read, to choose the highlighted row, and nothing in this
     * class assigns it there.
     */
    public int counter;
    /**
     * Cast to WorkoutDetailsActivity in mode 0 and to EditorImagemMainActivity otherwise, so its
     * runtime class must match mode or binding throws ClassCastException.
     */
    public Activity activity;
    /**
     * Raw list whose element types depend on mode; getItemCount and every bind read it directly.
     */
    public ArrayList items;
    public Activity secondaryActivity;
    /**
     * In mode 0, under remote user type V1 or DEFAULT, false shows every exercise row in full.
     * True enables the banner, ComposeView and placeholder layouts. In other modes it gates the
     * highlight color.
     */
    public boolean isPremium;
    
    public WorkoutAdapter(int type) {
        this.mode = type;
    }
    
    /**
     * Fills a recycled or new holder for one position. In mode 0 the holder's class decides the
     * branch, and each branch returns after binding. In other modes the row is treated as text.
     */
    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                // Needed for resources and shared preferences in every mode-0 branch below.
                WorkoutDetailsActivity activity = (WorkoutDetailsActivity) this.activity;
                // Handle chip section (display a group of chips)
                if (holder instanceof ChipViewHolder) {
                    // Chips are appended with addView on every bind and never removed, so this
                    // holder is kept out of recycling, which stops a reused holder from collecting
                    // duplicate chips.
                    holder.setIsRecyclable(false);
                    // The cast holds only because getItemViewType returned 0 for this position,
                    // and that type created the ChipViewHolder.
                    ChipSection chipSection = (ChipSection) items.get(position);
                    ChipGroup chipGroup = ((ChipViewHolder) holder).chipGroup;
                    // Each WorkoutActivitiesModel in the section becomes one chip, in list order.
                    ArrayList chips = chipSection.activities;
                    chipGroup.setChipSpacingVertical(com.google.common.util.concurrent.o_2.m(0));
                    Iterator it = chips.iterator();
                    while (it.hasNext()) {
                        WorkoutActivitiesModel model = (WorkoutActivitiesModel) it.next();
                        String text = activity.getResources().getString(model.nameRes);
                        Chip chip = new Chip(activity, null, 2132083361);
                        // m is used as horizontal padding, icon start padding and icon size; m2 is
                        // used as vertical padding.
                        int m = com.google.common.util.concurrent.o_2.m(16);
                        int m2 = com.google.common.util.concurrent.o_2.m(8);
                        chip.setChipCornerRadius(com.google.common.util.concurrent.o_2.m(8));
                        chip.setPadding(m, m2, m, m2);
                        chip.setText(text);
                        chip.setClickable(true);
                        chip.setGravity(Gravity.CENTER);
                        chip.setTextAlignment(4);
                        chip.setTextColor(activity.getResources().getColor(2131101000));
                        chip.setChipBackgroundColor(activity.getResources().getColorStateList(2131100968));
                        chip.setIconStartPadding(m);
                        chip.setChipIconSize(m);
                        chip.setLayoutParams(new ViewGroup.LayoutParams(-2, com.google.common.util.concurrent.o_2.m(44)));
                        // Each chip gets its own listener bound to its model, so a click reports
                        // that chip's activity.
                        chip.setOnClickListener(new WorkoutItemClickListener(this, model, 1));
                        chipGroup.addView(chip);
                    }
                    return;
                }

                // Handle counter header
                if (holder instanceof CounterViewHolder) {
                    // Headers up to and including this position are counted, so the first header
                    // shows 1. The count follows position, not bind order.
                    counter = 0;
                    // Worked example: items [ChipSection, header, exercise, exercise, header]
                    // bound at position 4 counts two headers and shows 2. The scan restarts from
                    // index 0 on every header bind.
                    for (int i = 0; i <= position; i++) {
                        if (items.get(i) instanceof CategoryHeader) {
                            counter++;
                        }
                    }
                    holder.setIsRecyclable(true);
                    CounterViewHolder counterHolder = (CounterViewHolder) holder;
                    // The header title comes from the item; the number shown is the position-based
                    // count, not a field of the header.
                    CategoryHeader categoryHeader = (CategoryHeader) items.get(position);
                    counterHolder.titleText.setText(categoryHeader.title);
                    String countString = String.valueOf(counter);
                    counterHolder.countText.setText(countString);
                    return;
                }

                // Handle exercise item (single exercise details)
                if (holder instanceof ExerciseViewHolder) {
                    holder.setIsRecyclable(true);
                    ExerciseViewHolder exerciseHolder = (ExerciseViewHolder) holder;
                    // Exercise rows must hold ExerciseEntry objects, because item.exerciseInfo and
                    // item.workout are read below.
                    ExerciseEntry item = (ExerciseEntry) items.get(position);
                    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

                    // Remote config values
                    String remoteConfigTitle = remoteConfig.getString("explorer_exercises_block_limit_free_card_title");
                    // All three banner texts are fetched on each bind, but they are shown only for
                    // the V1 premium row at position 2.
                    String remoteConfigDescription = remoteConfig.getString("explorer_exercises_block_limit_free_card_description");
                    String remoteConfigCtaTitle = remoteConfig.getString("explorer_exercises_block_limit_free_cta_title");
                    // Selects the V1 or DEFAULT layout below. Any other value matches neither
                    // case, so a recycled holder keeps whatever it showed last, except that the
                    // render effect is still cleared.
                    String userType = remoteConfig.getString("explorer_exercises_block_limit_free_users_type");

                    SharedPreferences userPrefs = activity.getSharedPreferences(activity.getPackageName(), 0);
                    // The stored value is a time in milliseconds. The default of -1 is always in
                    // the past, so with no stored value hasActiveCode is false.
                    long activationDate = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getLong("data_codigo_ativacao", -1L);
                    boolean hasActiveCode = (Calendar.getInstance().getTimeInMillis() < activationDate);
                    // Any one of the lifetime flag, the PRO flag or an activation time still in
                    // the future counts the user as pro, which skips the blocked branch.
                    boolean isPro = userPrefs.getBoolean("isLifetimePro", false) || userPrefs.getBoolean("isPRO", false) || hasActiveCode;

                    boolean isOldUser = AppHelpers.getBooleanPreference(activity, "IS_USER_OLD_PRO", false);
                    String oldUserProBlockVersion = remoteConfig.getString("old_premium_app_block_version");

                    // Only non-pro users flagged as old with remote block version V1 reach this
                    // branch, and only for positions above 2. For example, position 3 is blocked
                    // while positions 0 to 2 fall through to the userType switch. This branch
                    // ignores userType and isPremium.
                    if (!isPro && isOldUser && oldUserProBlockVersion.equals("V1") && position > 2) {
                        // View.setRenderEffect exists only from API 31, so older devices get the
                        // placeholder layout in the else branch instead.
                        if (Build.VERSION.SDK_INT >= 31) {
                            // The real name, muscle and image are still bound below, and the
                            // render effect on the container changes how they are drawn.
                            exerciseHolder.contentContainer.setRenderEffect(RenderEffects.createRenderEffect(Shader.TileMode.REPEAT));

                            exerciseHolder.rootLayout.setOnClickListener(new WorkoutDetailsActionListener(this, 0));
                            // Clears the icon padding that the placeholder branch may have left on
                            // a recycled holder.
                            exerciseHolder.imageView.setPadding(0, 0, 0, 0);
                            
                            String exerciseName = item.exerciseInfo.getNome();
                            exerciseHolder.nameText.setText(exerciseName);
                            
                            // A muscleRes of -1 means there is no muscle group, so the text view
                            // is hidden rather than left with stale text.
                            if (item.workout.muscleRes != -1) {
                                exerciseHolder.muscleText.setVisibility(View.VISIBLE);
                                // Only the first line of the muscle string is shown; split returns
                                // the whole string when it has no newline.
                                String muscleName = activity.getString(item.workout.muscleRes).split("\n")[0];
                                exerciseHolder.muscleText.setText(muscleName);
                            } else {
                                exerciseHolder.muscleText.setVisibility(View.GONE);
                            }

                            com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.b(activity).f(activity);

                            WorkoutUtils.loadExerciseImage(item.exerciseInfo, requestManager).G(exerciseHolder.imageView);
                        } else {
                            // The placeholder clears the name, paints its background, hides the
                            // muscle and shows a fixed drawable instead of the exercise image.
                            exerciseHolder.nameText.setText("");
                            int color = activity.getResources().getColor(2131100968);
                            exerciseHolder.nameText.setBackgroundColor(color);
                            exerciseHolder.muscleText.setVisibility(View.GONE);

                            com.bumptech.glide.k_2 request = com.bumptech.glide.b_2.b(activity).f(activity).f(2131231391);
                            ImageView imageView = exerciseHolder.imageView;
                            request.G(imageView);
                            // Converts 28 dp to pixels; at density 2.0 this gives 56 px of padding
                            // on every side of the icon.
                            int iconPaddingPercentage = (int) (28 * activity.getResources().getDisplayMetrics().density);
                            imageView.setPadding(iconPaddingPercentage, iconPaddingPercentage, iconPaddingPercentage, iconPaddingPercentage);
                            imageView.setBackgroundColor(activity.getResources().getColor(2131100968));

                            int color1 = activity.getResources().getColor(2131100968);
                            exerciseHolder.cardView.setBackgroundColor(color1);

                            // Placeholder rows get the secondary listener, and its integer
                            // argument tells apart the three places that create one.
                            exerciseHolder.rootLayout.setOnClickListener(new WorkoutDetailsSecondaryListener(this, 0));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 31) {
                            // Clears any effect left by the blocked branch on a recycled holder;
                            // on API levels below 31 no effect was ever set.
                            exerciseHolder.contentContainer.setRenderEffect(null);
                        }
                        switch (userType) {
                            case "V1":
                                // V1 and not premium: full row with card color, and an item
                                // listener created with the position and mode 2.
                                if (!isPremium) {
                                    exerciseHolder.imageView.setPadding(0, 0, 0, 0);
                                    
                                    String name = item.exerciseInfo.getNome();
                                    exerciseHolder.nameText.setText(name);
                                    
                                    if (item.workout.muscleRes != -1) {
                                        exerciseHolder.muscleText.setVisibility(View.VISIBLE);
                                        String muscle = activity.getString(item.workout.muscleRes).split("\n")[0];
                                        exerciseHolder.muscleText.setText(muscle);
                                    } else {
                                        exerciseHolder.muscleText.setVisibility(View.GONE);
                                    }

                                    com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.b(activity).f(activity);

                                    WorkoutUtils.loadExerciseImage(item.exerciseInfo, requestManager).G(exerciseHolder.imageView);
                                    
                                    int color = activity.getResources().getColor(2131099937);
                                    exerciseHolder.cardView.setCardBackgroundColor(color);
                                    
                                    WorkoutDetailsItemClickListener workoutDetailsItemClickListener = new WorkoutDetailsItemClickListener(this, position, 2);
                                    exerciseHolder.rootLayout.setOnClickListener(workoutDetailsItemClickListener);
                                } else {
                                    // V1 and premium: full row with item listener mode 1, plus the
                                    // banner at position 2. Other positions hide the banner and
                                    // wrap the row in a ComposeView.
                                    exerciseHolder.imageView.setPadding(0, 0, 0, 0);
                                    String exerciseName = item.exerciseInfo.getNome();
                                    exerciseHolder.nameText.setText(exerciseName);
                                    if (item.workout.muscleRes != -1) {
                                        exerciseHolder.muscleText.setVisibility(View.VISIBLE);
                                        String muscleName = activity.getString(item.workout.muscleRes).split("\n")[0];
                                        exerciseHolder.muscleText.setText(muscleName);
                                    } else {
                                        exerciseHolder.muscleText.setVisibility(View.GONE);
                                    }

                                    com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.b(activity).f(activity);

                                    WorkoutUtils.loadExerciseImage(item.exerciseInfo, requestManager).G(exerciseHolder.imageView);
                                    int color = activity.getResources().getColor(2131099937);
                                    exerciseHolder.cardView.setCardBackgroundColor(color);

                                    WorkoutDetailsItemClickListener cardClickListener = new WorkoutDetailsItemClickListener(this, position, 1);

                                    ConstraintLayout rootLayout = exerciseHolder.rootLayout;
                                    rootLayout.setOnClickListener(cardClickListener);

                                    MaterialCardView bannerCard = exerciseHolder.bannerCard;
                                    // Only position 2 shows the banner. The banner card and its
                                    // CTA container get action listeners with different arguments,
                                    // 1 and 2, so each click can be told apart.
                                    if (position == 2) {
                                        exerciseHolder.titleText.setText(remoteConfigTitle);
                                        exerciseHolder.descriptionText.setText(remoteConfigDescription);
                                        exerciseHolder.ctaText.setText(remoteConfigCtaTitle);

                                        bannerCard.setOnClickListener(new WorkoutDetailsActionListener(this, 1));
                                        exerciseHolder.ctaContainer.setOnClickListener(new WorkoutDetailsActionListener(this, 2));
                                        bannerCard.setVisibility(View.VISIBLE);
                                    } else {
                                        bannerCard.setVisibility(View.GONE);

                                        LinearLayoutCompat container = exerciseHolder.contentContainer;

                                        // The parent check keeps the removal and wrapping from
                                        // running again for a row already moved out of container.
                                        if (rootLayout.getParent() == container) {
                                            container.removeView(rootLayout);
                                            Context context = exerciseHolder.itemView.getContext();
                                            
                                            DependencyFactory factory = new DependencyFactory(13);
                                            ComposeView composeView = AppUtils.createComposeView(context, rootLayout, 8, false, factory);
                                            container.addView(composeView);
                                        }
                                        // Replaces the item listener set above, so at these
                                        // positions a click on rootLayout goes to the action
                                        // listener with argument 3.
                                        rootLayout.setOnClickListener(new WorkoutDetailsActionListener(this, 3));
                                    }
                                }
                                break;
                            case "DEFAULT":
                                // DEFAULT and not premium: every row is shown in full with item
                                // listener mode 0, and no banner handling.
                                if (!isPremium) {
                                    exerciseHolder.imageView.setPadding(0, 0, 0, 0);
                                    String exerciseName = item.exerciseInfo.getNome();
                                    exerciseHolder.nameText.setText(exerciseName);
                                    if (item.workout.muscleRes != -1) {
                                        exerciseHolder.muscleText.setVisibility(View.VISIBLE);
                                        String muscleName = activity.getString(item.workout.muscleRes).split("\n")[0];
                                        exerciseHolder.muscleText.setText(muscleName);
                                    } else {
                                        exerciseHolder.muscleText.setVisibility(View.GONE);
                                    }
                                    com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.b(activity).f(activity);
                                    WorkoutUtils.loadExerciseImage(item.exerciseInfo, requestManager).G(exerciseHolder.imageView);
                                    int color = activity.getResources().getColor(2131099937);
                                    exerciseHolder.cardView.setCardBackgroundColor(color);
                                    WorkoutDetailsItemClickListener itemClickListener = new WorkoutDetailsItemClickListener(this, position, 0);
                                    exerciseHolder.rootLayout.setOnClickListener(itemClickListener);
                                } else if (remoteConfig.getBoolean("show_first_exercise_catalog_workout_details")) {
                                    // Unlike the other full rows, this one leaves the card
                                    // background color unchanged, so it keeps whatever the holder
                                    // last had.
                                    if (position == 2) {
                                        exerciseHolder.imageView.setPadding(0, 0, 0, 0);
                                        String exerciseName = item.exerciseInfo.getNome();
                                        exerciseHolder.nameText.setText(exerciseName);
                                        if (item.workout.muscleRes != -1) {
                                            exerciseHolder.muscleText.setVisibility(View.VISIBLE);
                                            String muscleName = activity.getString(item.workout.muscleRes).split("\n")[0];
                                            exerciseHolder.muscleText.setText(muscleName);
                                        } else {
                                            exerciseHolder.muscleText.setVisibility(View.GONE);
                                        }
                                        com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.b(activity).f(activity);
                                        WorkoutUtils.loadExerciseImage(item.exerciseInfo, requestManager).G(exerciseHolder.imageView);
                                        WorkoutDetailsItemClickListener firstItemClickListener = new WorkoutDetailsItemClickListener(this, position, 1);

                                        ConstraintLayout rootLayout = exerciseHolder.rootLayout;
                                        rootLayout.setOnClickListener(firstItemClickListener);
                                    } else {
                                        exerciseHolder.nameText.setText("");
                                        int color = activity.getResources().getColor(2131100968);
                                        exerciseHolder.nameText.setBackgroundColor(color);
                                        exerciseHolder.muscleText.setVisibility(View.GONE);
                                        com.bumptech.glide.k_2 request = com.bumptech.glide.b_2.b(activity).f(activity).f(2131231391);
                                        ImageView imageView = exerciseHolder.imageView;
                                        request.G(imageView);
                                        int padding = (int) (28 * activity.getResources().getDisplayMetrics().density);
                                        imageView.setPadding(padding, padding, padding, padding);
                                        imageView.setBackgroundColor(activity.getResources().getColor(2131100968));
                                        int color2 = activity.getResources().getColor(2131100968);
                                        exerciseHolder.cardView.setCardBackgroundColor(color2);
                                        // Secondary listener argument 1 marks placeholders from
                                        // the flag-on path; argument 2 below marks those from the
                                        // flag-off path.
                                        exerciseHolder.rootLayout.setOnClickListener(new WorkoutDetailsSecondaryListener(this, 1));
                                    }
                                } else {
                                    exerciseHolder.nameText.setText("");
                                    int color = activity.getResources().getColor(2131100968);
                                    exerciseHolder.nameText.setBackgroundColor(color);
                                    exerciseHolder.muscleText.setVisibility(View.GONE);
                                    com.bumptech.glide.b_2.b(activity).f(activity).f(2131231391).G(exerciseHolder.imageView);
                                    int padding = (int) (28 * activity.getResources().getDisplayMetrics().density);
                                    exerciseHolder.imageView.setPadding(padding, padding, padding, padding);
                                    int color3 = activity.getResources().getColor(2131100968);
                                    exerciseHolder.imageView.setBackgroundColor(color3);
                                    int color4 = activity.getResources().getColor(2131100968);
                                    exerciseHolder.cardView.setBackgroundColor(color4);
                                    exerciseHolder.rootLayout.setOnClickListener(new WorkoutDetailsSecondaryListener(this, 2));
                                }
                                break;
                        }
                        
                    }
                    return;
                }
                // Reached only when a mode-0 holder is none of the three known classes, and then
                // nothing is bound.
                break;
            }
                
            default:
                // In non-zero modes every item must be a CharSequence, and the holder comes from
                // the default branch of onCreateViewHolder.
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                textViewHolder.textView.setText((CharSequence) items.get(position));
                // The cast fails unless activity is that class; the result is used only as a
                // Context for colors.
                Context context = (EditorImagemMainActivity) activity;
                
                // One row is highlighted when isPremium is set: with counter 3, row 3 gets the
                // first color and every other row the second. Every row has its color set on each
                // bind, so recycled rows never keep a stale highlight.
                if (position == counter && isPremium) {
                    (textViewHolder.textView).
                        setTextColor(context.getResources().getColor(2131099829));
                } else {
                    (textViewHolder.textView).
                        setTextColor(context.getResources().getColor(2131099828));
                    
                }
                
                TextView textView = textViewHolder.textView;
                // The listener captures the position at bind time, with 8 as its fixed argument.
                MultiClickListener multiClickListener = new MultiClickListener(this, position, 8);
                textView.setOnClickListener(multiClickListener);
        }
    }
    
    /**
     * Creates holders by mode and view type; in mode 0 it also looks up every view that
     * onBindViewHolder writes to.
     */
    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                BaseViewHolder baseViewHolder;
                if (viewType == 0) {
                    View inflate = com.google.android.gms.internal.ads.a_2.f(parent, 2131558942, parent, false);
                    // The chips themselves are added later, during binding.
                    baseViewHolder = new ChipViewHolder(inflate);
                    ExpandableTextView expandableTextView = (ExpandableTextView) inflate.findViewById(2131362707);
                    ((ChipViewHolder) baseViewHolder).chipGroup = (ChipGroup) inflate.findViewById(R.id.chipgroup);
                } else if (viewType == 1) {
                    View inflate = com.google.android.gms.internal.ads.a_2.f(parent, 2131558941, parent, false);
                    baseViewHolder = new CounterViewHolder(inflate);
                    ((CounterViewHolder) baseViewHolder).titleText = (TextView) inflate.findViewById(R.id.tv1);
                    ((CounterViewHolder) baseViewHolder).countText = (TextView) inflate.findViewById(R.id.tv2);
                } else {
                    // Any view type other than 0 or 1, including -1 from getItemViewType, builds
                    // an exercise holder.
                    View inflate = com.google.android.gms.internal.ads.a_2.f(parent, 2131558940, parent, false);
                    baseViewHolder = new ExerciseViewHolder(inflate);
                    ((ExerciseViewHolder) baseViewHolder).imageView = (ImageView) inflate.findViewById(R.id.iv);
                    ((ExerciseViewHolder) baseViewHolder).nameText = (TextView) inflate.findViewById(R.id.tv);
                    ((ExerciseViewHolder) baseViewHolder).muscleText = (TextView) inflate.findViewById(R.id.muscleGroup);
                    ((ExerciseViewHolder) baseViewHolder).rootLayout = (ConstraintLayout) inflate.findViewById(R.id.layoutRoot);
                    ((ExerciseViewHolder) baseViewHolder).cardView = (MaterialCardView) inflate.findViewById(R.id.card);
                    ((ExerciseViewHolder) baseViewHolder).titleText = (MaterialTextView) inflate.findViewById(R.id.title);
                    ((ExerciseViewHolder) baseViewHolder).descriptionText = (MaterialTextView) inflate.findViewById(R.id.description);
                    ((ExerciseViewHolder) baseViewHolder).ctaText = (MaterialTextView) inflate.findViewById(R.id.ctaTitle);
                    ((ExerciseViewHolder) baseViewHolder).bannerCard = (MaterialCardView) inflate.findViewById(R.id.bannerCard);
                    ((ExerciseViewHolder) baseViewHolder).contentContainer = (LinearLayoutCompat) inflate.findViewById(R.id.containter);
                    ((ExerciseViewHolder) baseViewHolder).ctaContainer = (LinearLayoutCompat) inflate.findViewById(R.id.ctaContainer);
                }
                return baseViewHolder;
                
            default:
                // Text rows use a single layout whatever viewType is.
                View inflate = com.google.android.gms.internal.ads.a_2.f(parent, 2131559004, parent, false);
                TextViewHolder viewHolder = new TextViewHolder(inflate);
                viewHolder.textView = (TextView) inflate.findViewById(R.id.tv);
                return viewHolder;
        }
    }
    
    /**
     * Both modes count the whole list, so items must be non-null before the RecyclerView asks for
     * a count.
     */
    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                return (items.size());
        }
    }
    
    @Override
    public int getItemViewType(int position) {
        switch (mode) {
            case 0:
                ArrayList items = this.items;
                // Checked in order, so ChipSection wins over the later tests. An element that
                // matches none of the three gets -1, which onCreateViewHolder handles like an
                // exercise type.
                return items.get(position) instanceof ChipSection ? 0 : items.get(position) instanceof CategoryHeader ? 1 : items.get(position) instanceof ExerciseItem ? 2 : -1;
            default:
                // Non-zero modes use the base class's view type, and onCreateViewHolder ignores it
                // there.
                return super.getItemViewType(position);
        }
    }
    
}
