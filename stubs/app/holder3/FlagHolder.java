// Stand-in for a renamed library view's saved state (one flag after the super state); only kind 5 of app/parcel/ParcelCreator2 reaches it.
package app.holder3;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class FlagHolder extends View.BaseSavedState {
    public static final Parcelable.Creator<FlagHolder> CREATOR = new app.parcel.ParcelCreator2(5);
    public boolean flag;

    public FlagHolder(Parcel source) {
        super(source);
    }

    public FlagHolder(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        super.writeToParcel(p, flags);
        p.writeByte((byte) (flag ? 1 : 0));
    }
}
