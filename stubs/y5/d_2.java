// Google Fit's History API under the decompiled name the code calls (a is the instance): data
// points are kept in memory on this machine; inserts add them, deletes remove those of the types
// in the window, reads return what was inserted.
package y5;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class d_2 {
    public static final d_2 a = new d_2();
    private final List<DataPoint> points = new ArrayList<>();

    public PendingResult<Status> insertData(GoogleApiClient client, DataSet dataSet) {
        synchronized (points) {
            points.addAll(dataSet.getDataPoints());
        }
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    public PendingResult<Status> deleteData(GoogleApiClient client, A5.b_2 request) {
        synchronized (points) {
            for (Iterator<DataPoint> it = points.iterator(); it.hasNext(); ) {
                DataPoint point = it.next();
                long time = point.D(TimeUnit.MILLISECONDS);
                if (request.dataTypes.contains(point.getDataType()) && time >= request.startMillis && time < request.endMillis) {
                    it.remove();
                }
            }
        }
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    /** The points of [type] stamped from [startMillis] (inclusive) to [endMillis] (exclusive). */
    public DataSet readData(DataType type, long startMillis, long endMillis) {
        DataSet result = null;
        List<DataPoint> found = new ArrayList<>();
        synchronized (points) {
            for (DataPoint point : points) {
                long time = point.D(TimeUnit.MILLISECONDS);
                if (point.getDataType().equals(type) && time >= startMillis && time < endMillis) found.add(point);
            }
        }
        z5.a_2 source = found.isEmpty() ? new z5.a_2(type, 0, null, null, "") : found.get(0).a;
        DataSet.Builder builder = DataSet.C(source);
        for (DataPoint point : found) if (point.a.equals(source)) builder.a(point);
        result = builder.g();
        return result;
    }
}
