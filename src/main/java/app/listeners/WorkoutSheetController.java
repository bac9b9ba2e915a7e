/*
 * Sizes and shows or hides the parts of a workout screen that carries a bottom sheet.
 * applyLayoutSizes turns fixed dp sizes into pixels and measures the usable screen height. It
 * splits what is left between the medium sheet and the content section, writes the heights into
 * views of mainBinding, and replays the slide callback if the sheet is expanded. setStep and the
 * set...Visible methods pick which groups of views show, through showView and hideView. The caller
 * must assign activity and mainBinding before applyLayoutSizes runs, and sheetBinding before the
 * secondary, tertiary or quaternary setters run.
 */
package app.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import app.analytics2.FirebaseEventLogger;
import app.binding2.AbstractScrollTabBinding;
import app.binding2.AbstractTabbedBinding;
import ui.workout.assistant.SheetCallback;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantBaseActivity;
import download.WorkoutUiUtils;
import app.events2.AppEventTracker;

/**
 * Coordinates bottom sheet states and associated UI with {@link AbstractScrollTabBinding}.
 * Responsible for computing section heights, pixel sizes, and applying animations.
 */
public final class WorkoutSheetController {
    /**
     * Used as the Context for dp conversion, the window service and resources, so it must be set
     * before applyLayoutSizes runs.
     */
    public WorkoutAssistantBaseActivity activity;
    public SheetCallback sheetCallback;
    public AbstractTabbedBinding mainBinding;
    public AbstractScrollTabBinding sheetBinding;
    public ViewPager viewPager;
    public FirebaseEventLogger bottomStateHolder;
    public AppEventTracker topStateHolder;

    // Measurements
    public int screenWidth, contentHeight, headerHeight, bottomMargin, topBarHeight, tabHeight, mediumSheetHeight, footerHeight, panelHeight;
    /**
     * After applyLayoutSizes this holds the same value as mediumSheetHeight.
     */
    public int maxSheetHeight;

    /**
     * May be null, so hide and applyLayoutSizes check it before use.
     */
    public BottomSheetBehavior sheetBehavior;

    /* ================================
     * Helpers de visibilidad con animación
     * ================================ */
    /** The bottom sheet's behavior. */
    public BottomSheetBehavior getBehavior() {
        return sheetBehavior;
    }

    /** Collapses the sheet. */
    public void hide() {
        // Does nothing while no behavior is set.
        if (sheetBehavior != null) sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

  /**
   * Acts only on a VISIBLE view, with a fade of zero duration, so an INVISIBLE or GONE view is
   * left as it is.
   */
  public static void hideView(View v) {
        if (v.getVisibility() == View.VISIBLE) {
            YoYo.with(Techniques.FadeOut).duration(0).withListener(new VisibilityAnimatorListener(v, 1)).playOn(v);
        }
    }

    /**
     * Acts only on an INVISIBLE view, so a GONE view stays GONE and an already visible view is not
     * faded again.
     */
    public static void showView(View v) {
        if (v.getVisibility() == View.INVISIBLE) {
            YoYo.with(Techniques.FadeIn).duration(0).withListener(new VisibilityAnimatorListener(v, 0)).playOn(v);
        }
    }

    public final void applyLayoutSizes() {
        WorkoutAssistantBaseActivity ctx = activity;

        // The local shadows the field, and the next line copies it back so later code and callers
        // see the same value.
        int headerHeight = WorkoutUiUtils.dpToPx(ctx, 100);
        this.headerHeight = headerHeight;
        panelHeight = WorkoutUiUtils.dpToPx(ctx, 180);
        contentHeight = WorkoutUiUtils.dpToPx(ctx, 120);
        footerHeight = WorkoutUiUtils.dpToPx(ctx, 68);
        bottomMargin = WorkoutUiUtils.dpToPx(ctx, 120);
        tabHeight = WorkoutUiUtils.dpToPx(ctx, 88);

        final AbstractTabbedBinding binding = mainBinding;

        // getHeight returns 0 until panelOne has been laid out, so the top bar falls back to 100
        // dp before the first layout pass.
        topBarHeight = (binding.panelOne.getHeight() > 0) ? binding.panelOne.getHeight() : WorkoutUiUtils.dpToPx(ctx, 100);

        // ---- Obtención de métricas ----
        final WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();

        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getMetrics(realMetrics); // Métricas del área de la aplicación

        // Both values are read before getRealMetrics reuses the same DisplayMetrics object, which
        // would otherwise overwrite them with the full screen size.
        int widthPixels = realMetrics.widthPixels;
        int heightPixels = realMetrics.heightPixels;

        display.getRealMetrics(realMetrics); // Devuelve los píxeles totales de pantalla
        int realHeightPixels = realMetrics.heightPixels;

        /** Heights of the status bar and the navigation bar */
        int statusBarHeight = 0;
        int navigationBarHeight = 0;

        // getIdentifier returns 0 when the system has no such dimension, and the height then stays
        // 0.
        int resourceId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = ctx.getResources().getDimensionPixelSize(resourceId);
        }

        resourceId = ctx.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarHeight = ctx.getResources().getDimensionPixelSize(resourceId);
        }

        // The status bar is subtracted when the app area misses nothing or only the navigation bar
        int screenReal = realHeightPixels - heightPixels;
        // For example, a real height of 2400 px with an app height of 2400 px gives a difference
        // of 0, so a 63 px status bar is removed and the usable height becomes 2337.
        int screenType = (screenReal == 0 || screenReal == navigationBarHeight) ? 1 : 0;

        if (screenType == 1) {
            heightPixels -= statusBarHeight;
        }

        Point point = new Point(widthPixels, heightPixels);

        Resources resources = ctx.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int realWidth = displayMetrics.widthPixels;

        int readHeightCandidate = point.y;

        // Whatever height is left after the five fixed sections belongs to the medium sheet. If
        // those sections are taller than the screen, the result is negative and is used as it
        // stands.
        int mediuSheetForCalc = readHeightCandidate - headerHeight - panelHeight - contentHeight - footerHeight - topBarHeight;

        float maxHeight = readHeightCandidate * 0.35f;

        // The medium sheet is capped at 35% of the height; the excess goes to the content section
        if (mediuSheetForCalc > maxHeight) {
            // For example, fixed sizes of 100, 180, 120, 68 and 100 px on a usable height of 1600
            // px leave 1032 px, which is above the 560 px cap. The medium sheet therefore gets 560
            // px and content grows by 472 px to 592 px.
            mediumSheetHeight = (int) maxHeight;
            int excess = mediuSheetForCalc - mediumSheetHeight;
            contentHeight += excess;
        } else {
            mediumSheetHeight = mediuSheetForCalc;
        }

        // Heights must be fully computed before any view is resized, because contentHeight may
        // have grown in the step above.
        WorkoutUiUtils.setViewHeight(binding.panelFive, panelHeight);

        WorkoutUiUtils.setViewHeight(binding.panelThree, contentHeight);

        WorkoutUiUtils.setViewHeight(binding.iconView.b(), mediumSheetHeight);
        WorkoutUiUtils.setViewHeight(binding.headerLayout, footerHeight);
        WorkoutUiUtils.setViewHeight(binding.panelTwo, tabHeight);

        maxSheetHeight = mediumSheetHeight;
        // The width comes from the resource display metrics, not from the Display measured above.
        screenWidth = realWidth;

        // The footer layout takes the usable height minus the bottom margin and the panel. With
        // 1600 px that is 1600 - 120 - 180 = 1300 px.
        int holder3Aux = readHeightCandidate - bottomMargin - panelHeight;
        WorkoutUiUtils.setViewHeight(binding.footerLayout, holder3Aux);

        // Without both a behavior and a callback there is nothing to replay.
        if (sheetBehavior != null && sheetCallback != null) {

            // When the sheet is expanded (state 3), onSlide is replayed with offset 1 after resizing, so
            // the callback must accept a null view.
            if (sheetBehavior.getState() == 3) {
                    sheetCallback.onSlide(null, 1f);
            }
        }
    }

    /**
     * Steps 0, 1 and 2 each make exactly one of the button group, panelSix and the scroll view
     * visible and hide the other two. Any other step changes nothing.
     */
    public final void setStep(int step, boolean visible) {
        switch (step) {
            case 0:
                setButtonsVisible(true, visible);
                setTopVisible(false);
                setPrimaryVisible(false);
                break;
            case 1:
                setButtonsVisible(false, visible);
                setTopVisible(true);
                setPrimaryVisible(false);
                break;
            case 2:
                setButtonsVisible(false, visible);
                setTopVisible(false);
                setPrimaryVisible(true);
                break;
        }
    }

    /** Visibilidad de botones (scroll) */
    public final void setButtonsVisible(boolean scrollVisible, boolean animateButtons) {
        // The four views always switch together. The second argument plays no part in this choice.
        AbstractTabbedBinding b = mainBinding;
        if (scrollVisible) {
            showView(b.cardOne);
            showView(b.iconView.b());
            showView(b.panelOne);
            showView(b.panelFour);
        } else {
            hideView(b.cardOne);
            hideView(b.iconView.b());
            hideView(b.panelOne);
            hideView(b.panelFour);
        }

    }

    /**
     * Step 2 is the only step in setStep that shows the scroll view.
     */
    public final void setPrimaryVisible(boolean visible) {
        if (visible) showView(mainBinding.scrollView);
        else hideView(mainBinding.scrollView);
    }

    /**
     * This setter and the next two use sheetBinding, so they fail if it has not been set.
     */
    public final void setSecondaryVisible(boolean visible) {
        if (visible) showView(sheetBinding.contentLayout);
        else hideView(sheetBinding.contentLayout);
    }

    public final void setTertiaryVisible(boolean visible) {
        if (visible) showView(sheetBinding.panelOne);
        else hideView(sheetBinding.panelOne);
    }

    public final void setQuaternaryVisible(boolean visible) {
        if (visible) showView(sheetBinding.bottomLayout);
        else hideView(sheetBinding.bottomLayout);
    }

    public final void setTopVisible(boolean visible) {
        if (visible) showView(mainBinding.panelSix);
        else hideView(mainBinding.panelSix);
    }

}
