// Stand-in for Google Fit's DataType (play-services-fitness is not served): a named list of
// fields. The types the code uses under their decompiled names: H height, I weight, J body fat
// percentage, t activity segment.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataType implements Parcelable {
    public static final Parcelable.Creator<DataType> CREATOR = new Parcelable.Creator<DataType>() {
        @Override
        public DataType createFromParcel(Parcel parcel) {
            String name = parcel.readString();
            int count = parcel.readInt();
            List<Object> fields = new ArrayList<>();
            for (int index = 0; index < count; index++) fields.add(new z5.c_2(parcel.readString(), parcel.readInt()));
            return of(name, fields, parcel.readString(), parcel.readString());
        }

        @Override
        public DataType[] newArray(int size) {
            return new DataType[size];
        }
    };

    /**
     * The private constructor gives all four types the body read and write scopes. In Google Fit,
     * the activity segment type uses the activity scopes instead.
     */
    public static final DataType t = new DataType("com.google.activity.segment", z5.c_2.d);
    public static final DataType H = new DataType("com.google.height", z5.c_2.z);
    public static final DataType I = new DataType("com.google.weight", z5.c_2.A);
    public static final DataType J = new DataType("com.google.body.fat.percentage", z5.c_2.B);

    private final String name;
    private final List<Object> fields;
    /** The read scope name. */
    public final String c;
    /** The write scope name. */
    public final String d;

    public DataType(String name, List<?> fields, String readScope, String writeScope) {
        this.name = name;
        this.fields = fields == null ? new ArrayList<>() : new ArrayList<>(fields);
        this.c = readScope;
        this.d = writeScope;
    }

    private DataType(String name, z5.c_2... fields) {
        this(name, Arrays.asList((Object[]) fields), "https://www.googleapis.com/auth/fitness.body.read",
                "https://www.googleapis.com/auth/fitness.body.write");
    }

    /** The known type of [name], or a new one with these fields and scopes. */
    public static DataType of(String name, List<?> fields, String readScope, String writeScope) {
        for (DataType known : new DataType[]{t, H, I, J}) if (known.name.equals(name)) return known;
        return new DataType(name, fields, readScope, writeScope);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeInt(fields.size());
        for (Object field : fields) {
            parcel.writeString(((z5.c_2) field).name);
            parcel.writeInt(((z5.c_2) field).format);
        }
        parcel.writeString(c);
        parcel.writeString(d);
    }

    /** The name, as the service calls it. */
    public String zzc() {
        return name;
    }

    public String getName() {
        return name;
    }

    public List<Object> getFields() {
        return fields;
    }

    public int indexOf(Object field) {
        return fields.indexOf(field);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DataType && ((DataType) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "DataType{" + name + fields + "}";
    }
}
