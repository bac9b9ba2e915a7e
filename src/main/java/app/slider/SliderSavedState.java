/*
 * Parcelable snapshot of a slider's range, thumb values, step size and focus, written after the
 * base view state.
 */
package app.slider;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

import app.parcel.SafeParcelCreator;

public final class SliderSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<SliderSavedState> CREATOR = new SafeParcelCreator(4);
    public float valueFrom;
    public float valueTo;
    public ArrayList values;
    public float stepSize;
    public boolean hasFocus;

    @Override
    public final void writeToParcel(Parcel destination, int flags) {
        // The fields follow the superclass state in this fixed order, and whatever reads the
        // parcel must consume them in the same order; hasFocus goes in a one-element boolean
        // array.
        super.writeToParcel(destination, flags);
        destination.writeFloat(valueFrom);
        destination.writeFloat(valueTo);
        destination.writeList(values);
        destination.writeFloat(stepSize);
        destination.writeBooleanArray(new boolean[] {hasFocus});
    }

    public SliderSavedState(Parcel source) {
        super(source);
    }

    public SliderSavedState(Parcelable superState) {
        super(superState);
    }
}
