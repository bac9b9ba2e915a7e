// Stand-in for Google Fit's DataPoint: the values of a data source's fields at a time (b, the end
// or timestamp) or over an interval (c .. b), times in nanoseconds. C(source) gives its builder.
package com.google.android.gms.fitness.data;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DataPoint {
    public final z5.a_2 a;
    public long b;
    public long c;
    public final Value[] d;

    public DataPoint(z5.a_2 dataSource) {
        this.a = dataSource;
        List<Object> fields = dataSource.getDataType().getFields();
        d = new Value[fields.size()];
        for (int index = 0; index < d.length; index++) d[index] = new Value(((z5.c_2) fields.get(index)).format);
    }

    public static Builder C(z5.a_2 dataSource) {
        return new Builder(new DataPoint(dataSource));
    }

    /** The value of [field]. */
    public Value G(z5.c_2 field) {
        int index = a.getDataType().indexOf(field);
        if (index < 0) throw new IllegalArgumentException(field + " not a field of " + a.getDataType());
        return d[index];
    }

    /** The timestamp (end time) in [unit]. */
    public long D(TimeUnit unit) {
        return unit.convert(b, TimeUnit.NANOSECONDS);
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(c, TimeUnit.NANOSECONDS);
    }

    public DataType getDataType() {
        return a.getDataType();
    }

    public z5.a_2 getDataSource() {
        return a;
    }

    /** Builds one data point: b is set once built, c is the point being built. */
    public static class Builder {
        public boolean b;
        public final Object c;

        Builder(DataPoint point) {
            this.c = point;
        }

        private DataPoint point() {
            if (b) throw new IllegalStateException("Builder should not be mutated after calling #build.");
            return (DataPoint) c;
        }

        public Builder k(z5.c_2 field, float value) {
            Value target = point().G(field);
            if (target.a != z5.c_2.FORMAT_FLOAT) throw new IllegalStateException("Field is not in float format");
            target.b = true;
            target.c = value;
            return this;
        }

        public Builder l(long start, long end, TimeUnit unit) {
            DataPoint point = point();
            point.c = unit.toNanos(start);
            point.b = unit.toNanos(end);
            return this;
        }

        public DataPoint b() {
            DataPoint point = point();
            b = true;
            return point;
        }
    }
}
