/*
 * Reacts to page selection for a WorkoutSheetController, with behavior picked by kind. Kind 0 logs
 * pages 1 and 2 through both of the controller's trackers and then moves the controller to the
 * selected step. Any other kind starts a PanelTimerTask on a background timer and shows one of
 * three sections for pages 0 to 2. Scroll and scroll-state callbacks do nothing for every kind.
 */
package app.listeners;

import app.analytics2.EventTracker;

import java.util.Timer;
import java.util.TimerTask;

import timers.PanelTimerTask;

import viewpager.OnPageChangeListener;

public final class PagerChangeListener implements OnPageChangeListener {
    public final WorkoutSheetController host;
    public final int kind;

    public PagerChangeListener(WorkoutSheetController morePanel, int kind) {
        this.kind = kind;
        this.host = morePanel;
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.kind) {
            default: {
                return;
            }
        }
    }
    @Override public void onPageScrollStateChanged(int state) {
        switch (this.kind) {
            default: {
                return;
            }
        }
    }

    @Override public void onPageSelected(int position) {
        switch (this.kind) {
            case 0: {
                WorkoutSheetController morePanel = this.host;
                // Page 0 and pages past 2 log nothing; pages 1 and 2 send the same name as a
                // tracked screen and as a simple event.
                switch (position) {
                    case 1:
                        morePanel.topStateHolder.trackScreen("muscle_group_screen");
                        ((EventTracker) morePanel.bottomStateHolder).registerSimpleEvent("muscle_group_screen");
                        break;
                    case 2:
                        morePanel.topStateHolder.trackScreen("tips_group_screen");
                        ((EventTracker) morePanel.bottomStateHolder).registerSimpleEvent("tips_group_screen");
                        break;
                }
                // Runs for every page, logged or not, and only after the logging calls.
                morePanel.setStep(position, true);
                return;
            } default: {
                WorkoutSheetController morePanel = this.host;
                // A new Timer per selection runs the task once with no delay on the timer's own
                // thread. The finally block cancels the timer even if the task throws, so the
                // timer thread ends after that single run.
                final Timer timer = new Timer();
                final TimerTask panelTask = new PanelTimerTask(morePanel, 2);
                timer.schedule(new TimerTask() {
                    @Override public void run() {
                        try {
                            panelTask.run();
                        } finally {
                            timer.cancel();
                        }
                    }
                }, 0L);
                // These calls run on the calling thread and can happen before the timer task has
                // run. Pages outside 0 to 2 leave visibility unchanged.
                switch (position) {
                    case 0:
                        morePanel.setTertiaryVisible(true);
                        morePanel.setQuaternaryVisible(false);
                        morePanel.setSecondaryVisible(false);
                        break;
                    case 1:
                        morePanel.setTertiaryVisible(false);
                        morePanel.setQuaternaryVisible(true);
                        morePanel.setSecondaryVisible(false);
                        break;
                    case 2:
                        morePanel.setTertiaryVisible(false);
                        morePanel.setQuaternaryVisible(false);
                        morePanel.setSecondaryVisible(true);
                        break;
                }
                return;
            }
        }
    }
}
