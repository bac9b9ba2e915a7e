// Decompiled name of material's ParcelableSparseArray (saved child states) that the code reads
// back from a parcel; it is the served class, with a CREATOR that rebuilds this type.
package com.google.android.material.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class h_2 extends ParcelableSparseArray {
    public static final Parcelable.ClassLoaderCreator<h_2> CREATOR = new Parcelable.ClassLoaderCreator<h_2>() {
        @Override
        public h_2 createFromParcel(Parcel source, ClassLoader loader) {
            return new h_2(source, loader);
        }

        @Override
        public h_2 createFromParcel(Parcel source) {
            return new h_2(source, null);
        }

        @Override
        public h_2[] newArray(int size) {
            return new h_2[size];
        }
    };

    public h_2() {
    }

    public h_2(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
