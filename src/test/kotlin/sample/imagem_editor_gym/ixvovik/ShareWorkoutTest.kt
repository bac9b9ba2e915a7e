package sample.imagem_editor_gym.ixvovik

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.ixvovik.handlers.PhotoPickerSheet
import app.ixvovik.handlers.WidgetPickerSheet
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.AssistantRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotSame
import androidx.core.view.allViews
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppHost

// Job 15: the finished workout's share screen, as the summary opens it: another photo, another stats
// widget, and the image saved. (Native graphics: the summary hands on a photo file to decode.)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareWorkoutTest {

    @get:Rule
    val host = AppHost()

    /** The ids of a widget's views: each widget type has its own layout. */
    private fun ids(view: View): List<Int> = view.allViews.map { it.id }.toList()

    @Test
    fun aFinishedWorkoutSavesItsImageWithAnotherPhotoAndWidget() {
        val run = AssistantRun(host)
        try {
            run.start()
            val share = run.finishWorkout()
            val screen = Robolectric.buildActivity(ShareWorkoutActivity::class.java, share).setup().get()
            run.pass(1)
            val photo = screen.binding.image.drawable

            run.tap(screen.binding.linearLayoutAddText)
            val photos = screen.supportFragmentManager.fragments.filterIsInstance<PhotoPickerSheet>().single()
            run.settle() // the photos load in the background
            run.tap(photos.requireView().findViewById<RecyclerView>(R.id.gallery).getChildAt(1))
            run.tap(photos.requireView().findViewById<View>(R.id.save_button_2).findViewById(R.id.card))
            assertNotSame(photo, screen.binding.image.drawable)

            // A tap on the stats widget opens the widget sheet.
            val widget = screen.binding.frameLayoutWidgetContainer.getChildAt(0)
            assertTrue(widget.isShown && widget.width > 0 && widget.height > 0)
            val widgetIds = ids(widget)
            val at = SystemClock.uptimeMillis()
            widget.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            widget.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
            run.idle()
            val widgets = screen.supportFragmentManager.fragments.filterIsInstance<WidgetPickerSheet>().single()
            run.tap(widgets.requireView().findViewById<RecyclerView>(R.id.widget_list).getChildAt(1))
            run.tap(widgets.requireView().findViewById<View>(R.id.cta_button_3).findViewById(R.id.card))
            assertNotEquals(widgetIds, ids(screen.binding.frameLayoutWidgetContainer.getChildAt(0)))

            run.tap(screen.binding.buttonShare)
            run.pass(5)
            // The image is written to the gallery (MediaStore's Pictures/Gym_Wp).
            val saved = shadowOf(screen.contentResolver).insertStatements.filter { it.uri.toString().startsWith("content://media/external/images") }
            assertEquals(1, saved.size)
        } finally {
            run.close()
        }
    }
}
