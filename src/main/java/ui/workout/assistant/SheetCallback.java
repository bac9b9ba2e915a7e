/*
 * Reacts to a bottom sheet's slide and state changes, with mode deciding what target is. Mode 0
 * treats target as the WorkoutSummaryPanel: sliding does nothing, expanding recomputes the summary
 * and collapsing switches its exercise list to placeholder rows. Any other mode treats target as a
 * WorkoutSheetController, recomputes card sizes, margins, alphas and a layout weight from the
 * slide offset on every slide callback, and resets the controller to its first step on each state
 * change.
 */
package ui.workout.assistant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.card.MaterialCardView;

import app.binding2.AbstractScrollTabBinding;
import app.binding2.AbstractTabbedBinding;
import app.listeners.WorkoutSheetController;
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback;
import download.WorkoutUiUtils;

/**
 * Bottom sheet callback that either refreshes the workout summary panel or
 * animates the views of the workout sheet controller while the sheet slides.
 */
public final class SheetCallback extends BottomSheetCallback {
    public final int mode;
    /**
     * Cast to WorkoutSummaryPanel in mode 0 and to WorkoutSheetController otherwise, so a
     * mismatched pair fails with a ClassCastException at the first callback that casts it.
     */
    public final Object target;

    public SheetCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void applyProgress(View bottomSheet, float slideOffset) {}

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        switch (this.mode) {
            case 0 -> {
            }
            default -> {
                WorkoutSheetController controller = (WorkoutSheetController) target;
                AbstractTabbedBinding mainBinding = controller.mainBinding;

                // Update card sizes
                MaterialCardView cardOne = mainBinding.cardOne;
                // Both cards shrink linearly from screenWidth by maxSheetHeight at offset 0 to
                // bottomMargin by bottomMargin at offset 1; with screenWidth 1080, bottomMargin
                // 120 and offset 0.5 the width is 1080 - 960 * 0.5 = 600.
                WorkoutUiUtils.setSize(cardOne,
                        controller.screenWidth - (controller.screenWidth - controller.bottomMargin) * slideOffset,
                        controller.maxSheetHeight - (controller.maxSheetHeight - controller.bottomMargin) * slideOffset);
                WorkoutUiUtils.setSize(mainBinding.iconView.b(),
                        controller.screenWidth - (controller.screenWidth - controller.bottomMargin) * slideOffset,
                        controller.maxSheetHeight - (controller.maxSheetHeight - controller.bottomMargin) * slideOffset);

                // alpha falls four times as fast as the slide: 1 at offset 0, 0.6 at 0.1 and zero
                // from 0.25 on, with Math.max keeping it from going negative.
                float progress = slideOffset * 4;
                float alpha = 1.0F - progress;
                controller.mainBinding.headerLayout.setAlpha(Math.max(alpha, 0.0F));
                float footerHeight = controller.footerHeight;
                float remaining = 1.0F - slideOffset;
                // The margin simplifies to -slideOffset * footerHeight, so with footerHeight 200
                // at offset 0.5 the header moves up 100; the tab root after it stays transparent
                // until offset 0.5 and reaches full alpha at 1.
                WorkoutUiUtils.setTopMargin(controller.mainBinding.headerLayout,
                        -(footerHeight - remaining * footerHeight));

                ((RelativeLayout) controller.mainBinding.tabBinding.rootView)
                        .setAlpha(Math.max((slideOffset - 0.5F) * 1.0F / 0.5F, 0.0F));
                controller.mainBinding.panelThree.setAlpha(Math.max(alpha, 0.0F));
                // The item list leaves the layout once alpha reaches zero, from offset 0.25 on,
                // and comes back below that.
                if (alpha <= 0.0F) {
                    controller.mainBinding.itemList.setVisibility(View.GONE);
                } else {
                    controller.mainBinding.itemList.setVisibility(View.VISIBLE);
                }
                float contentHeight = controller.contentHeight;
                // Same pattern as the header: panelThree, panelOne and panelTwo margins equal
                // -slideOffset times contentHeight, topBarHeight and tabHeight.
                WorkoutUiUtils.setTopMargin(controller.mainBinding.panelThree,
                        -(contentHeight - remaining * contentHeight));

                controller.mainBinding.panelOne.setAlpha(Math.max(alpha, 0.0F));
                float topBarHeight = controller.topBarHeight;
                WorkoutUiUtils.setTopMargin(controller.mainBinding.panelOne,
                        -(topBarHeight - remaining * topBarHeight));

                AbstractScrollTabBinding sheetBinding = controller.sheetBinding;
                sheetBinding.headerLayout.setAlpha(Math.max(alpha, 0.0F));
                View headerLayout = sheetBinding.headerLayout;
                if (alpha <= 0.0F) {
                    headerLayout.setVisibility(View.GONE);
                } else {
                    headerLayout.setVisibility(View.VISIBLE);
                }

                // Fade in once a quarter of the slide has passed
                float quarter = 1.0F / 4;
                // Offset 0.625 gives (0.625 - 0.25) / 0.75 = 0.5; below 0.25 the footer and scroll
                // view stay fully transparent.
                float fadeIn = (slideOffset - quarter) * 1.0F / (1.0F - quarter);
                sheetBinding.footerLayout.setAlpha(Math.max(fadeIn, 0.0F));
                controller.sheetBinding.scrollView.setAlpha(Math.max(fadeIn, 0.0F));
                controller.mainBinding.panelFour.setAlpha(Math.max(alpha, 0.0F));

                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) controller.mainBinding.cardTwo.getLayoutParams();
                // cardTwo's weight falls from 1 at offset 0 to 0 when fully expanded.
                layoutParams.weight = remaining;
                controller.mainBinding.cardTwo.setLayoutParams(layoutParams);

                // panelTwo fades twice as fast as the other panels, reaching zero at offset 0.125.
                controller.mainBinding.panelTwo.setAlpha(Math.max(1.0F - progress * 2.0F, 0.0F));
                float tabHeight = controller.tabHeight;
                WorkoutUiUtils.setTopMargin(controller.mainBinding.panelTwo,
                        -(tabHeight - remaining * tabHeight));
            }
        }
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        switch (this.mode) {
            case 0 -> {
                WorkoutSummaryPanel summaryPanel = (WorkoutSummaryPanel) target;

                // Only expanded and collapsed are acted on; dragging, settling and any other state
                // are ignored in this mode.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Update workout summary when panel is expanded
                    summaryPanel.updateSummary();
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Show placeholder rows in the exercise list while the panel is collapsed
                    ExerciseAdapter adapter = summaryPanel.adapter;
                    adapter.readOnly = true;
                    // notifyDataSetChanged rebinds every row, so all of them switch to
                    // placeholders at once.
                    adapter.notifyDataSetChanged();
                }
            }
            default -> {
                WorkoutSheetController controller = (WorkoutSheetController) target;
                // Runs on every state change, dragging and settling included, sending the
                // controller back to step 0 and its pager to page 0.
                controller.setStep(0, false);
                controller.viewPager.setCurrentItem(0);
            }
        }
    }
}
