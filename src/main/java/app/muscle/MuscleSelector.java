/*
 * Builds and controls the label overlay of a muscle screen, and setUp must run first. setUp stores
 * the host and the click listener, finds the container and image views, and wires either two
 * toggle buttons or one floating action button depending on a remote-config string. It then
 * creates ten labels with matching layout params and posts a follow-up task to the parent.
 * loadMuscleImage loads a drawable into the image view, and hideLabels detaches the labels and
 * fades the container out. The listener classes in this package read and write lastClick, visible
 * and listener directly.
 */
package app.muscle;

import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.database.android.e_2;
import com.google.firebase.firestore.core.a_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;

import animation.AnimatorCallback;
import injection.FragmentContextWrapper;
import androidx.core.content.ContextCompat;

public final class MuscleSelector {
    /**
     * Stays null when setUp leaves the label block early. clearViews and hideLabels iterate it, so
     * they need setUp to have finished that block.
     */
    public ArrayList<TextView> labels;

    public ArrayList<FrameLayout.LayoutParams> layoutParams;
    public FrameLayout container;
    public ImageView image;

    /**
     * Receives the integer codes sent by ActionClickListener. It may be null, in which case those
     * clicks do nothing.
     */
    public e_2 listener;

    /**
     * Time in milliseconds before which a type 12 button press is ignored; the starting value of
     * -1 lets the first press through.
     */
    public long lastClick = -1;

    public FragmentContextWrapper host;

    /**
     * Set false by loadMuscleImage and by the type 0 toggle, and true by the other toggle type.
     */
    public boolean visible = true;

    public final void setUp(FragmentContextWrapper host, ConstraintLayout parent, e_2 listener) {
        this.host = host;
        this.listener = listener;

        Context context = parent.getContext();
        this.container = parent.findViewById(2131362763);
        image = parent.findViewById(2131362923);
        // Without both toggle buttons no labels are created
        createLabels:
        {
            // Only the exact string V1 picks the two-button layout; any other value uses the
            // floating action button.
            boolean rotateButtonV1 = FirebaseRemoteConfig
                    .getInstance()
                    .getString("rotate_button_muscle_screen_version")
                    .equals("V1");
            if (rotateButtonV1) {
                TextView frontButton = parent.findViewById(2131364565);
                TextView backButton = parent.findViewById(2131364562);
                if (frontButton == null || backButton == null) {
                    break createLabels;
                }

                // Each button's listener treats its own button as the selected view and the other
                // as the unselected one; the back button gets type 0 and the front button type 1.
                backButton.setOnClickListener(
                        new ToggleTextColorListener(this, backButton, context, frontButton, 0));
                frontButton.setOnClickListener(
                        new ToggleTextColorListener(this, frontButton, context, backButton, 1));
            } else {
                // This button gets the type 12 listener, which debounces presses and hides the
                // labels.
                ExtendedFloatingActionButton actionButton = parent.findViewById(2131362715);
                actionButton.setOnClickListener(new ActionClickListener(this, 12));
            }
            labels = new ArrayList<>();
            labels.add(new TextView(context));
            labels.add(new TextView(context));
            labels.add(new TextView(context));
            labels.add(new TextView(context));
            labels.add(new TextView(context));
            labels.add(new TextView(context));
            labels.add(new TextView(context));
            labels.add(new TextView(context));
            labels.add(new TextView(context));
            labels.add(new TextView(context));
            for (TextView childView : labels) {
                childView.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099982));
                childView.setTextColor(ContextCompat.getColor(context, 2131100996));
            }
            // The first nine params fill the container's width; the tenth wraps its content.
            layoutParams = new ArrayList<>();
            layoutParams.add(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            layoutParams.add(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            layoutParams.add(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            layoutParams.add(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            layoutParams.add(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            layoutParams.add(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            layoutParams.add(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            layoutParams.add(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            layoutParams.add(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            layoutParams.add(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        try {
            // post runs the task later from the parent's message queue. An IllegalStateException
            // thrown here is logged rather than propagated.
            parent.post(new a_2(this, 4));
        } catch (IllegalStateException e) {
            Log.e("MuscleSelectorViewBuild", "Erro ao carregar frente", e);
        }
    }

    /** The labels' layout params, index for index with labels. */
    public ArrayList<FrameLayout.LayoutParams> getLabelParams() {
        return layoutParams;
    }

    public final void loadMuscleImage() {
        FragmentContextWrapper fragment = host;
        // Without a host there is nothing to load from, so the method returns before it changes
        // visible.
        if (fragment == null) return;
        visible = false;

        // The attached listener, type 0, posts its follow-up task on image 250 ms after the
        // drawable is ready.
        com.bumptech.glide.b_2.b(fragment).f(fragment).f(2131232746).I(new ImageLoadListener(this, 0)).G(image);
    }

    public final void clearViews() {
        for (TextView childView : labels) {
            container.removeView(childView);
        }
        // The labels are detached but kept in the list, and every margin is zeroed, so a later
        // pass starts from zero offsets.
        for (FrameLayout.LayoutParams mLayoutParams : layoutParams) {
            mLayoutParams.rightMargin = 0;
            mLayoutParams.leftMargin = 0;
            mLayoutParams.topMargin = 0;
            mLayoutParams.bottomMargin = 0;
        }
    }

    public final void hideLabels() {
        clearViews();

        // The fade starts at once, lasts 500 ms and targets the container, not the labels, which
        // clearViews has already detached; AnimatorCallback type 1 receives the animation events.
        YoYo.with(Techniques.FadeOut)
                .delay(0)
                .duration(500)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new AnimatorCallback(this, 1))
                .playOn(container);
    }
}
