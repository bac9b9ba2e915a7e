/*
 * Parcelable view state that adds one int, copied from field h of a SideSheetBehavior, to the
 * superclass state. writeToParcel writes that int after the superclass data, and the Parcel
 * constructor reads it back in the same order, so the two must stay in step. CREATOR comes from
 * StateCreator(11).
 */
package ui.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import parcel.StateCreator;
import savedstate.ViewSavedState;

public final class SideSheetSavedState extends ViewSavedState {

  public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new StateCreator(11);

  public final int sheetEdge;

  public SideSheetSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    sheetEdge = source.readInt();
  }

  @Override
  public void writeToParcel(Parcel destination, int flags) {
    super.writeToParcel(destination, flags);
    destination.writeInt(sheetEdge);
  }

  public SideSheetSavedState(
    AbsSavedState superState, SideSheetBehavior<?> behavior) {
    super(superState);
    this.sheetEdge = behavior.h;
  }
}
