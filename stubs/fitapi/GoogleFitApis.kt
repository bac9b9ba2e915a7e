// Stand-ins for Google Fit's client and History API (play-services-fitness is not served): no Fit data lives on this
// machine, so a history read answers an empty result (no data sets) for the signed-in account.
package fitapi

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import fitness.request.DataReadRequest
import parcel.creators.DataReadResult

class GoogleFitClient(val context: Context, val account: GoogleSignInAccount) {
    fun asGoogleApiClient(): GoogleFitClient = this
}

object GoogleFitClientFactory {
    @JvmStatic
    fun create(context: Context, account: GoogleSignInAccount): GoogleFitClient = GoogleFitClient(context, account)
}

class HistoryApi {
    fun readData(client: GoogleFitClient, request: DataReadRequest): Task<DataReadResult> = Tasks.forResult(DataReadResult(emptyList()))
}

object GoogleFitHistoryApi {
    @JvmField
    val historyApi = HistoryApi()
}
