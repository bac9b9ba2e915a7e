package com.galdeVik.pedro.gymWorkoutPlan.commonFirebase.firebaseCloudMessaging

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost

// Job 29: an FCM message as Play services delivers it (the c2dm RECEIVE broadcast) reaches the messaging SDK's
// receiver, which starts the manifest's messaging service; a message with a notification payload becomes the app's
// notification that opens the main screen with the message's click action; a data-only message posts nothing.
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun <T : Any> waitFor(what: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing came")
    }

    /**
     * Play services broadcasts the message [id] with [extras]; the system then starts the service the SDK asked for,
     * which stops itself once it has handled the message.
     */
    private fun deliver(id: String, vararg extras: Pair<String, String>) {
        val message = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
            .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("from", "sender").putExtra("google.message_id", id)
        extras.forEach { message.putExtra(it.first, it.second) }
        app.sendBroadcast(message)
        // The services started in this app's package (the SDK's calls to Play services go to another app, absent here).
        val start = waitFor { generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.`package` == app.packageName } }
        assertEquals(FirebasePushService::class.java.name, start.component!!.className)
        val service = Robolectric.buildService(FirebasePushService::class.java, start).create().startCommand(0, 1).get()
        waitFor { shadowOf(service).isStoppedBySelf.takeIf { it } }
    }

    @Test
    fun aNotificationMessageBecomesTheNotificationThatOpensTheNamedScreen() {
        // The sender's permission that the SDK's receiver asks for: Play services holds it; here the one process sends.
        shadowOf(app).grantPermissions("com.google.android.c2dm.permission.SEND")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        deliver("m1", "promo" to "1")
        assertTrue(notifications.allNotifications.isEmpty())

        deliver("m2", "gcm.n.e" to "1", "gcm.n.title" to "New plan", "gcm.n.body" to "Try it today", "gcm.n.click_action" to "OPEN_PLANS")
        val posted = notifications.allNotifications.single()
        assertEquals("New plan", posted.extras.getString("android.title"))
        assertEquals("Try it today", posted.extras.getCharSequence("android.text").toString())
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals("OPEN_PLANS", opens.action)
    }
}
