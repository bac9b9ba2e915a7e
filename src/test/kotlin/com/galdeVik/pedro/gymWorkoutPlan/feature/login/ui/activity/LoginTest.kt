package com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.common.service.SyncBackupService
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Login.email.RecoverEmailActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.AssistantRun
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.AppHost
import start.tapCta

// Job 2: e-mail sign-in from the login screen the settings open (LOGIN_INSIDE_APP), its error
// messages, and password recovery.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class LoginTest {

    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun submit(screen: LoginEmailActivity, email: String, password: String) {
        screen.binding.emailEditText.setText(email)
        screen.binding.passwordEditText.setText(password)
        host.layOut(screen.binding.ctaButton)
        tapCta(screen.binding.ctaButton)
        idle()
    }

    // The device is online (the e-mail and Google buttons check for an internet connection first); the signed-out
    // user taps the settings' sign-in row, which opens the login screen in its LOGIN_INSIDE_APP style.
    private fun openIntroOnline(): MainIntroLoginActivity = openIntroControllerOnline().get()

    /** The same login screen, with its controller for a case that moves it through its lifecycle. */
    private fun openIntroControllerOnline(): ActivityController<MainIntroLoginActivity> {
        host.goOnline()
        val opened = host.openSettingsEntry(R.id.rate_us_card).second
        assertEquals("LOGIN_INSIDE_APP", opened.getStringExtra("LOGIN_STYLE"))
        return Robolectric.buildActivity(MainIntroLoginActivity::class.java, opened).setup()
    }

    /** The intro's e-mail card: the Intent it sent and the e-mail sign-in screen. */
    private fun openEmailSignIn(intro: MainIntroLoginActivity): Pair<Intent, LoginEmailActivity> {
        host.tap(intro.findViewById(R.id.view_login_email))
        val emailIntent = shadowOf(intro).nextStartedActivity
        assertEquals(LoginEmailActivity::class.java.name, emailIntent.component!!.className)
        return emailIntent to Robolectric.buildActivity(LoginEmailActivity::class.java, emailIntent).setup().get()
    }

    /** Ana, who has an account, signs in by e-mail from the intro, which then starts the backup restore. */
    private fun signInAsAna(intro: MainIntroLoginActivity) {
        val (emailIntent, screen) = openEmailSignIn(intro)
        submit(screen, "ana@example.com", "secret1")
        shadowOf(intro).receiveResult(emailIntent, Activity.RESULT_OK, null)
    }

    /** The restore service runs to its end: its result closes the login screen with the sign-in's status. */
    private fun assertTheRestoreClosesTheLoginScreen(intro: MainIntroLoginActivity) {
        Robolectric.buildService(SyncBackupService::class.java, shadowOf(app).nextStartedService).create()
        var waited = 0
        while (!intro.isFinishing && waited++ < 200) { Thread.sleep(50); idle() }
        assertTrue(intro.isFinishing)
        assertTrue(shadowOf(intro).resultIntent.getStringExtra("STATUS")!!.startsWith("LOGIN_SUCCESS"))
    }

    @Test
    fun emailSignInFromTheIntroStartsTheBackupRestore() {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("ana@example.com", "secret1")
        auth.signOut()

        val intro = openIntroOnline()
        val (emailIntent, screen) = openEmailSignIn(intro)
        submit(screen, "ana@example.com", "wrong-pass")
        assertEquals(app.getString(R.string.app_login_email_activity_invalid_credentials), ShadowToast.getTextOfLatestToast())
        assertEquals("", screen.binding.passwordEditText.text.toString())
        submit(screen, "nobody@example.com", "secret1")
        assertEquals(app.getString(R.string.app_login_email_activity_invalid_credentials), ShadowToast.getTextOfLatestToast())

        submit(screen, "ana@example.com", "secret1")
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("ana@example.com", auth.currentUser!!.email)

        shadowOf(intro).receiveResult(emailIntent, Activity.RESULT_OK, null)
        idle()
        assertEquals(SyncBackupService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    // The user leaves the app while the restore runs and it ends meanwhile: the login screen still
    // takes its result and closes with the sign-in's status.
    @Test
    fun aRestoreThatEndsWhileTheAppIsAwayStillClosesTheLoginScreen() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@example.com", "secret1")
        FirebaseAuth.getInstance().signOut()
        val controller = openIntroControllerOnline()
        val intro = controller.get()
        signInAsAna(intro)
        idle()
        controller.pause().stop()
        assertTheRestoreClosesTheLoginScreen(intro)
    }

    // A live workout rests (its service ticks on the same broadcast action) while the user signs in:
    // the login screen ignores the ticks and closes with the restore's result.
    @Test
    fun signingInDuringALiveWorkoutsRestStillClosesTheLoginScreen() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@example.com", "secret1")
        FirebaseAuth.getInstance().signOut()
        val run = AssistantRun(host)
        run.start()
        run.tap(run.cta)
        val intro = openIntroOnline()
        signInAsAna(intro)
        run.pass(2)
        assertTheRestoreClosesTheLoginScreen(intro)
        run.close()
    }

    // The e-mail screen refuses empty fields with its messages; its "forgot password" link opens the recovery
    // with the typed e-mail, which refuses an address that has no account.
    @Test
    fun emptyFieldsAreRefusedAndAnUnknownEmailCannotBeRecovered() {
        val (_, screen) = openEmailSignIn(openIntroOnline())
        screen.binding.emailEditText.setText("ana")
        screen.binding.emailEditText.setText("")
        screen.binding.passwordEditText.setText("123")
        idle()
        assertEquals(app.getString(R.string.app_activity_create_account_with_email_invalid_email), screen.binding.emailLayout.error)
        assertEquals(app.getString(R.string.app_login_email_activity_password_min_chars), screen.binding.passwordLayout.error)
        host.layOut(screen.binding.ctaButton)
        tapCta(screen.binding.ctaButton)
        idle()
        assertEquals(false, screen.isFinishing)
        assertEquals(null, FirebaseAuth.getInstance().currentUser)

        screen.binding.emailEditText.setText("nobody@example.com")
        host.tap(screen.binding.textViewRecoverPassword)
        val recover = Robolectric.buildActivity(RecoverEmailActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        idle()
        val send = recover.findViewById<CompCtaButtonDefault>(R.id.ctaButton)
        host.layOut(send)
        tapCta(send)
        idle()
        assertEquals(app.getString(R.string.recover_email_activity_insert_valid_email), ShadowToast.getTextOfLatestToast())
    }

    // With no Google services and no Facebook app on the device, both sign-ins come back unanswered:
    // the screen shows its failure message and its buttons again, and no one is signed in.
    @Test
    fun googleAndFacebookSignInWithoutTheirServicesFailWithTheScreensMessage() {
        val intro = openIntroOnline()
        host.tap(intro.findViewById(R.id.view_login))
        val google = shadowOf(intro).nextStartedActivity
        // Google's own sign-in screen (play-services-auth) answers as it does with no Google services.
        val hub = Robolectric.buildActivity(SignInHubActivity::class.java, google).setup().get()
        shadowOf(intro).receiveResult(google, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
        idle()
        assertEquals(app.getString(R.string.inf_login_falha_a), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, intro.findViewById<View>(R.id.view_ctas).visibility)

        ShadowToast.reset()
        host.tap(intro.findViewById(R.id.view_login_facebook_test))
        val facebook = shadowOf(intro).nextStartedActivity
        assertEquals(FacebookActivity::class.java.name, facebook.component!!.className)
        shadowOf(intro).receiveResult(facebook, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(app.getString(R.string.inf_login_falha_a), ShadowToast.getTextOfLatestToast())
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }
}
