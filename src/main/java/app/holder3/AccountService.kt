package app.holder3

import android.content.Context
import app.data.AppRepository
import app.db.DatabaseHelper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.FirebaseFunctions
import kotlinx.coroutines.tasks.await
import user.profile.load.LoadEmpty
import user.profile.load.LoadFailure
import user.profile.load.LoadResult

/**
 * The profile screen's account calls (user.profile.Load*Task): reload the signed-in account,
 * delete it, sign out. Each answers LoadEmpty when done or LoadFailure with the error.
 */
class AccountService(
    context: Context,
    private val databaseHelper: DatabaseHelper,
    appRepository: AppRepository,
    private val auth: FirebaseAuth,
    functions: FirebaseFunctions,
) {

    /** Reloads the signed-in user from Firebase Auth. */
    suspend fun fetchAccount(): LoadResult = try {
        auth.currentUser?.reload()?.await()
        LoadEmpty
    } catch (e: Exception) {
        LoadFailure(e)
    }

    /** Deletes the signed-in account and the data kept on this device. */
    suspend fun fetchSettings(): LoadResult = try {
        auth.currentUser?.delete()?.await()
        databaseHelper.deleteDatabase()
        LoadEmpty
    } catch (e: Exception) {
        LoadFailure(e)
    }

    /** Signs out and drops the data kept on this device (it is synced to the account). */
    fun fetchHistory(): LoadResult = try {
        auth.signOut()
        databaseHelper.deleteDatabase()
        LoadEmpty
    } catch (e: Exception) {
        LoadFailure(e)
    }
}
