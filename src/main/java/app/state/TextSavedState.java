/*
 * Saved view state that adds one string to the base state. The parcel constructor reads the string
 * after the base fields and writeToParcel writes it after super, so the two must stay in the same
 * order.
 */
package app.state;

import app.parcel.SavedStateCreator;

import app.view.SavedStateBase;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextSavedState extends SavedStateBase {
    public static final Parcelable.Creator<TextSavedState> CREATOR = new SavedStateCreator(9);
    public String text;

    public TextSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.text = parcel.readString();
    }

    @Override // app.view.SavedStateBase, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.text);
    }

    /**
     * Wraps the superclass state, and text stays null until it is assigned.
     */
    public TextSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
