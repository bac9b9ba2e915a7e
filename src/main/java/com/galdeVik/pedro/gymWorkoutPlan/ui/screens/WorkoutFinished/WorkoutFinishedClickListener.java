/*
 * Handles the workout-finished screen's taps with one class. Each instance keeps a fixed kind, and
 * onClick switches on it. Depending on the kind, it shares the summary card, asks before opening
 * the image editor, opens the editor, or sends non-pro users from a locked card to the landing
 * page.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutFinished;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import java.util.Calendar;

import app.editor.listeners.DialogClickListener;
import app.holder.MultiHolder;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;

/**
 * The workout-finished screen's clicks; kind 0 shares the summary card as an image, 1 (the card)
 * asks before opening the image editor, 2 and 5 open it, 3 and 4 (the locked volume and reps cards)
 * open the landing page for users who are not pro.
 */
public final class WorkoutFinishedClickListener implements View.OnClickListener {
    public final WorkoutFinishedActivity activity;
    public final int kind;

    public WorkoutFinishedClickListener(WorkoutFinishedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Hands the activity's cardLayout to MultiHolder to be saved as a screenshot.
                new MultiHolder((Context) activity).saveScreenshot(activity.cardLayout, true);
                break;
            case 1:
                // OK passes on to DialogClickListener with kind 2; Cancel only dismisses the
                // dialog.
                new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.enter_image_edit_mode))
                        .setPositiveButton(android.R.string.ok, new DialogClickListener(activity, 2))
                        .setNegativeButton(android.R.string.cancel, null).show();
                break;
            case 3:
            case 4: {
                SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
                // The premium test matches the catalog lists: an unexpired activation date (which
                // defaults to -1) or either purchase flag. For pro users this tap does nothing.
                boolean isPro = Calendar.getInstance().getTimeInMillis() < prefs.getLong("data_codigo_ativacao", -1)
                        || prefs.getBoolean("isLifetimePro", false) || prefs.getBoolean("isPRO", false);
                if (!isPro) {
                    activity.startActivity(new Intent(activity, LandingPageActivity.class));
                }
                break;
            }
            // Every kind not named above lands here, including 2 and 5.
            default:
                WorkoutFinishedActivity.openImageEditor(activity);
                break;
        }
    }
}
