// Google Fit's DataDeleteRequest.Builder under the decompiled name the code calls: c(start, end,
// unit) sets the window, a(type) adds a data type, b() builds the request.
package A5;

import com.google.android.gms.fitness.data.DataType;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class b_2 {
    public long startMillis;
    public long endMillis;
    public final List<DataType> dataTypes = new ArrayList<>();

    public b_2 c(long start, long end, TimeUnit unit) {
        if (start <= 0 || end <= start) throw new IllegalArgumentException("Invalid time interval");
        startMillis = unit.toMillis(start);
        endMillis = unit.toMillis(end);
        return this;
    }

    public b_2 a(DataType type) {
        if (!dataTypes.contains(type)) dataTypes.add(type);
        return this;
    }

    public b_2 b() {
        if (startMillis <= 0 || endMillis <= startMillis) throw new IllegalStateException("Must specify a valid time interval");
        if (dataTypes.isEmpty()) throw new IllegalStateException("No data types specified");
        return this;
    }
}
