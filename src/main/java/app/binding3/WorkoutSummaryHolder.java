/*
 * One holder class serves several unrelated roles, chosen by the int kind that each constructor
 * sets. It is a view binding whose getRoot casts host by kind, a status-figure binder that needs
 * host to be a Context, and a record of a provider authority, package, query and certificate lists
 * that toString prints. For the figure role, bindIcons reads a status string of at least 16
 * characters. It looks up two rows of 13 ImageViews under a parent view once, caches them, and
 * then shows the first image of each row plus one image per marked position, tinted by the mark
 * character. describeSelection reads the same string and joins getLabel texts into two headed
 * groups, while showIndicators reveals the two indicator images that bindIcons finds and hides.
 */
package app.binding3;

import widget.PremiumClickListener;

import binding.ViewBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.core.content.ContextCompat;

final public class WorkoutSummaryHolder implements ViewBinding {
    /**
     * Holds what each kind was built with: a root layout for kinds 0 to 2, a Context for kind 3,
     * and the provider authority string for kind 4. The methods cast it to the type their kind
     * needs.
     */
    public final Object host;
    /**
     * Either a view passed to a constructor, the provider package for kind 4, or, after bindIcons,
     * the cached list of 13 primary-row ImageViews.
     */
    public Object primaryIcons;
    /**
     * A text view from a constructor, the certificate lists for kind 4, or the first indicator
     * ImageView that bindIcons looks up and hides.
     */
    public Object label;
    /**
     * Plays the same roles as primaryIcons for the second row: a constructor view, the query
     * string for kind 4, or the 13 cached secondary-row ImageViews.
     */
    public Object secondaryIcons;
    /**
     * A constructor view, the joined authority-package-query string for kind 4, or the second
     * indicator ImageView found by bindIcons.
     */
    public Object footer;

    /**
     * Set once per constructor and read by getRoot and toString to decide how host and the other
     * fields are cast.
     */
    public final int kind;

    /**
     * Kind 0; label takes the text view and footer the toolbar, so the field order differs from
     * the parameter order.
     */
    public WorkoutSummaryHolder(ConstraintLayout host, CompCtaButtonDefault safeStartButton, RecyclerView weekSelection, MaterialTextView subtitle, MaterialToolbar emojiRatingContainer) {
        kind = 0;
        this.host = host;
        this.primaryIcons = safeStartButton;
        this.secondaryIcons = weekSelection;
        this.label = subtitle;
        this.footer = emojiRatingContainer;

    }

    /**
     * The caller supplies kind, and getRoot casts host to ConstraintLayout for kinds 0, 1, 2 and
     * 5.
     */
    public WorkoutSummaryHolder(ConstraintLayout rootView, View bar2, View bar3, View bar4, MaterialTextView toolbarTitle, int kind) {
        this.kind = kind;
        this.host = rootView;
        this.primaryIcons = bar2;
        this.secondaryIcons = bar3;
        this.footer = bar4;
        this.label = toolbarTitle;
    }

    /**
     * The root is accepted as any ViewGroup, but getRoot still casts it by kind, so the kind
     * passed must match the root's real class.
     */
    public WorkoutSummaryHolder(ViewGroup root, View cotton2, MaterialTextView emoji2, MaterialTextView cotton1, View emoji1, int kind) {
        this.kind = kind;
        this.host = root;
        this.primaryIcons = cotton2;
        this.label = emoji2;
        this.secondaryIcons = cotton1;
        this.footer = emoji1;
    }

    /**
     * Kind 3 holds only a Context, which getLabel, describeSelection and bindIcons need for
     * strings, Glide and colors. All view fields start null, so bindIcons finds them on first use.
     */
    public WorkoutSummaryHolder(Context context) {
        kind = 3;
        this.primaryIcons = null;
        this.secondaryIcons = null;
        this.label = null;
        this.footer = null;
        this.host = context;
    }

    @Override
    public View getRoot() {
        // Kinds 0, 1, 2 and 5 treat host as a ConstraintLayout; kind 3 and every other value fall
        // through to a MaterialCardView cast.
        switch (kind) {
            case 0:
                return (ConstraintLayout) host;
            case 1:
                return (ConstraintLayout) host;
            case 2:
                return (ConstraintLayout) host;
            case 3:
                return (MaterialCardView) host;
            case 5:
                return (ConstraintLayout) host;
        }
        return (MaterialCardView) host;
    }

    // Drawable for a status position, or -1 if there is none
    public static int getStatusIconRes(int statusKey) {
        // Key -1 gives the fixed first image, and positions 9, 12, 13 and 14 have no case, so they
        // return -1 and bindIcons skips them. That leaves 12 mapped positions, so with the first
        // image at most 13 views are used, matching the 13 views bindIcons collects.
        switch (statusKey) {
            case -1:
                return 2131231129;
            case 0:
                return 2131231130;
            case 1:
                return 2131231131;
            case 2:
                return 2131231135;
            case 3:
                return 2131231136;
            case 4:
                return 2131231137;
            case 5:
                return 2131231138;
            case 6:
                return 2131231139;
            case 7:
                return 2131231140;
            case 8:
                return 2131231141;
            case 10:
                return 2131231132;
            case 11:
                return 2131231133;
            case 15:
                return 2131231134;
            default:
                return -1;
        }
    }

    /**
     * Requires host to be a Context. Indices 0 to 16 each map to a string resource, and any other
     * index returns the empty string.
     */
    public String getLabel(int index) {
        Context ctx = (Context) host;
        String label = "";
        switch (index) {
            case 0:
                label = ctx.getString(2132017182);
                break;
            case 1:
                label = ctx.getString(2132017185);
                break;
            case 2:
                label = ctx.getString(2132017160);
                break;
            case 3:
                label = ctx.getString(2132017157);
                break;
            case 4:
                label = ctx.getString(2132017154);
                break;
            case 5:
                label = ctx.getString(2132017181);
                break;
            case 6:
                label = ctx.getString(2132017189);
                break;
            case 7:
                label = ctx.getString(2132017156);
                break;
            case 8:
                label = ctx.getString(2132017155);
                break;
            case 9:
                label = ctx.getString(2132017198);
                break;
            case 10:
                label = ctx.getString(2132017201);
                break;
            case 11:
                label = ctx.getString(2132017167);
                break;
            case 12:
                label = ctx.getString(2132017177);
                break;
            case 13:
                label = ctx.getString(2132017170);
                break;
            case 14:
                label = ctx.getString(2132017172);
                break;
            case 15:
                label = ctx.getString(2132017183);
                break;
            case 16:
                label = ctx.getString(2132017163);
                break;
        }
        return label;
    }

    // Secondary drawable for a status position, or -1 if there is none
    public static int getSecondaryIconRes(int icon) {
        // Starts at -1, so positions 1, 4, 6 and 8, and anything outside -1 to 15, report no
        // drawable.
        int iconRes = -1;
        // As in getStatusIconRes, -1 plus 12 positions have drawables, so this row also needs at
        // most 13 views. The mapped set differs: position 1 has a primary image but none here, and
        // position 9 has the reverse.
        switch (icon) {
            case -1:
                iconRes = 2131233042;
                break;
            case 0:
                iconRes = 2131233043;
                break;
            case 2:
                iconRes = 2131233050;
                break;
            case 3:
                iconRes = 2131233051;
                break;
            case 5:
                iconRes = 2131233052;
                break;
            case 7:
                iconRes = 2131233053;
                break;
            case 9:
                iconRes = 2131233054;
                break;
            case 10:
                iconRes = 2131233044;
                break;
            case 11:
                iconRes = 2131233045;
                break;
            case 12:
                iconRes = 2131233046;
                break;
            case 13:
                iconRes = 2131233047;
                break;
            case 14:
                iconRes = 2131233048;
                break;
            case 15:
                iconRes = 2131233049;
                break;

        }
        return iconRes;

    }

    /**
     * Only reveals the two indicator images. A field that is still null, as before the first
     * bindIcons on a kind 3 holder, is skipped.
     */
    public void showIndicators(){
        // Show both indicator images
        if (label != null) {
            ((ImageView) label).setVisibility(View.VISIBLE);
        }
        if (footer != null) {
            ((ImageView) footer).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Precondition: host is a Context and status has at least 16 characters, since both loops read
     * charAt(0) through charAt(15) and throw StringIndexOutOfBoundsException otherwise.
     */
    public void bindIcons(View parentView, String status) {
        // Find the 13 ImageViews

        if (primaryIcons == null || ((ArrayList<?>) primaryIcons).get(0) == null) {
            // On the first call only, gathers the 13 row views in display order and caches them,
            // so later calls reuse the same list instead of searching again. A later call with a
            // different parentView still uses the cached views.
            ArrayList<ImageView> statusViews = new ArrayList<>();
            statusViews.add(parentView.findViewById(2131362904));
            statusViews.add(parentView.findViewById(2131362905));
            statusViews.add(parentView.findViewById(2131362909));
            statusViews.add(parentView.findViewById(2131362910));
            statusViews.add(parentView.findViewById(2131362911));
            statusViews.add(parentView.findViewById(2131362912));
            statusViews.add(parentView.findViewById(2131362913));
            statusViews.add(parentView.findViewById(2131362914));
            statusViews.add(parentView.findViewById(2131362915));
            statusViews.add(parentView.findViewById(2131362916));
            statusViews.add(parentView.findViewById(2131362906));
            statusViews.add(parentView.findViewById(2131362907));
            statusViews.add(parentView.findViewById(2131362908));

            primaryIcons = statusViews;
        }
        // Hide all status icons initially
        for (ImageView status_view : (ArrayList<ImageView>) primaryIcons) {
            status_view.setVisibility(View.GONE);
        }
        // Show the first icon
        Glide.with((Context) host)
                .load(getStatusIconRes(-1))
                .into(((ArrayList<ImageView>) primaryIcons).get(0));
        ((ArrayList<ImageView>) primaryIcons).get(0).setVisibility(View.VISIBLE);
        // Apply selected statuses
        int statusIndex = 1; // Start at the second ImageView (index 1)
        // Marked positions are packed left to right because statusIndex advances only when an
        // image is shown. For a status starting "1030", position 0 goes into view 1 and position 2
        // into view 2, with no gap for position 1.
        for (int i = 0; i < 16; i++) {
            char currentChar = status.charAt(i);
            ImageView statusView = null;

            int status_res = -1;
            // '1' and '2' share one tint, while '3', '9' and '8' each use their own color. Any
            // other character, such as '0', shows nothing for that position.
            if (currentChar == '1' || currentChar == '2') {
                status_res = getStatusIconRes(i);

                // Positions without a drawable are skipped before statusIndex changes, so they
                // never consume a view. With 12 mapped positions the index tops out at 12, the
                // last of the 13 cached views.
                if (status_res == -1) {
                    continue;

                }

                statusView = ((ArrayList<ImageView>) primaryIcons).get(statusIndex);
                // The tint is applied before Glide starts loading the drawable, and only then is
                // the view made visible.
                PremiumClickListener.setImageTint(statusView, ColorStateList.valueOf(ContextCompat.getColor((Context) host, 2131099723)));
                Glide.with((Context) host)
                        .load(status_res)
                        .into(statusView);

                statusView.setVisibility(View.VISIBLE);
                statusIndex++;

            } else if (currentChar == '3') {
                // Differs from the branch above only in the color resource passed for the tint.
                status_res = getStatusIconRes(i);

                if (status_res == -1) {
                    continue;

                }
                statusView = ((ArrayList<ImageView>) primaryIcons).get(statusIndex);
                PremiumClickListener.setImageTint(statusView, ColorStateList.valueOf(ContextCompat.getColor((Context) host, 2131100931)));

                Glide.with((Context) host)
                        .load(status_res)
                        .into(statusView);
                statusView.setVisibility(View.VISIBLE);

                statusIndex++;
            } else if (currentChar == '9') {
                // '9' and '8' tint this row with the same colors they use in the secondary row
                // below.
                status_res = getStatusIconRes(i);

                if (status_res == -1) {
                    continue;

                }

                statusView = ((ArrayList<ImageView>) primaryIcons).get(statusIndex);

                PremiumClickListener.setImageTint(statusView, ColorStateList.valueOf(ContextCompat.getColor((Context) host, 2131100560)));
                Glide.with((Context) host)
                        .load(status_res)
                        .into(statusView);
                statusView.setVisibility(View.VISIBLE);

                statusIndex++;
            } else if (currentChar == '8') {
                status_res = getStatusIconRes(i);

                if (status_res == -1) {
                    continue;

                }

                statusView = ((ArrayList<ImageView>) primaryIcons).get(statusIndex);
                PremiumClickListener.setImageTint(statusView, ColorStateList.valueOf(ContextCompat.getColor((Context) host, 2131100961)));
                Glide.with((Context) host)
                        .load(status_res)
                        .into(statusView);
                statusView.setVisibility(View.VISIBLE);

                statusIndex++;
            }

        }
        // The secondary row is collected and cached the same way on first use, from its own 13
        // view ids.
        if (secondaryIcons == null || ((ArrayList<?>) secondaryIcons).get(0) == null) {
            ArrayList<ImageView> sleepViews = new ArrayList<>();
            sleepViews.add(parentView.findViewById(2131362990));
            sleepViews.add(parentView.findViewById(2131362991));
            sleepViews.add(parentView.findViewById(2131362995));
            sleepViews.add(parentView.findViewById(2131362996));
            sleepViews.add(parentView.findViewById(2131362997));
            sleepViews.add(parentView.findViewById(2131362998));
            sleepViews.add(parentView.findViewById(2131362999));
            sleepViews.add(parentView.findViewById(2131363000));
            sleepViews.add(parentView.findViewById(2131363001));
            sleepViews.add(parentView.findViewById(2131363002));
            sleepViews.add(parentView.findViewById(2131362992));
            sleepViews.add(parentView.findViewById(2131362993));
            sleepViews.add(parentView.findViewById(2131362994));
            secondaryIcons = sleepViews;
        }

        // Hide all secondary icons initially
        for (ImageView sleep_view : (ArrayList<ImageView>) secondaryIcons) {
            sleep_view.setVisibility(View.GONE);
        }

        // Loads the same drawable that getSecondaryIconRes returns for key -1, always into the
        // first view.
        Glide.with((Context) host)
                .load(2131233042)
                .into(((ArrayList<ImageView>) secondaryIcons).get(0));
        ((ArrayList<ImageView>) secondaryIcons).get(0).setVisibility(View.VISIBLE);

        int sleepIndex = 1; // Start at the second secondary ImageView (index 1)
        // Uses the same packing as the primary loop but with an independent sleepIndex, so one
        // status can place a position at different slots in the two rows. For "0100...", position
        // 1 fills primary view 1, while the secondary row has no drawable for it and shows only
        // its first image.
        for (int i = 0; i < 16; i++) {
            char currentChar = status.charAt(i);
            ImageView statusView = null;
            int secondary_icon_res=-1;
            // Here '1'/'2' and '3' use colors that differ from the primary row, while '9' and '8'
            // reuse the primary colors.
            if (currentChar == '1' || currentChar == '2') {
                secondary_icon_res=getSecondaryIconRes(i);
                if(secondary_icon_res==-1){
                    continue;
                }


                statusView = ((ArrayList<ImageView>) secondaryIcons).get(sleepIndex);
                PremiumClickListener.setImageTint(statusView, ColorStateList.valueOf(ContextCompat.getColor((Context) host, 2131099844)));

                Glide.with((Context) host)
                        .load(secondary_icon_res)
                        .into(statusView);
                statusView.setVisibility(View.VISIBLE);
                sleepIndex++;
            } else if (currentChar == '3') {
                secondary_icon_res=getSecondaryIconRes(i);
                if(secondary_icon_res==-1){
                    continue;
                }
                statusView = ((ArrayList<ImageView>) secondaryIcons).get(sleepIndex);
                PremiumClickListener.setImageTint(statusView, ColorStateList.valueOf(ContextCompat.getColor((Context) host, 2131099843)));

                Glide.with((Context) host)
                        .load(secondary_icon_res)
                        .into(statusView);
                statusView.setVisibility(View.VISIBLE);
                sleepIndex++;
            } else if (currentChar == '9') {
                secondary_icon_res=getSecondaryIconRes(i);
                if(secondary_icon_res==-1){
                    continue;
                }
                statusView = ((ArrayList<ImageView>) secondaryIcons).get(sleepIndex);
                PremiumClickListener.setImageTint(statusView, ColorStateList.valueOf(ContextCompat.getColor((Context) host, 2131100560)));

                Glide.with((Context) host)
                        .load(secondary_icon_res)
                        .into(statusView);
                statusView.setVisibility(View.VISIBLE);
                sleepIndex++;
            } else if (currentChar == '8') {
                secondary_icon_res=getSecondaryIconRes(i);
                if(secondary_icon_res==-1){
                    continue;
                }
                statusView = ((ArrayList<ImageView>) secondaryIcons).get(sleepIndex);
                PremiumClickListener.setImageTint(statusView, ColorStateList.valueOf(ContextCompat.getColor((Context) host, 2131100961)));

                Glide.with((Context) host)
                        .load(secondary_icon_res)
                        .into(statusView);
                statusView.setVisibility(View.VISIBLE);
                sleepIndex++;
            }


        }

        // Look up the two indicator images if not set yet, then hide them

        if ((ImageView) label == null) {
            // The indicators are found once and kept, and every call then hides them, so
            // showIndicators must come after bindIcons to reveal them.
            label = (ImageView) parentView.findViewById(2131362917);
        }
        if ((ImageView) footer == null) {
            footer = (ImageView) parentView.findViewById(2131363003);
        }
        ((ImageView) label).setVisibility(View.GONE);
        ((ImageView) footer).setVisibility(View.GONE);
    }

    /**
     * Precondition: the string has at least 16 characters and host is a Context. '1' and '2' add a
     * position's label to the second group and '3' adds it to the first; other characters,
     * including '8' and '9', are ignored here.
     */
    public String describeSelection(String allSelectedStatus) {
        // Both groups begin with a heading string followed by ": ", and each label appended gets a
        // trailing "; ".
        String nonGymStatuses = ((Context) host).getString(2132020997)+": ", gymStatuses = ((Context) host).getString(2132020998) + ": ";
        boolean hasNonGym = false, hasGym = false;

        for (int i = 0; i < 16; i++) {
            if (allSelectedStatus.charAt(i) == '1') {
                gymStatuses += getLabel(i) + "; ";
                hasGym = true;
            } else if (allSelectedStatus.charAt(i) == '2') {
                gymStatuses += getLabel(i) +"; ";
                hasGym = true;
            } else if (allSelectedStatus.charAt(i) == '3') {
                nonGymStatuses += getLabel(i) +"; ";
                hasNonGym = true;
            }

        }
        // With nothing marked the result is "". With both groups it is the first group, a newline,
        // then the second group. With only '3' it is the first group alone, and with only '1'/'2'
        // it is the second group after a leading newline. For "1030" followed by zeros, the result
        // is the first heading with label 2, a newline, then the second heading with label 0.
        if (!hasGym && !hasNonGym) {
            return "";
        } else if (hasGym && hasNonGym) {
            return nonGymStatuses + "\n" + gymStatuses;
        } else if (hasNonGym) {
            return nonGymStatuses;
        } else {
            return "\n" + gymStatuses;
        }
    }
    /**
     * Kind 4: authority, package and certificates must be non-null, or requireNonNull throws
     * NullPointerException, while query may be null. footer joins the three strings with hyphens,
     * so a null query appears as "null".
     */
    public WorkoutSummaryHolder(String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates) {
        kind=4;
        host = Objects.requireNonNull(providerAuthority);
        this.primaryIcons = Objects.requireNonNull(providerPackage);
        this.secondaryIcons = query;
        this.label = Objects.requireNonNull(certificates);
        footer = providerAuthority + "-" + providerPackage + "-" + query;

    }


    @Override
    public String toString() {
        // Only kind 4 gets the custom text; every other kind uses Object.toString.
        switch (kind) {
            case 4 : {
                StringBuilder sb = new StringBuilder();
                sb.append("FontRequest {mProviderAuthority: " + (String) host + ", mProviderPackage: " + (String) primaryIcons + ", mQuery: " + (String) secondaryIcons + ", mCertificates:");

                // Each inner list becomes a bracketed group, and each byte array in it becomes a
                // quoted Base64 string. An empty outer list leaves nothing after mCertificates:.
                for(int i = 0; i < ((List<List<byte[]>>) label).size(); ++i) {
                    sb.append(" [");
                    List<byte[]> set = ((List<List<byte[]>>) label).get(i);

                    for(int j = 0; j < set.size(); ++j) {
                        sb.append(" \"");
                        byte[] array = set.get(j);
                        // Flag 0 is Base64.DEFAULT, which wraps long output and ends it with a
                        // newline, so each quoted value carries line breaks.
                        sb.append(Base64.encodeToString(array, 0));
                        sb.append("\"");
                    }

                    sb.append(" ]");
                }

                sb.append("}");
                // Appended after the closing brace with a fixed 0, independent of the certificate
                // lists.
                sb.append("mCertificatesArray: 0");
                return sb.toString();
            }

        }
        return super.toString();
    }

    // The muscle-figure names other screens call: highlightMuscles is bindIcons, getMuscleNames is
    // describeSelection, showLockedMuscles is showIndicators, getMuscleName is getLabel.
    public void highlightMuscles(View parentView, String muscles) {
        // Passes straight through, so the 16-character and Context preconditions of bindIcons
        // apply here.
        bindIcons(parentView, muscles);
    }

    public String getMuscleNames(String muscles) {
        return describeSelection(muscles);
    }

    public void showLockedMuscles() {
        showIndicators();
    }

    /** The exercise details screen's name for showLockedMuscles (the pro lock over the figure). */
    public void showProLock() {
        // Makes the same call as showLockedMuscles, so it only reveals indicators that bindIcons
        // has already found.
        showIndicators();
    }

    public String getMuscleName(int index) {
        return getLabel(index);
    }
}
