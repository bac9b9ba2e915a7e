package app.fitness

import android.accounts.Account
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import app.db.DatabaseHelper
import android.widget.TextView
import app.parcel2.FitFieldTypes
import app.callback.GoogleFitCallback
import parcel.creators.DataReadResult
import app.settings.ui.LoadingDialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.annotation.Config
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.moreSettings.MoreSettingsActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.fitness.data.DataType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import java.time.Duration

// Job 38: Google Fit from the settings hub, opened from the main screen. The entry's dialog asks first; its Continue
// starts the Google sign-in for the Fit scopes and closes, so a cancelled sign-in leaves no dialog and connects nothing,
// and the next try opens one dialog. Once the user has signed in, the app's own body entries and finished workouts
// are written to the Google Fit stand-in.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class GoogleFitTest {

    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    @After
    fun signOut() {
        zbn.zba(app).zbb()
        FirebaseRemoteConfig.clearValuesForTest()
    }

    private fun MoreSettingsActivity.dialogs() = supportFragmentManager.fragments.filterIsInstance<LoadingDialogFragment>()

    /** Taps the Google Fit entry, then the dialog's Continue: the sign-in screen it starts. */
    private fun MoreSettingsActivity.connect(): Intent {
        host.tap(findViewById<View>(R.id.google_fit_connect))
        idle()
        val dialog = dialogs().single()
        host.tap(dialog.requireView().findViewById<TextView>(R.id.second_text_view))
        idle()
        assertTrue(dialogs().isEmpty())
        return shadowOf(this).nextStartedActivity
    }

    private val fitAccount get() = FitDataTypes.dataTypeFields.scopes.toList()
        .let { GoogleSignInAccount.fromAccountAndScopes(Account("ana@example.com", "com.google"), it[0], *it.toTypedArray()) }

    /** An imperial user connects from the settings and signs in with the Fit scopes. */
    private fun connectAsImperialUser() {
        FirebaseRemoteConfig.setValueForTest("show_google_fit_connect", true)
        val screen = host.openSettings().get()
        DatabaseHelper(app).run { saveUserProfile(getUserProfile().apply { unityType = "UNITY_IMPERIAL" }) }
        val signIn = screen.connect()
        zbn.zba(app).zbc(GoogleSignInOptions.DEFAULT_SIGN_IN, fitAccount)
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, Intent())
        idle()
    }

    // An imperial height is kept as feet plus inches in hundredths: 5.1 is 5 ft 10 in, 70 in or 1.78 m.
    @Test
    fun anImperialHeightOfTenInchesReachesGoogleFitAsSuch() {
        val at = System.currentTimeMillis() - 5_400_000L
        DatabaseHelper(app).insertMyBodyInfos(arrayListOf(MyBodyInfo().defaultMyBody().apply {
            id = ""; tag = "GYM_WP"; date = at; height = 5.1f
        }), false)
        connectAsImperialUser()
        val heights = y5.d_2.a.readData(DataType.H, at, at + 1).dataPoints
        assertEquals(1.78f, heights.single().G(FitFieldTypes.HEIGHT).C(), 0.001f)
    }

    // 155 cm from Google Fit is 5 ft 1 in, kept as 5.01, apart from 5 ft 10 in (5.10). The stand-in's history read
    // answers no data, so the read result that Google Fit would give is handed to the sync's result handler.
    @Test
    fun aGoogleFitHeightOneInchPastAFootIsKeptAsSuch() {
        val at = System.currentTimeMillis() - 10 * 86_400_000L
        zbn.zba(app).zbc(GoogleSignInOptions.DEFAULT_SIGN_IN, fitAccount)
        FitnessSync.writeBodyInfo(app, MyBodyInfo().defaultMyBody().apply { date = at; height = 155f }, true)
        val screen = host.openSettings().get()
        GoogleFitSyncAction(GoogleFitCallback(screen.viewModel, -1L, screen, false), null, false)
            .invoke(DataReadResult(listOf(y5.d_2.a.readData(DataType.H, at, at + 1))))
        val synced = DatabaseHelper(app).getMyBodyInfos().single { it.tag == "GOOGLE_FIT" && it.date == at }
        assertEquals(5.01f, synced.height, 0.001f)
    }

    @Test
    fun connectingWritesWeightHeightAndFinishedWorkouts() {
        val at = System.currentTimeMillis() - 3_600_000L
        val db = DatabaseHelper(app)
        db.insertMyBodyInfos(arrayListOf(MyBodyInfo().defaultMyBody().apply {
            id = ""; tag = "GYM_WP"; date = at; currentWeight = 80f; height = 180f
        }), false)
        db.saveBraraVikDay(BraraVikDay("", "d1", "p1", "Leg day s5g", at, 3_000_000L, 500_000L, 100_000L, "", 300, 0))
        FirebaseRemoteConfig.setValueForTest("show_google_fit_connect", true)

        val screen = host.openSettings().get()

        val cancelled = screen.connect()
        assertTrue(cancelled.component!!.className.endsWith("SignInHubActivity"))
        shadowOf(screen).receiveResult(cancelled, Activity.RESULT_CANCELED, Intent())
        idle()
        assertTrue(screen.dialogs().isEmpty())
        assertFalse(FitnessSync.isConnected(app))

        val signIn = screen.connect()
        // The user signs in with the Fit scopes: what the sign-in screen stores, here stored by the test.
        val scopes = FitDataTypes.dataTypeFields.scopes.toList()
        zbn.zba(app).zbc(GoogleSignInOptions.DEFAULT_SIGN_IN,
            GoogleSignInAccount.fromAccountAndScopes(Account("ana@example.com", "com.google"), scopes[0], *scopes.toTypedArray()))
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, Intent())
        idle()

        assertTrue(FitnessSync.isConnected(app))
        val weights = y5.d_2.a.readData(DataType.I, at, at + 1).dataPoints
        assertEquals(80f, weights.single().G(FitFieldTypes.WEIGHT).C(), 0.01f)
        val heights = y5.d_2.a.readData(DataType.H, at, at + 1).dataPoints
        assertEquals(1.8f, heights.single().G(FitFieldTypes.HEIGHT).C(), 0.01f)
        assertTrue(y5.f_2.a.sessions.any { it.name == "Leg day s5g" && it.a == at })
    }
}
