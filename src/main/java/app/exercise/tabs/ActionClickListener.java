/*
 * Handles a click for a MyBodyFragment according to the position it was built with. Position 0
 * does one of two things: it opens the landing page through the fragment, or it resets
 * previousPosition to -1 and asks the view model to open a new, empty MyBodyInfo. Any other
 * position starts LandingPageActivity.
 */
package app.exercise.tabs;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;

import app.bodyinfo.BodyInfoViewModel;
import app.ui.sheet.BottomSheetType;

public final class ActionClickListener implements View.OnClickListener {
    public final int position;
    public final MyBodyFragment fragment;

    public ActionClickListener(MyBodyFragment myBodyFragment, int position) {
        this.position = position;
        this.fragment = myBodyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyBodyFragment myBodyFragment = this.fragment;

        switch (this.position) {
            case 0:
                // When the fragment reports itself blocked, the click ends at openLandingPage and
                // no body info is opened.
                if (myBodyFragment.isPremiumBlocked()) {
                    myBodyFragment.openLandingPage();
                    return;
                }
                myBodyFragment.previousPosition = -1;
                BodyInfoViewModel viewModel = myBodyFragment.getViewModel();
                BottomSheetType sheetType = BottomSheetType.PHOTO_GALLERY_BOTTOM_SHEET;
                viewModel.openBodyInfo(new MyBodyInfo());
                return;
            default:
                // The intent is built from the application context. If the fragment has no
                // activity, or the activity gives no application context, the click does nothing.
                Context activity = myBodyFragment.getActivity();
                if (activity != null) {
                    Context applicationContext = activity.getApplicationContext();
                    if (applicationContext != null) {
                        myBodyFragment.startActivity(new Intent(applicationContext, LandingPageActivity.class));
                    }
                }
                return;
        }
    }
}
