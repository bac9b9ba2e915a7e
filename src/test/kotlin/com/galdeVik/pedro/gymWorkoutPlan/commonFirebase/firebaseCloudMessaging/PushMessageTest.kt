package com.galdeVik.pedro.gymWorkoutPlan.commonFirebase.firebaseCloudMessaging

import android.app.NotificationManager
import android.os.Bundle
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.google.firebase.messaging.RemoteMessage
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

// Job 29: an FCM message with a notification payload, handed to the manifest's messaging service,
// becomes the app's notification that opens the main screen with the message's click action; a
// data-only message posts nothing.
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    @get:Rule
    val host = AppHost()

    private fun message(vararg pairs: Pair<String, String>) = RemoteMessage(Bundle().apply { pairs.forEach { putString(it.first, it.second) } })

    @Test
    fun aNotificationMessageBecomesTheNotificationThatOpensTheNamedScreen() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(FirebasePushService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        service.onMessageReceived(message("from" to "sender", "promo" to "1"))
        assertTrue(notifications.allNotifications.isEmpty())

        service.onMessageReceived(message("gcm.n.e" to "1", "gcm.n.title" to "New plan", "gcm.n.body" to "Try it today",
            "gcm.n.click_action" to "OPEN_PLANS"))
        val posted = notifications.allNotifications.single()
        assertEquals("New plan", posted.extras.getString("android.title"))
        assertEquals("Try it today", posted.extras.getCharSequence("android.text").toString())
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals("OPEN_PLANS", opens.action)
    }
}
