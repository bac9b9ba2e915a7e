// Stand-in for a renamed Play-services FIDO parcelable (the authentication extensions); only the merged creator kinds of app/parcel/ParcelCreator2 reach it.
package app.workout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Groups ten nested parcelables, written as SafeParcel fields 2 to 11 in constructor order and
 * read back by ParcelCreator2 kind 12, so the ids here and there must stay matched.
 */
public class WorkoutFilter implements Parcelable {
    public static final Parcelable.Creator<WorkoutFilter> CREATOR = new app.parcel.ParcelCreator2(12);
    public final ExerciseFilter exerciseFilter;
    public final ExercisePopupDismissAction exercisePopupDismissAction;
    public final ExerciseDetailListener exerciseDetailListener;
    public final ScanFragment scanFragment;
    public final ExercisePopupItemClickAction exercisePopupItemClickAction;
    public final WorkoutFilterOption workoutFilterOption;
    public final fido.LongValue longValue;
    public final TokenHolder tokenHolder;
    public final ToggleFlag toggleFlag;
    public final fido.ByteMatrix byteMatrix;

    public WorkoutFilter(ExerciseFilter exerciseFilter, ExercisePopupDismissAction exercisePopupDismissAction, ExerciseDetailListener exerciseDetailListener, ScanFragment scanFragment, ExercisePopupItemClickAction exercisePopupItemClickAction, WorkoutFilterOption workoutFilterOption, fido.LongValue longValue, TokenHolder tokenHolder, ToggleFlag toggleFlag, fido.ByteMatrix byteMatrix) {
        this.exerciseFilter = exerciseFilter;
        this.exercisePopupDismissAction = exercisePopupDismissAction;
        this.exerciseDetailListener = exerciseDetailListener;
        this.scanFragment = scanFragment;
        this.exercisePopupItemClickAction = exercisePopupItemClickAction;
        this.workoutFilterOption = workoutFilterOption;
        this.longValue = longValue;
        this.tokenHolder = tokenHolder;
        this.toggleFlag = toggleFlag;
        this.byteMatrix = byteMatrix;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        // With writeNull false, SafeParcelWriter leaves a null field out of the parcel instead of
        // writing a null marker.
        SafeParcelWriter.writeParcelable(p, 2, exerciseFilter, flags, false);
        SafeParcelWriter.writeParcelable(p, 3, exercisePopupDismissAction, flags, false);
        SafeParcelWriter.writeParcelable(p, 4, exerciseDetailListener, flags, false);
        SafeParcelWriter.writeParcelable(p, 5, scanFragment, flags, false);
        SafeParcelWriter.writeParcelable(p, 6, exercisePopupItemClickAction, flags, false);
        SafeParcelWriter.writeParcelable(p, 7, workoutFilterOption, flags, false);
        SafeParcelWriter.writeParcelable(p, 8, longValue, flags, false);
        SafeParcelWriter.writeParcelable(p, 9, tokenHolder, flags, false);
        SafeParcelWriter.writeParcelable(p, 10, toggleFlag, flags, false);
        SafeParcelWriter.writeParcelable(p, 11, byteMatrix, flags, false);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
