/*
 * Backs a list whose entries are String headers (view type 3) or WorkoutSummaryItem cards (type
 * 0). onCreateViewHolder builds a header or card holder for each type, and onBindViewHolder fills
 * it. A card gets its title, image and tags, plus a default badge, lock icon and CTA row whose
 * visibility depends on the item's locked flag, a premium check read from shared preferences, and
 * the remote config string workout_category_lock_version. Card and tag taps go to
 * AllWorkoutsCardClickListener and lock-part taps go to AllWorkoutsLandingClickListener; both read
 * this adapter's public context fields, so those fields and items must be set before the list
 * binds.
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
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.AllWorkoutsActivity;

import java.util.ArrayList;
import java.util.Calendar;

import app.recycler.BaseAdapter2;
import app.recycler.BaseViewHolder;

public final class AllWorkoutsAdapter extends BaseAdapter2 {
    /**
     * Context for image loading and shared preferences, and for starting the landing page from a
     * card tap; it is used without a null check on every card bind.
     */
    public AllWorkoutsActivity activity;
    /**
     * Context that opens workout details when a card is tapped; when it is null, that tap does
     * nothing.
     */
    public AllWorkoutsActivity fallbackActivity;
    /**
     * Set true on each header bind and false at the end of each card bind.
     */
    public boolean headerFlag;
    /**
     * Context the lock icon, CTA row and lock card use to open LandingPageActivity; when it is
     * null, those taps do nothing.
     */
    public AllWorkoutsActivity landingActivity;
    /**
     * Holds String headers and WorkoutSummaryItem cards; any other type is reported as type 0 and
     * then fails the cast in onBindViewHolder.
     */
    public ArrayList items;
    /**
     * Supplies the lock version string and the lock card texts, read again on every card bind.
     */
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Only String entries count as headers, and type 3 is the value onCreateViewHolder tests
        // for.
        if (this.items.get(position) instanceof String) {
            return 3;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        boolean isHeader = baseViewHolder instanceof AllWorkoutsHeaderViewHolder;
        ArrayList arrayList = this.items;
        if (isHeader) {
            AllWorkoutsHeaderViewHolder allWorkoutHeaderViewHolder = (AllWorkoutsHeaderViewHolder) baseViewHolder;
            this.headerFlag = true;
            allWorkoutHeaderViewHolder.headerText.setText((String) arrayList.get(position));
            return;
        }
        if (baseViewHolder instanceof AllWorkoutsCategoryViewHolder) {
            AllWorkoutsCategoryViewHolder allWorkoutViewHolder = (AllWorkoutsCategoryViewHolder) baseViewHolder;
            WorkoutSummaryItem workoutSummaryItem = (WorkoutSummaryItem) arrayList.get(position);
            allWorkoutViewHolder.titleText.setText(workoutSummaryItem.title);
            com.bumptech.glide.b_2.e(this.activity).f(workoutSummaryItem.imageUrl).G(allWorkoutViewHolder.categoryImage);
            allWorkoutViewHolder.categoryCard.setOnClickListener(new AllWorkoutsCardClickListener(this, allWorkoutViewHolder, workoutSummaryItem, 0));
            // Walks every TextView child of the tag row: child i shows subtitles[i] when that
            // entry exists and is GONE otherwise. With three children and two subtitles, the third
            // child is hidden. Each tag also gets its own card listener with action 1.
            for (int index = 0; index < allWorkoutViewHolder.tagsLayout.getChildCount(); index++) {
                TextView textView = (TextView) allWorkoutViewHolder.tagsLayout.getChildAt(index);
                textView.setOnClickListener(new AllWorkoutsCardClickListener(this, allWorkoutViewHolder, workoutSummaryItem, 1));
                ArrayList arrayList2 = workoutSummaryItem.subtitles;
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
            // With items [header, card, card], the list starts with a header and the card at position 1
            // gets the CTA. Without a header, only position 0 does.
            if (arrayList.get(0) instanceof String) {
                showCta = secondPosition;
            }
            FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
            // Selects the lock style: DEFAULT, V1 or V2. Any other value shows none of the three
            // lock parts.
            String string = firebaseRemoteConfig.getString("workout_category_lock_version");
            Context context = this.activity;
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
            boolean showLock = false;
            // Premium expiry in milliseconds, compared with the current time below. A missing key
            // reads as -1, which every current time reaches, so the user is then premium only
            // through one of the two pro flags.
            long activationExpiry = this.activity.getSharedPreferences(this.activity.getPackageName(), 0).getLong("data_codigo_ativacao", -1L);
            boolean premium = true;
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            // Premium stays true if the stored expiry is still ahead or either isLifetimePro or
            // isPRO is set. Example: expiry 1000, now 2000 and both flags false gives premium
            // false.
            if (timeInMillis >= activationExpiry && !sharedPreferences.getBoolean("isLifetimePro", false) && !sharedPreferences.getBoolean("isPRO", false)) {
                premium = false;
            }
            View view = allWorkoutViewHolder.defaultBadge;
            LinearLayoutCompat linearLayoutCompat = allWorkoutViewHolder.ctaLayout;
            ImageView imageView = allWorkoutViewHolder.lockIcon;
            // The lock parts apply only to items marked locked when the user lacks premium.
            if (workoutSummaryItem.locked && !premium) {
                showLock = true;
            }
            if (showLock) {
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. DEFAULT shows only the default
                // badge. V1 shows the lock icon, and the CTA row on the CTA card. V2 shows only
                // the CTA row, on the CTA card.
                view.setVisibility("DEFAULT".equals(string) ? 0 : 8);
                imageView.setVisibility("V1".equals(string) ? 0 : 8);
                linearLayoutCompat.setVisibility(("V1".equals(string) || "V2".equals(string)) && showCta ? 0 : 8);
                // badgeView is set only in this branch; the unlocked branch leaves it as the
                // layout or an earlier bind left it.
                allWorkoutViewHolder.badgeView.setVisibility(8);
            } else {
                // Holders are recycled, so the unlocked case must hide any parts a locked item
                // shown earlier in this holder made visible.
                view.setVisibility(8);
                imageView.setVisibility(8);
                linearLayoutCompat.setVisibility(8);
            }
            // Listeners are attached whether or not their views are visible. Actions 0, 1 and 2
            // all open the landing page when landingActivity is set.
            imageView.setOnClickListener(new AllWorkoutsLandingClickListener(this, 0));
            linearLayoutCompat.setOnClickListener(new AllWorkoutsLandingClickListener(this, 1));
            allWorkoutViewHolder.lockCard.setOnClickListener(new AllWorkoutsLandingClickListener(this, 2));
            // Cleared once a card has been bound.
            this.headerFlag = false;
            // The lock card texts come straight from remote config on each bind.
            allWorkoutViewHolder.lockTitle.setText(firebaseRemoteConfig.getString("workout_category_lock_card_title"));
            allWorkoutViewHolder.lockDescription.setText(firebaseRemoteConfig.getString("workout_category_lock_card_description"));
            allWorkoutViewHolder.lockCtaText.setText(firebaseRemoteConfig.getString("workout_category_lock_cta_text"));
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every type other than 3 builds a card holder, which matches getItemViewType returning
        // only 0 or 3.
        if (viewType != 3) {
            // Each card view is looked up once here so that every later bind reuses the
            // references.
            View view = com.google.android.gms.internal.ads.a_2.f(viewGroup, 2131558936, viewGroup, false);
            AllWorkoutsCategoryViewHolder allWorkoutViewHolder = new AllWorkoutsCategoryViewHolder(view);
            allWorkoutViewHolder.categoryImage = (ImageView) view.findViewById(2131362840);
            allWorkoutViewHolder.titleText = (TextView) view.findViewById(2131363897);
            allWorkoutViewHolder.separator = view.findViewById(2131364658);
            allWorkoutViewHolder.tagsLayout = (LinearLayout) view.findViewById(2131362286);
            allWorkoutViewHolder.defaultBadge = view.findViewById(2131364777);
            allWorkoutViewHolder.badgeView = view.findViewById(2131364825);
            allWorkoutViewHolder.ctaLayout = (LinearLayoutCompat) view.findViewById(2131362150);
            allWorkoutViewHolder.lockCard = (MaterialCardView) view.findViewById(2131362172);
            allWorkoutViewHolder.lockIcon = (ImageView) view.findViewById(2131362972);
            allWorkoutViewHolder.lockTitle = (TextView) view.findViewById(2131364338);
            allWorkoutViewHolder.lockDescription = (TextView) view.findViewById(2131364004);
            allWorkoutViewHolder.lockCtaText = (TextView) view.findViewById(2131364282);
            allWorkoutViewHolder.categoryCard = (MaterialCardView) view.findViewById(2131362182);
            return allWorkoutViewHolder;
        }
        View view = com.google.android.gms.internal.ads.a_2.f(viewGroup, 2131558937, viewGroup, false);
        AllWorkoutsHeaderViewHolder allWorkoutHeaderViewHolder = new AllWorkoutsHeaderViewHolder(view);
        // The header layout's root view is itself the TextView, so it is cast rather than looked
        // up.
        allWorkoutHeaderViewHolder.headerText = (TextView) view;
        return allWorkoutHeaderViewHolder;
    }
}
