// Stand-in for Google Fit's BleDevice: a Bluetooth LE device (address, name, profiles, data types).
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BleDevice implements Parcelable {
    public static final Parcelable.Creator<BleDevice> CREATOR = new Parcelable.Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel parcel) {
            String address = parcel.readString();
            String name = parcel.readString();
            List<String> profiles = parcel.createStringArrayList();
            return new BleDevice(address, name, profiles, parcel.createTypedArrayList(DataType.CREATOR));
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };

    private final String address;
    private final String name;
    private final List<String> profiles;
    private final List<DataType> dataTypes;

    public BleDevice(String address, String name, List<String> profiles, List<DataType> dataTypes) {
        this.address = address;
        this.name = name;
        this.profiles = profiles == null ? Collections.emptyList() : new ArrayList<>(profiles);
        this.dataTypes = dataTypes == null ? Collections.emptyList() : new ArrayList<>(dataTypes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields go into the parcel in plain order with no safe-parcel header or field ids, unlike
        // Google Fit's BleDevice, so only parcels this stub wrote read back here.
        parcel.writeString(address);
        parcel.writeString(name);
        parcel.writeStringList(profiles);
        parcel.writeTypedList(dataTypes);
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public List<String> getSupportedProfiles() {
        return profiles;
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }
}
