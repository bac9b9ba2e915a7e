// Google Fit's SessionInsertRequest under the decompiled name the code calls: a session with its
// data sets and aggregate points; e is the time unit points are checked against the session in.
package A5;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class n_2 {
    public static final TimeUnit e = TimeUnit.MILLISECONDS;
    public final z5.k_2 session;
    public final List<DataSet> dataSets;
    public final List<DataPoint> aggregateDataPoints;

    public n_2(z5.k_2 session, List<DataSet> dataSets, List<DataPoint> aggregateDataPoints, Object callback) {
        this.session = session;
        this.dataSets = new ArrayList<>(dataSets);
        this.aggregateDataPoints = new ArrayList<>(aggregateDataPoints);
    }
}
