// Google Fit's SessionInsertRequest.Builder under the decompiled name the code calls: b session,
// c data sets, d aggregate points, e their data sources; x and v check a point lies in the session.
package V2;

import com.google.android.gms.fitness.data.DataPoint;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class i_2 {
    public Object b;
    public final Object c = new ArrayList<>();
    public final Object d = new ArrayList<>();
    public final Object e = new ArrayList<>();

    public i_2(int kind) {
    }

    /** Checks the point's end time lies within the session. */
    public void x(DataPoint point) {
        check(point.D(TimeUnit.MILLISECONDS));
    }

    /** Checks the point's start time (if any) lies within the session. */
    public void v(DataPoint point) {
        if (point.c != 0L) check(point.getStartTime(TimeUnit.MILLISECONDS));
    }

    private void check(long millis) {
        z5.k_2 session = (z5.k_2) b;
        if (millis < session.a || millis > session.b) {
            throw new IllegalStateException("Data point " + millis + " outside session [" + session.a + ", " + session.b + "]");
        }
    }
}
