package sample.imagem_editor_gym

import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.gallery.CaptionViewHolder
import com.galdeVik.pedro.gymWorkoutPlan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppHost
import java.io.File
import java.time.Duration

// Job 16: the image editor opened from More settings saves the edited picture to Pictures/Gym_WP.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class EditorImagemTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun opensFromSettingsAndSavesThePicture() {
        val intent = host.openSettingsEntry(R.id.more_settings_activity_9).second
        assertEquals(EditorImagemMainActivity::class.java.name, intent.component!!.className)
        val editor = Robolectric.buildActivity(EditorImagemMainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val options = editor.findViewById<RecyclerView>(R.id.listSubList3)
        assertSame(editor.filterAdapter, options.adapter)
        // Position 1 of this list is the editor's save action (EditorImagemMainActivity.runToolAction).
        host.layOut(options)
        host.tap((options.findViewHolderForAdapterPosition(1) as CaptionViewHolder).container)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Gym_WP").listFiles()
        assertEquals(1, saved!!.size)
        // The canvas is written as a JPEG whose longer side is 1920 px.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(saved[0].path, bounds)
        assertEquals(1920, maxOf(bounds.outWidth, bounds.outHeight))
        assertTrue(minOf(bounds.outWidth, bounds.outHeight) in 1 until 1920)
        assertTrue(saved[0].name.matches(Regex("Gym_WP_\\d{8}_\\d{6}\\.jpg")))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
