// Stand-in for a renamed library view's saved state (three floats, five ints, a flag after the super state); only kind 4 of app/parcel/ParcelCreator2 reaches it.
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class SensorSettings extends View.BaseSavedState {
    public static final Parcelable.Creator<SensorSettings> CREATOR = new app.parcel.ParcelCreator2(4);
    public float firstFloat;
    public float secondFloat;
    public float thirdFloat;
    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public int fourthInt;
    public int fifthInt;
    public boolean flag;

    public SensorSettings(Parcel source) {
        super(source);
    }

    public SensorSettings(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        super.writeToParcel(p, flags);
        p.writeFloat(firstFloat);
        p.writeFloat(secondFloat);
        p.writeFloat(thirdFloat);
        p.writeInt(firstInt);
        p.writeInt(secondInt);
        p.writeInt(thirdInt);
        p.writeInt(fourthInt);
        p.writeInt(fifthInt);
        p.writeByte((byte) (flag ? 1 : 0));
    }
}
