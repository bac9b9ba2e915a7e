/*
 * Drives the My profile screen under Robolectric through the shared AppHost rule. Each test signs
 * a user up through AuthRepository, opens the settings entry, and builds MyProfileActivity from
 * the Intent the settings screen sent. It then taps views the way a user would. The tap helper
 * lays a card out and asserts that its label text is found inside it before clicking, so a hidden
 * or mislabelled card fails the test. The settings controller and its Intent are kept in fields so
 * that the sign-out test can hand the profile's result back to the settings screen. Work that
 * finishes later is waited for in bounded loops of real sleeps and main-looper idling.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.MyAccount

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.dialogs.NameEditFragment
import app.ui.dialogs.ConfirmDialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.moreSettings.MoreSettingsActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import repository.AuthRepository
import start.AppHost
import start.assertShows
import start.tapCta

// Job 3: a signed-in user opens My profile from the settings and sees their name and e-mail; a free
// user gets the free card, which leads to the premium offer; the name is edited, the user signs out or
// deletes the account. Each card is tapped where it shows its label.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class MyProfileTest {

    @get:Rule
    val host = AppHost()

    /**
     * A getter, not a stored value, so each access returns the application of the current test's
     * Robolectric environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs only the tasks already due on the paused main looper; it does not move the clock, so
     * delayed posts stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps a card that has a size and shows [label]. */
    private fun tap(card: View, label: Int) {
        // Layout comes first so the card and its children have sizes. The label is resolved from
        // resources, so the check follows the configured locale.
        host.layOut(card)
        assertTrue(card.shows(app.getString(label)))
        host.tap(card)
    }

    /**
     * findViewsWithText collects this view and any descendants whose text contains [text],
     * ignoring case; true when at least one matched.
     */
    private fun View.shows(text: String): Boolean =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    /**
     * Set by openProfile; reading it in a test that never called openProfile throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var settings: ActivityController<MoreSettingsActivity>
    /**
     * The Intent the settings screen started. The sign-out test passes it back to receiveResult so
     * the result matches that request.
     */
    private lateinit var opened: Intent

    /** A signed-in user taps the account row of the settings (it shows their name): My profile, from the Intent it sent. */
    private fun openProfile(): MyProfileActivity {
        // The failure callback rethrows, so a sign-up error fails the test here rather than in a
        // later assertion.
        AuthRepository().createAccount("Ana Lima", "ana@example.com", "secret1", {}, { throw it })
        // Lets the sign-up callbacks queued on the main looper run before the settings screen
        // reads the signed-in user.
        idle()
        // The account row is found by the id rate_us_card. The pair's first is the settings
        // controller and its second is the Intent that the tap started.
        host.openSettingsEntry(R.id.rate_us_card).let { settings = it.first; opened = it.second }
        assertEquals(MyProfileActivity::class.java.name, opened.component!!.className)
        // setup() runs create, start, postCreate, resume and visible, so the binding is ready when
        // the activity is returned.
        return Robolectric.buildActivity(MyProfileActivity::class.java, opened).setup().get()
    }

    /** Taps the card, confirms the dialog it opens and waits for the screen to close (the account call runs off the main thread). */
    private fun MyProfileActivity.confirm(card: View, label: Int) {
        tap(card, label)
        // single() throws when no ConfirmDialogFragment or more than one is attached, so a card
        // that opens no dialog fails here.
        val dialog = supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        host.tap((dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // Up to 40 rounds, each a 50 ms real sleep plus 600 ms of looper time, allow at most 2 s
        // of wall time and 24 s of simulated time. Once the screen is finishing, the remaining
        // rounds do nothing.
        repeat(40) {
            if (!isFinishing) {
                Thread.sleep(50)
                // idleFor advances the looper clock, so delayed posts fire as well as those
                // already due.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            }
        }
    }

    @Test
    fun profileShowsTheSignedInUserAndTheFreeCardOpensTheOffer() {
        val screen = openProfile()
        // A second idle lets the screen's queued work fill the header before it is read.
        idle()
        assertEquals("Ana Lima", screen.binding.titleText.text.toString())
        assertEquals("ana@example.com", screen.binding.subtitleText.text.toString())
        // A non-premium account: the premium card is gone and only the free card shows.
        assertEquals(View.GONE, screen.binding.cardViewUserPremium.visibility)
        assertEquals(View.VISIBLE, screen.binding.cardViewUserFree.visibility)

        // The free card must show the free subtitle before it is tapped.
        tap(screen.binding.cardViewUserFree, R.string.profile_free_subtitle)
        // nextStartedActivity consumes the recorded start, so reading it a second time would
        // return the next start or null.
        assertEquals(LandingPageActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun theNameDialogSavesTheNewNameAndAPickedPhotoBecomesTheAccountPhoto() {
        val screen = openProfile()
        // A tap on the title opens NameEditFragment; single() fails if it did not open.
        host.tap(screen.binding.titleText)
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<NameEditFragment>().single()
        val name = dialog.binding.nameEditText as TextInputEditText
        host.layOut(name)
        assertShows(name)
        name.setText("Bea Souza")
        // The save goes through the dialog's CTA component. The new name must then reach both the
        // Firebase user and the header.
        tapCta(dialog.binding.ctaButton as CompCtaButtonDefault)
        idle()
        assertEquals("Bea Souza", FirebaseAuth.getInstance().currentUser!!.displayName)
        assertEquals("Bea Souza", screen.binding.titleText.text.toString())

        // All three permissions are granted up front, so whichever of them the screen checks, the
        // photo card goes straight to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        tap(screen.binding.cardFirst, R.string.profile_change_photo)
        val pick = shadowOf(screen).nextStartedActivity
        // The photo card must start an ACTION_PICK Intent.
        assertEquals(Intent.ACTION_PICK, pick.action)

        // The picked photo is uploaded to the account's folder in Storage and becomes the account's photo.
        val photo = java.io.File(app.cacheDir, "picked.png")
        // A 4x4 ARGB_8888 bitmap compressed to PNG at quality 100 gives a real image file in the
        // cache dir for the upload.
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // Returns RESULT_OK with a file Uri for the pick request, as the picker activity would.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
        // Waits up to 40 rounds of 50 ms plus an idle, about 2 s in all, for photoUrl to be set;
        // rounds after that do nothing.
        repeat(40) {
            if (FirebaseAuth.getInstance().currentUser!!.photoUrl == null) {
                Thread.sleep(50)
                idle()
            }
        }
        val user = FirebaseAuth.getInstance().currentUser!!
        // getResult reads the completed listing Task directly. single() asserts that exactly one
        // file sits under users/<uid>/profile.
        val stored = FirebaseStorage.getInstance().reference.child("users/${user.uid}/profile").listAll().result.items.single()
        // The account photo must be that file's download URL.
        assertEquals(stored.downloadUrl.result, user.photoUrl)
        assertEquals(View.GONE, screen.binding.progressBar.visibility)
    }

    @Test
    fun signingOutReturnsToTheSettingsSignedOut() {
        val screen = openProfile()

        // cardFourth must show the sign-out label. confirm returns once the screen is finishing or
        // the wait runs out.
        screen.confirm(screen.binding.cardFourth, R.string.profile_sign_out)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(app.getString(R.string.logoff_successful), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        // This RESULT_OK is what the settings screen is given below.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // The settings screen receives the result for the same Intent. Pausing and resuming it
        // runs onResume again before the account row is read.
        shadowOf(settings.get()).receiveResult(opened, Activity.RESULT_OK, null)
        settings.pause().resume()
        idle()
        // Signed out, the account row shows the sign-in label where the name was.
        assertEquals(app.getString(R.string.nav_sign_in), settings.get().findViewById<TextView>(R.id.account_name).text.toString())
    }

    @Test
    fun deletingTheAccountRemovesItSoALaterSignInFails() {
        val screen = openProfile()
        // cardFifth must show the delete label; confirming it deletes the account and finishes the
        // screen.
        screen.confirm(screen.binding.cardFifth, R.string.profile_delete_account)
        assertNull(FirebaseAuth.getInstance().currentUser)
        // After the deletion, the latest toast is the profile_updated_success string.
        assertEquals(app.getString(R.string.profile_updated_success), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        // Signing in again with the same credentials gives a Task whose exception is
        // FirebaseAuthInvalidUserException.
        val signIn = FirebaseAuth.getInstance().signInWithEmailAndPassword("ana@example.com", "secret1")
        assertTrue(signIn.exception is FirebaseAuthInvalidUserException)
    }
}
