package com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.common.service.SyncBackupService
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Login.email.RecoverEmailActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import start.AppHost

// Job 2: e-mail sign-in from the login screen the settings open (LOGIN_INSIDE_APP), its error
// messages, and password recovery.
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun submit(screen: LoginEmailActivity, email: String, password: String) {
        screen.binding.emailEditText.setText(email)
        screen.binding.passwordEditText.setText(password)
        screen.binding.ctaButton.callback!!.onCtaClick()
        idle()
    }

    // The device is online (the e-mail and Google buttons check for an internet connection first).
    private fun openIntroOnline(): MainIntroLoginActivity {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val introIntent = Intent(app, MainIntroLoginActivity::class.java).putExtra("LOGIN_STYLE", "LOGIN_INSIDE_APP")
        return Robolectric.buildActivity(MainIntroLoginActivity::class.java, introIntent).setup().get()
    }

    @Test
    fun emailSignInFromTheIntroStartsTheBackupRestore() {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("ana@example.com", "secret1")
        auth.signOut()

        val intro = openIntroOnline()
        intro.findViewById<View>(R.id.view_login_email).performClick()
        val emailIntent = shadowOf(intro).nextStartedActivity
        assertEquals(LoginEmailActivity::class.java.name, emailIntent.component!!.className)

        val screen = Robolectric.buildActivity(LoginEmailActivity::class.java, emailIntent).setup().get()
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

    @Test
    fun emptyFieldsAreRefusedWithTheScreensMessages() {
        val screen = Robolectric.buildActivity(LoginEmailActivity::class.java, LoginEmailActivity.createIntent(app, false)).setup().get()
        screen.binding.emailEditText.setText("ana")
        screen.binding.emailEditText.setText("")
        screen.binding.passwordEditText.setText("123")
        idle()
        assertEquals(app.getString(R.string.app_activity_create_account_with_email_invalid_email), screen.binding.emailLayout.error)
        assertEquals(app.getString(R.string.app_login_email_activity_password_min_chars), screen.binding.passwordLayout.error)
        screen.binding.ctaButton.callback!!.onCtaClick()
        idle()
        assertEquals(false, screen.isFinishing)
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun recoveringAnUnknownEmailShowsItsMessage() {
        val screen = Robolectric.buildActivity(RecoverEmailActivity::class.java,
            RecoverEmailActivity.createIntent(app, "nobody@example.com")).setup().get()
        idle()
        screen.findViewById<CompCtaButtonDefault>(R.id.ctaButton).callback!!.onCtaClick()
        idle()
        assertEquals(app.getString(R.string.recover_email_activity_insert_valid_email), ShadowToast.getTextOfLatestToast())
    }

    // With no Google services and no Facebook app on the device, both sign-ins come back unanswered:
    // the screen shows its failure message and its buttons again, and no one is signed in.
    @Test
    fun googleAndFacebookSignInWithoutTheirServicesFailWithTheScreensMessage() {
        val intro = openIntroOnline()
        intro.findViewById<View>(R.id.view_login).performClick()
        val google = shadowOf(intro).nextStartedActivity
        // Google's own sign-in screen (play-services-auth) answers as it does with no Google services.
        val hub = Robolectric.buildActivity(SignInHubActivity::class.java, google).setup().get()
        shadowOf(intro).receiveResult(google, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
        idle()
        assertEquals(app.getString(R.string.inf_login_falha_a), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, intro.findViewById<View>(R.id.view_ctas).visibility)

        ShadowToast.reset()
        intro.findViewById<View>(R.id.view_login_facebook_test).performClick()
        val facebook = shadowOf(intro).nextStartedActivity
        assertEquals(FacebookActivity::class.java.name, facebook.component!!.className)
        shadowOf(intro).receiveResult(facebook, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(app.getString(R.string.inf_login_falha_a), ShadowToast.getTextOfLatestToast())
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }
}
