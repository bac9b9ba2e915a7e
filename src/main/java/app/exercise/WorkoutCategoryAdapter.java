/*
 * Backs a workout-category list of CtaItem rows, String headers and WorkoutCategoryItem cards,
 * mapped to view types 4, 3 and 0. onCreateViewHolder builds a holder for each type and
 * onBindViewHolder fills it. The CTA row and the lock parts open the landing page through
 * WorkoutCategoryLandingClickListener, while card and tag taps go to
 * WorkoutCategoryCardClickListener. Here the lock parts depend only on the premium check and the
 * workout_category_lock_version string, with no per-item locked flag. Each card bind rewrites the
 * premium and headerFlag fields, and activity, items and remoteConfig must be set before binding.
 */
package app.exercise;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.WorkoutCategoryActivity;

import java.util.ArrayList;
import java.util.Calendar;

import app.holder2.TaggedWrapper;
import app.recycler.BaseAdapter2;
import app.recycler.BaseViewHolder;

public final class WorkoutCategoryAdapter extends BaseAdapter2 {
    /**
     * Context for images and preferences. It is used on every card bind and read again by the card
     * listener at click time.
     */
    public WorkoutCategoryActivity activity;
    /**
     * Starts the details screen from a card tap; when it is null, that tap does nothing.
     */
    public WorkoutCategoryActivity fallbackActivity;
    /**
     * True after a header bind and false after each card bind.
     */
    public boolean headerFlag;
    /**
     * Holds the premium result of the most recent card bind and is overwritten by each one.
     */
    public boolean premium;
    /**
     * Context for landing page taps; when it is null, those taps do nothing.
     */
    public WorkoutCategoryActivity landingActivity;
    /**
     * Holds CtaItem, String and WorkoutCategoryItem entries; anything else is typed 0 and then
     * fails the cast on bind.
     */
    public ArrayList items;
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        this.items.get(position);
        // CtaItem is tested first, then String; all else is 0. Example: [CtaItem, "Strength",
        // card] yields 4, 3, 0.
        if (this.items.get(position) instanceof CtaItem) {
            return 4;
        }
        if (this.items.get(position) instanceof String) {
            return 3;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        // The CTA row only needs its listener, action 1 of the landing listener, and has no
        // content to bind.
        if (baseViewHolder instanceof CtaViewHolder) {
            ((CtaViewHolder) baseViewHolder).ctaButton.setOnCompCtaClickListener(new WorkoutCategoryLandingClickListener(this, 1));
            return;
        }
        boolean isHeader = baseViewHolder instanceof WorkoutCategoryHeaderViewHolder;
        ArrayList arrayList = this.items;
        if (isHeader) {
            WorkoutCategoryHeaderViewHolder workoutCategoryHeaderViewHolder = (WorkoutCategoryHeaderViewHolder) baseViewHolder;
            // A header row shows the String at its position and sets headerFlag.
            this.headerFlag = true;
            workoutCategoryHeaderViewHolder.headerText.setText((String) arrayList.get(position));
            return;
        }
        if (baseViewHolder instanceof WorkoutCategoryItemViewHolder) {
            WorkoutCategoryItemViewHolder workoutCategoryItemViewHolder = (WorkoutCategoryItemViewHolder) baseViewHolder;
            WorkoutCategoryItem workoutCategoryItem = (WorkoutCategoryItem) arrayList.get(position);
            workoutCategoryItemViewHolder.titleText.setText(workoutCategoryItem.title);
            com.bumptech.glide.b_2.e(this.activity).f(workoutCategoryItem.imageUrl).G(workoutCategoryItemViewHolder.categoryImage);
            MaterialCardView materialCardView = workoutCategoryItemViewHolder.categoryCard;
            materialCardView.setOnClickListener(new WorkoutCategoryCardClickListener(this, workoutCategoryItemViewHolder, workoutCategoryItem, 0));
            // Tag child i shows subtitles[i] if that entry exists and is GONE otherwise; each tag
            // gets a card listener with action 1.
            for (int index = 0; index < workoutCategoryItemViewHolder.tagsLayout.getChildCount(); index++) {
                TextView textView = (TextView) workoutCategoryItemViewHolder.tagsLayout.getChildAt(index);
                textView.setOnClickListener(new WorkoutCategoryCardClickListener(this, workoutCategoryItemViewHolder, workoutCategoryItem, 1));
                ArrayList arrayList2 = workoutCategoryItem.subtitles;
                if (index < arrayList2.size()) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText((CharSequence) arrayList2.get(index));
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
            // The CTA sits on the first card, or on the second one when the list starts with a header
            boolean showCta = position == 0;
            boolean secondPosition = position == 1;
            // Example: [header, card, card] marks only the card at position 1, and [card, card]
            // marks only the card at 0. With a CtaItem at position 0, position 0 is never a card
            // and position 1 fails the String test, so no card gets the CTA row.
            if (secondPosition && this.items.get(0) instanceof String) {
                showCta = secondPosition;
            }
            FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
            String string = firebaseRemoteConfig.getString("workout_category_lock_version");
            Context context = this.activity;
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
            // A missing expiry reads as -1, which every current time passes, so the two pro flags
            // are then the only route to premium.
            long activationExpiry = this.activity.getSharedPreferences(this.activity.getPackageName(), 0).getLong("data_codigo_ativacao", -1L);
            boolean isPremium = true;
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            // Premium holds unless the stored expiry has passed and neither isLifetimePro nor
            // isPRO is set. Example: expiry 5000 and now 4000 keeps premium true even with both
            // flags false.
            if (timeInMillis >= activationExpiry && !sharedPreferences.getBoolean("isLifetimePro", false) && !sharedPreferences.getBoolean("isPRO", false)) {
                isPremium = false;
            }
            this.premium = isPremium;
            View view = workoutCategoryItemViewHolder.defaultBadge;
            // 0 is View.VISIBLE and 8 is View.GONE. The default badge shows only for non-premium
            // users when the version is DEFAULT.
            view.setVisibility(!isPremium && "DEFAULT".equals(string) ? 0 : 8);
            ImageView imageView = workoutCategoryItemViewHolder.lockIcon;
            // The lock icon shows only for non-premium users under V1.
            imageView.setVisibility(!isPremium && "V1".equals(string) ? 0 : 8);
            LinearLayoutCompat linearLayoutCompat = workoutCategoryItemViewHolder.ctaLayout;
            // The CTA row needs non-premium, V1 or V2, and the CTA card chosen above. Any other
            // version string leaves all three parts GONE.
            linearLayoutCompat.setVisibility(!isPremium && ("V1".equals(string) || "V2".equals(string)) && showCta ? 0 : 8);
            if (this.premium) {
                view.setVisibility(8);
                imageView.setVisibility(8);
            }
            // Listeners are attached on every bind regardless of visibility. Actions 0, 1 and 2
            // all open the landing page when landingActivity is set.
            imageView.setOnClickListener(new WorkoutCategoryLandingClickListener(this, 0));
            linearLayoutCompat.setOnClickListener(new WorkoutCategoryLandingClickListener(this, 1));
            workoutCategoryItemViewHolder.lockCard.setOnClickListener(new WorkoutCategoryLandingClickListener(this, 2));
            // Cleared once a card has been bound.
            this.headerFlag = false;
            // The lock card texts are read again from remote config on every bind.
            workoutCategoryItemViewHolder.lockTitle.setText(firebaseRemoteConfig.getString("workout_category_lock_card_title"));
            workoutCategoryItemViewHolder.lockDescription.setText(firebaseRemoteConfig.getString("workout_category_lock_card_description"));
            workoutCategoryItemViewHolder.lockCtaText.setText(firebaseRemoteConfig.getString("workout_category_lock_cta_text"));
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Types come from getItemViewType: 4 is the CTA row, 3 a header, and anything else a card.
        if (viewType == 4) {
            View view = com.google.android.gms.internal.ads.a_2.f(viewGroup, 2131558953, viewGroup, false);
            CtaViewHolder ctaViewHolder = new CtaViewHolder(view);
            ctaViewHolder.ctaButton = (CompCtaButtonDefault) view.findViewById(2131362327);
            return ctaViewHolder;
        }
        if (viewType == 3) {
            View view = com.google.android.gms.internal.ads.a_2.f(viewGroup, 2131558937, viewGroup, false);
            WorkoutCategoryHeaderViewHolder workoutCategoryHeaderViewHolder = new WorkoutCategoryHeaderViewHolder(view);
            // Unlike the all-workouts header, the text view here is looked up inside the inflated
            // view rather than cast from the root.
            workoutCategoryHeaderViewHolder.headerText = (TextView) view.findViewById(2131363897);
            return workoutCategoryHeaderViewHolder;
        }
        View view = com.google.android.gms.internal.ads.a_2.f(viewGroup, 2131558936, viewGroup, false);
        WorkoutCategoryItemViewHolder workoutCategoryItemViewHolder = new WorkoutCategoryItemViewHolder(view);
        // Each card view is looked up once per holder so that every later bind reuses it.
        workoutCategoryItemViewHolder.categoryImage = (ImageView) view.findViewById(2131362840);
        workoutCategoryItemViewHolder.titleText = (TextView) view.findViewById(2131363897);
        workoutCategoryItemViewHolder.separator = view.findViewById(2131364658);
        workoutCategoryItemViewHolder.tagsLayout = (LinearLayout) view.findViewById(2131362286);
        workoutCategoryItemViewHolder.defaultBadge = view.findViewById(2131364777);
        workoutCategoryItemViewHolder.badgeView = view.findViewById(2131364825);
        workoutCategoryItemViewHolder.lockIcon = (ImageView) view.findViewById(2131362972);
        workoutCategoryItemViewHolder.ctaLayout = (LinearLayoutCompat) view.findViewById(2131362150);
        workoutCategoryItemViewHolder.lockCard = (MaterialCardView) view.findViewById(2131362172);
        workoutCategoryItemViewHolder.lockTitle = (TextView) view.findViewById(2131364338);
        workoutCategoryItemViewHolder.lockDescription = (TextView) view.findViewById(2131364004);
        workoutCategoryItemViewHolder.lockCtaText = (TextView) view.findViewById(2131364282);
        workoutCategoryItemViewHolder.categoryCard = (MaterialCardView) view.findViewById(2131362182);
        return workoutCategoryItemViewHolder;
    }
}
