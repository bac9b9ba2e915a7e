package sample.imagem_editor_gym.ixvovik

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.editor.listeners.FilterBottomSheet
import app.ixvovik.handlers.PhotoPickerSheet
import app.ixvovik.handlers.WidgetPickerSheet
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.AssistantRun
import com.google.android.material.card.MaterialCardView
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import androidx.core.view.allViews
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.AppHost
import java.io.ByteArrayOutputStream
import java.io.File

// Job 15: the finished workout's share screen, as the summary opens it: a photo picked through "+", cropped
// 1:1, a name in another colour, another stats widget, the image saved with the widget and shared, and a colour filter applied to the next one. (Native graphics: the summary
// hands on a photo file to decode.)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareWorkoutTest {

    @get:Rule
    val host = AppHost()

    /** The ids of a widget's views: each widget type has its own layout. */
    private fun ids(view: View): List<Int> = view.allViews.map { it.id }.toList()

    @Test
    fun aFinishedWorkoutSavesItsImageWithAPickedCroppedPhotoANameAndAnotherWidget() {
        val run = AssistantRun(host)
        try {
            run.start()
            val share = run.finishWorkout()
            val screen = Robolectric.buildActivity(ShareWorkoutActivity::class.java, share).setup().get()
            run.pass(1)

            // The photo sheet's "+" opens the picker (camera and gallery allowed before); the picked photo
            // joins the sheet after "+", and tapped and saved it is the one the preview shows.
            shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
            run.tap(screen.binding.linearLayoutAddText)
            val photos = screen.supportFragmentManager.fragments.filterIsInstance<PhotoPickerSheet>().single()
            run.settle() // the photos load in the background
            val gallery = photos.requireView().findViewById<RecyclerView>(R.id.gallery)
            val count = gallery.adapter!!.itemCount
            run.tap(gallery.getChildAt(0))
            run.tap(ShadowDialog.getLatestDialog().findViewById(R.id.optionGallery))
            val pick = shadowOf(screen).nextStartedActivityForResult
            val picked = File(run.app.cacheDir, "picked.png")
            picked.outputStream().use { Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            // The picked photo joins the list after "+", its cell showing it once loaded in the background.
            repeat(20) { if (gallery.adapter!!.itemCount == count || gallery.getChildAt(1).findViewById<ImageView>(R.id.imageViewPhoto).drawable == null) run.settle() }
            run.tap(gallery.getChildAt(1))
            run.tap(photos.requireView().findViewById<View>(R.id.save_button_2).findViewById(R.id.card))
            val preview = (screen.binding.image.drawable as BitmapDrawable).bitmap
            assertEquals(Color.RED, preview.getPixel(preview.width / 2, preview.height / 2))

            // The ratio toggle crops the photo 1:1 on the crop screen; the preview turns square.
            run.tap(screen.binding.ratioToggle)
            val crop = shadowOf(screen).nextStartedActivityForResult
            val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
            shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
            run.pass(1)
            host.layOut(screen.binding.image)
            assertEquals(screen.binding.image.width, screen.binding.image.height)
            assertEquals(screen.binding.image.drawable.intrinsicWidth, screen.binding.image.drawable.intrinsicHeight)

            // Add text: a name typed in a colour from the list shows on the picture in that colour.
            run.tap(screen.binding.linearLayoutPhoto)
            assertTrue(screen.binding.editTextWorkoutName.isShown)
            screen.binding.editTextWorkoutName.setText("PR DAY")
            val red = ContextCompat.getColor(run.app, R.color.colorfullsRed)
            host.layOut(screen.binding.recyclerViewTextColor)
            val swatch = screen.binding.recyclerViewTextColor.getChildAt(2)
            assertTrue(swatch.isShown && swatch.width > 0 && swatch.height > 0)
            assertEquals(red, swatch.findViewById<MaterialCardView>(R.id.card).cardBackgroundColor.defaultColor)
            swatch.performClick()
            run.idle()
            screen.binding.editTextWorkoutName.onEditorAction(EditorInfo.IME_ACTION_DONE)
            run.idle()
            assertTrue(screen.binding.textViewWorkoutName.isShown)
            assertEquals("PR DAY", screen.binding.textViewWorkoutName.text.toString())
            assertEquals(red, screen.binding.textViewWorkoutName.currentTextColor)

            // The change-widget icon opens the widget sheet.
            val widgetIds = ids(screen.binding.frameLayoutWidgetContainer.getChildAt(0))
            run.tap(screen.binding.imageViewChangeWidget)
            val widgets = screen.supportFragmentManager.fragments.filterIsInstance<WidgetPickerSheet>().single()
            run.tap(widgets.requireView().findViewById<RecyclerView>(R.id.widget_list).getChildAt(1))
            run.tap(widgets.requireView().findViewById<View>(R.id.cta_button_3).findViewById(R.id.card))
            assertNotEquals(widgetIds, ids(screen.binding.frameLayoutWidgetContainer.getChildAt(0)))

            // The widget is dragged up within the photo, and stays where it is dropped.
            val widget = screen.binding.frameLayoutWidgetContainer.getChildAt(0)
            val dropped = widget.y - 200f
            for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 900f, MotionEvent.ACTION_MOVE to 700f, MotionEvent.ACTION_UP to 700f)) {
                widget.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, 100f, y, 0))
            }
            run.idle()
            // (Its selection frame, shown while it is touched, makes it taller upwards.)
            assertTrue(screen.binding.frameLayoutWidgetContainer.getChildAt(0).y <= dropped)

            val jpeg = ByteArrayOutputStream()
            val savedUri = Uri.parse("content://media/external/images/media/1")
            shadowOf(screen.contentResolver).registerOutputStream(savedUri, jpeg)
            assertEquals(run.app.getString(R.string.share_save_and_share), (screen.binding.buttonShare as TextView).text.toString())
            run.tap(screen.binding.buttonShare)
            run.pass(5)
            // The image is written to the gallery (MediaStore's Pictures/Gym_Wp), then shared through the chooser.
            val saved = shadowOf(screen.contentResolver).insertStatements.filter { it.uri.toString().startsWith("content://media/external/images") }
            assertEquals(1, saved.size)
            val chooser = shadowOf(screen).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals(savedUri, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
            // The saved 1:1 image carries the widget where it shows on the photo: not the photo's red there.
            val image = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size())
            assertEquals(image.width, image.height)
            val (at, photoAt) = listOf(widget, screen.binding.image).map { IntArray(2).apply { it.getLocationInWindow(this) } }
            val xs = (at[0] - photoAt[0]).coerceAtLeast(0) until (at[0] - photoAt[0] + widget.width).coerceAtMost(image.width)
            val ys = (at[1] - photoAt[1]).coerceAtLeast(0) until (at[1] - photoAt[1] + widget.height).coerceAtMost(image.height)
            val notRed = xs.sumOf { x -> ys.count { y -> image.getPixel(x, y).let { Color.green(it) + Color.blue(it) > 150 } } }
            assertTrue(notRed > widget.width * widget.height / 50)

            // The Filter button opens the filter sheet with its colours; a colour tints the photo at once and
            // shows the strength slider; the close icon closes the sheet and takes the tint off.
            fun openFilter(): FilterBottomSheet {
                run.tap(screen.binding.linearLayoutWidgets)
                return screen.supportFragmentManager.fragments.filterIsInstance<FilterBottomSheet>().single().also {
                    host.layOut(it.binding.colorList)
                    assertEquals(7, it.binding.colorList.childCount)
                    it.binding.colorList.getChildAt(2).apply { assertTrue(isShown && width > 0 && height > 0) }.performClick()
                    run.idle()
                    assertTrue(it.binding.slider.isShown)
                    assertNotNull(screen.binding.image.colorFilter)
                }
            }
            host.tap(openFilter().binding.closeButton)
            assertTrue(screen.supportFragmentManager.fragments.none { it is FilterBottomSheet })
            assertNull(screen.binding.image.colorFilter)

            // Picked again and applied, the tint stays: the image saved next differs from the first one.
            run.tap(openFilter().binding.applyButton.findViewById(R.id.card))
            val tintedJpeg = ByteArrayOutputStream()
            shadowOf(screen.contentResolver).registerOutputStream(Uri.parse("content://media/external/images/media/2"), tintedJpeg)
            run.tap(screen.binding.buttonShare)
            run.pass(5)
            val tinted = BitmapFactory.decodeByteArray(tintedJpeg.toByteArray(), 0, tintedJpeg.size())
            val changed = (0 until image.width step 4).sumOf { x -> (0 until image.height step 4).count { y ->
                Color.blue(tinted.getPixel(x, y)) - Color.blue(image.getPixel(x, y)) > 40 } }
            assertTrue(changed > (image.width / 4) * (image.height / 4) / 2)

            // The widget sheet's cell at [position], scrolled to and tapped, then placed by the sheet's button.
            fun placeWidget(position: Int): View {
                run.tap(screen.binding.imageViewChangeWidget)
                val sheet = screen.supportFragmentManager.fragments.filterIsInstance<WidgetPickerSheet>().single().requireView()
                val list = sheet.findViewById<RecyclerView>(R.id.widget_list).apply { scrollToPosition(position) }
                host.layOut(list)
                run.tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
                run.tap(sheet.findViewById<View>(R.id.cta_button_3).findViewById(R.id.card))
                return screen.binding.frameLayoutWidgetContainer.getChildAt(0)
            }
            // The sheet's 5th cell places the muscles widget: the worked muscles show on its maps in their colour.
            val muscles = placeWidget(4)
            host.awaitMain { muscles.allViews.filterIsInstance<ImageView>().all { it.drawable != null } }
            host.layOut(muscles)
            val drawn = Bitmap.createBitmap(muscles.width, muscles.height, Bitmap.Config.ARGB_8888).also { muscles.draw(android.graphics.Canvas(it)) }
            val worked = ContextCompat.getColor(run.app, R.color.colorPrimaryDark)
            assertTrue((0 until drawn.width).any { x -> (0 until drawn.height).any { y -> drawn.getPixel(x, y) == worked } })

            // The sheet's last (7th) widget (time, exercises and calories): its last row's word names the calories it shows.
            val calories = placeWidget(6).findViewById<TextView>(R.id.textViewRecordsValue)
            assertEquals(run.app.getString(R.string.calorias_queimadas), ((calories.parent as android.widget.LinearLayout).getChildAt(0) as TextView).text.toString())
            assertEquals(run.db.getWorkoutHistory().single().calorias.toString(), calories.text.toString())
        } finally {
            run.close()
        }
    }
}
