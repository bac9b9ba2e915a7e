/*
 * Handles a click for BodyHistoryFragment through its BodyInfoViewModel, choosing the action by
 * kind. Kind 0 passes allBodyInfos to bodyInfos.update and false to hasMoreBodyInfos.update. Every
 * other kind opens a new, empty MyBodyInfo with openBodyInfo.
 */
package app.lanvonia;

import android.view.View;

import app.bodyinfo.BodyInfoViewModel;

import app.ui.sheet.BottomSheetType;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo;

public final class OtherBodyInfoClickListener implements View.OnClickListener {

    /**
     * Fixed at construction. Case 1 and the default run the same calls, so only 0 versus any other
     * value changes the action.
     */
    public final int kind;

    public final BodyHistoryFragment owner;

    public OtherBodyInfoClickListener(BodyHistoryFragment bodyHistoryFragment, int kind) {
        this.kind = kind;
        this.owner = bodyHistoryFragment;
    }

    @Override
    public final void onClick(View view) {
        final int n = this.kind;
        BodyHistoryFragment fragment = this.owner;

        switch (n) {
            default: {
                BodyInfoViewModel vm = fragment.getViewModel();
                BottomSheetType sheetType = BottomSheetType.PHOTO_GALLERY_BOTTOM_SHEET;
                vm.openBodyInfo(new MyBodyInfo());
                return;
            }
            case 1: {
                BodyInfoViewModel vm2 = fragment.getViewModel();
                BottomSheetType sheetType2 = BottomSheetType.PHOTO_GALLERY_BOTTOM_SHEET;
                vm2.openBodyInfo(new MyBodyInfo());
                return;
            }
            case 0: {

                // Each click reads the view model from the fragment again rather than keeping a
                // reference.
                BodyInfoViewModel vm3 = fragment.getViewModel();
                vm3.bodyInfos.update(vm3.allBodyInfos);
                vm3.hasMoreBodyInfos.update(Boolean.FALSE);

                return;
            }
        }
    }
}
