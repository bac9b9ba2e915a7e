// Google Fit's Sessions client under the decompiled name the code calls; a is the Sessions API,
// which keeps inserted sessions in memory on this machine and adds their data to the History API.
package y5;

import android.content.Context;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import java.util.ArrayList;
import java.util.List;

public class f_2 extends GoogleApi<h_2> {
    public static final SessionsApi a = new SessionsApi();

    public f_2(Context context, Api<h_2> api, h_2 options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }

    public static class SessionsApi {
        public final List<z5.k_2> sessions = new ArrayList<>();

        public PendingResult<Status> insertSession(GoogleApiClient client, A5.n_2 request) {
            synchronized (sessions) {
                sessions.add(request.session);
            }
            for (DataSet dataSet : request.dataSets) d_2.a.insertData(client, dataSet);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    }
}
