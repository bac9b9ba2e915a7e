package sample.imagem_editor_gym

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.gallery.CaptionViewHolder
import app.gallery.PreviewHolder
import app.gallery.TextViewHolder
import app.gallery.ThumbnailHolder
import com.galdeVik.pedro.gymWorkoutPlan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.AppHost
import start.assertShows
import java.io.File
import java.time.Duration
import kotlin.math.abs

// Job 16: the image editor opened from More settings: a sticker from its Text tool and a typed title are
// placed on the photo, and each shows in the picture saved to Pictures/Gym_WP; a colour picked in the Stickers tool
// colours the photo's texts; a photo picked through Camera shows in the Photo list and, tapped there, in the saved
// picture. (Native graphics: the saved pictures are compared pixel by pixel.)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorImagemTest {

    @get:Rule
    val host = AppHost()

    private lateinit var editor: EditorImagemMainActivity
    private val saved get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Gym_WP")

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds).plusMillis(20))

    /** Taps the [i]th tool of the strip; the last (4), "Save & share", is the main panel with the save option. */
    private fun tool(i: Int) {
        val tools = editor.findViewById<RecyclerView>(R.id.listMain)
        host.layOut(tools)
        host.tap((tools.findViewHolderForAdapterPosition(i) as TextViewHolder).textView)
    }

    /** Taps the main panel's option that reads [caption]. */
    private fun option(caption: String) {
        tool(4)
        val options = editor.findViewById<RecyclerView>(R.id.listSubList3)
        host.layOut(options)
        host.tap((0 until options.childCount).map { options.getChildViewHolder(options.getChildAt(it)) as CaptionViewHolder }
            .single { it.caption.text.toString() == caption }.container)
    }

    /** Saves the picture by the main panel's option that reads "Save" and closes the dialog that tells so: the picture written. */
    private fun save(): Bitmap {
        option(editor.getString(R.string.save))
        idle(2)
        host.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        return BitmapFactory.decodeFile(saved.listFiles()!!.maxBy { it.name }.path)
    }

    /** The share of the pixels at [overlay]'s place on the canvas (scaled as saved) that differ between [before] and [after]. */
    private fun changedAt(overlay: View, before: Bitmap, after: Bitmap): Double {
        val scale = after.width.toFloat() / (overlay.parent as View).width
        val xs = (overlay.x * scale).toInt().coerceAtLeast(0) until ((overlay.x + overlay.width) * scale).toInt().coerceAtMost(after.width)
        val ys = (overlay.y * scale).toInt().coerceAtLeast(0) until ((overlay.y + overlay.height) * scale).toInt().coerceAtMost(after.height)
        val differing = xs.sumOf { x -> ys.count { y ->
            val a = before.getPixel(x, y); val b = after.getPixel(x, y)
            abs(Color.red(a) - Color.red(b)) + abs(Color.green(a) - Color.green(b)) + abs(Color.blue(a) - Color.blue(b)) > 60
        } }
        return differing.toDouble() / (xs.count() * ys.count())
    }

    private fun open() {
        val intent = host.openSettingsEntry(R.id.more_settings_activity_9).second
        assertEquals(EditorImagemMainActivity::class.java.name, intent.component!!.className)
        editor = Robolectric.buildActivity(EditorImagemMainActivity::class.java, intent).setup().get()
        idle(1)
    }

    /** The share of [picture]'s pixels in its middle third of columns and rows [rows] (fractions of its height) that show [colour]'s hue. */
    private fun share(picture: Bitmap, rows: ClosedFloatingPointRange<Double>, colour: Int): Double {
        val xs = picture.width / 3 until picture.width * 2 / 3
        val ys = (picture.height * rows.start).toInt() until (picture.height * rows.endInclusive).toInt()
        val matching = ys.sumOf { y -> xs.count { x -> val p = picture.getPixel(x, y)
            listOf(Color::red, Color::green, Color::blue).all { c -> if (c(colour) > 120) c(p) > 150 else c(p) < 80 } } }
        return matching.toDouble() / (ys.count() * xs.count())
    }

    @Test
    fun aPhotoPickedThroughCameraIsListedAndSaved() {
        open()
        shadowOf(editor.application).grantPermissions(Manifest.permission.CAMERA)
        option("Camera")
        // The chooser (gallery or camera) answers with a portrait photo: cyan above, magenta below (the bundled
        // pictures are each one colour).
        val chooser = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val photo = File(editor.cacheDir, "picked.png")
        val pixels = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.MAGENTA); Canvas(this).drawRect(0f, 0f, 300f, 200f, Paint().apply { color = Color.CYAN }) }
        photo.outputStream().use { pixels.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(editor).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle(1)

        // The Photo list shows it after its caption cell; a tap makes it the editor's picture.
        val photos = editor.findViewById<RecyclerView>(R.id.listSubList3)
        host.layOut(photos)
        val thumb = (photos.findViewHolderForAdapterPosition(1) as ThumbnailHolder).image
        host.awaitMain { thumb.drawable != null }
        val shown = Bitmap.createBitmap(thumb.width, thumb.height, Bitmap.Config.ARGB_8888).also { thumb.draw(Canvas(it)) }
        assertTrue(share(shown, 0.1..0.4, Color.CYAN) > 0.5 && share(shown, 0.6..0.9, Color.MAGENTA) > 0.5)
        val picture = editor.findViewById<ImageView>(R.id.editedimage)
        val before = picture.drawable
        host.tap(thumb)
        host.awaitMain { picture.drawable !== before }
        host.tap(editor.findViewById(R.id.btnPanelConfirm))
        val written = save()
        assertTrue(share(written, 0.1..0.4, Color.CYAN) > 0.5 && share(written, 0.6..0.9, Color.MAGENTA) > 0.5)
    }

    @Test
    fun aStickerAndATypedTitleShowInTheSavedPicture() {
        open()
        val plain = save()
        // The canvas is written as a JPEG whose longer side is 1920 px.
        assertEquals(1920, maxOf(plain.width, plain.height))
        assertTrue(saved.listFiles()!!.single().name.matches(Regex("Gym_WP_\\d{8}_\\d{6}\\.jpg")))

        // The Text tool's grid: a tapped style is placed on the photo; the panel's check mark ends the edit.
        tool(2)
        val styles = editor.findViewById<RecyclerView>(R.id.listSubList3)
        host.layOut(styles)
        val style = (styles.findViewHolderForAdapterPosition(3) as PreviewHolder).preview
        repeat(40) { if (style.drawable == null) { Thread.sleep(50); idle(0) } } // the previews load on Glide's threads
        host.tap(style)
        val canvas = editor.findViewById<ViewGroup>(R.id.container)
        val sticker = canvas.getChildAt(canvas.childCount - 1)
        host.tap(editor.findViewById(R.id.btnPanelConfirm))
        val withSticker = save()
        assertTrue(changedAt(sticker, plain, withSticker) > 0.1)

        // A touch on the picture's title opens its text field; the typed title replaces it.
        val title = (0 until canvas.childCount).map { canvas.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txtImageEditor)?.text?.toString() == editor.getString(R.string.label_txtLblEditorMessage) }
        assertShows(title)
        val at = SystemClock.uptimeMillis()
        title.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        title.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        val field = editor.findViewById<View>(R.id.containerPlaceholder).findViewById<EditText>(R.id.txtEditor4)
        host.layOut(field)
        assertShows(field)
        field.setText("LEG DAY")
        host.tap(editor.findViewById(R.id.btnPanelConfirm))
        assertTrue(changedAt(title, withSticker, save()) > 0.02)

        // The Stickers tool: its colour and sticker lists show; a picked colour colours the texts on the photo.
        tool(0)
        val sticker0 = editor.findViewById<RecyclerView>(R.id.listSubList4).getChildAt(0)
        assertTrue(sticker0.isShown && sticker0.width > 0 && sticker0.height > 0)
        val swatch = editor.findViewById<RecyclerView>(R.id.listSubList3).findViewHolderForAdapterPosition(7)!!.itemView.findViewById<CardView>(R.id.card_3)
        assertTrue(swatch.isShown && swatch.width > 0 && swatch.height > 0)
        assertEquals(editor.getColor(R.color.colorfullgreen), swatch.cardBackgroundColor.defaultColor)
        swatch.performClick()
        idle(0)
        val stat = (0 until canvas.childCount).mapNotNull { canvas.getChildAt(it).findViewById<TextView>(R.id.txtPriceListItemValue) }.first()
        assertEquals(editor.getColor(R.color.colorfullgreen), stat.currentTextColor)
    }
}
