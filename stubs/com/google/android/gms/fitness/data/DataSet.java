// Stand-in for Google Fit's DataSet: the data points (c) of one data source (b). C(source) gives
// its builder.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataSet implements Parcelable {
    public static final Parcelable.Creator<DataSet> CREATOR = new Parcelable.Creator<DataSet>() {
        @Override
        public DataSet createFromParcel(Parcel parcel) {
            DataType type = parcel.readParcelable(DataType.class.getClassLoader());
            int sourceType = parcel.readInt();
            String packageName = parcel.readString();
            DataSet dataSet = new DataSet(new z5.a_2(type, sourceType, null,
                    packageName == null ? null : new z5.q_2(packageName), parcel.readString()));
            int count = parcel.readInt();
            for (int index = 0; index < count; index++) {
                DataPoint point = new DataPoint(dataSet.b);
                point.b = parcel.readLong();
                point.c = parcel.readLong();
                for (Value value : point.d) {
                    value.b = parcel.readInt() == 1;
                    value.c = parcel.readFloat();
                }
                dataSet.c.add(point);
            }
            return dataSet;
        }

        @Override
        public DataSet[] newArray(int size) {
            return new DataSet[size];
        }
    };

    public final z5.a_2 b;
    public final List<DataPoint> c = new ArrayList<>();

    public DataSet(z5.a_2 dataSource) {
        this.b = dataSource;
    }

    public static Builder C(z5.a_2 dataSource) {
        return new Builder(new DataSet(dataSource));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(b.dataType, flags);
        parcel.writeInt(b.type);
        parcel.writeString(b.application == null ? null : b.application.packageName);
        parcel.writeString(b.streamName);
        parcel.writeInt(c.size());
        for (DataPoint point : c) {
            parcel.writeLong(point.b);
            parcel.writeLong(point.c);
            for (Value value : point.d) {
                parcel.writeInt(value.b ? 1 : 0);
                parcel.writeFloat(value.c);
            }
        }
    }

    public List<DataPoint> getDataPoints() {
        return Collections.unmodifiableList(c);
    }

    public DataType getDataType() {
        return b.getDataType();
    }

    public z5.a_2 getDataSource() {
        return b;
    }

    public boolean isEmpty() {
        return c.isEmpty();
    }

    public static class Builder {
        private final DataSet dataSet;
        private boolean built;

        Builder(DataSet dataSet) {
            this.dataSet = dataSet;
        }

        /** Adds a point of this set's data source. */
        public Builder a(DataPoint point) {
            if (built) throw new IllegalStateException("DataSet#build() should only be called once.");
            if (!point.a.equals(dataSet.b)) {
                throw new IllegalArgumentException("Conflicting data sources found " + point.a + " vs " + dataSet.b);
            }
            dataSet.c.add(point);
            return this;
        }

        public DataSet g() {
            if (built) throw new IllegalStateException("DataSet#build() should only be called once.");
            built = true;
            return dataSet;
        }
    }
}
