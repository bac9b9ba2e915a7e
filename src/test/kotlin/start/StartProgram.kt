/*
 * Each activity is built from the Intent the previous one started, and the main looper is run for
 * up to 10 s so delayed starts fire, for at most 10 hops. The last built activity is the screen
 * reported. The AppHost rule starts the manifest's content providers first and resets WorkManager
 * and AppCompat state afterwards.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false`):
 * boots the app under Robolectric from the manifest's launcher activity, with the Application class the
 * manifest names, follows the activities it opens until one stays, prints that screen's visible texts and
 * saves a PNG screenshot of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @get:org.junit.Rule
    val host = AppHost()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        var hops = 0
        // hops 0 to 9 pass the check, so at most 10 activities are built; a 10th that starts
        // another still ends the walk.
        while (intent != null && hops++ < 10) {
            println("START: opening ${intent.component?.className}")
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            // Null when the activity started nothing, which ends the walk on this screen.
            intent = shadowOf(activity).nextStartedActivity
            // An Intent with no component names no class for Class.forName, so it also ends the
            // walk.
            if (intent != null && intent.component == null) intent = null
        }
        val root = activity!!.window.decorView
        println("START: screen ${activity.javaClass.name}")
        texts(root).forEach { println("START:   $it") }
        // An unlaid-out decor view measures 0 wide; the screenshot then falls back to 1080x1920.
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START: screenshot ${file.absolutePath}")
    }

    /**
     * Depth-first in child order; a GONE or INVISIBLE view hides its whole subtree, and only
     * non-blank TextView text counts, not hints.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
