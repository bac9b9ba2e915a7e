package sample.imagem_editor_gym.ixvovik

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.picture.PhotoTemplates
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoItemModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoType
import fitness.model.ShareWorkoutParamsModel
import org.junit.Assert.assertEquals
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost

// Job 15: the share screen the finished workout opens saves the photo with its stats widget as an image.
@RunWith(RobolectricTestRunner::class)
class ShareWorkoutTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun savesTheWorkoutImage() {
        val app = RuntimeEnvironment.getApplication()
        // the bundled template picture (a file uri would need the native image decoder)
        val photo = Uri.parse("android.resource://${app.packageName}/${PhotoTemplates.templates[0].resource}")
        val args = ShareWorkoutParamsModel("Day A", 45, 300, 1, 2, 18, 400, "kg", arrayListOf(),
            PhotoItemModel(PhotoType.DefaultPhoto, photo, 0, 1))
        val intent = Intent(app, ShareWorkoutActivity::class.java).putExtra("ixvovik_activity_args", args)
        val screen = Robolectric.buildActivity(ShareWorkoutActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        screen.binding.buttonShare.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, screen.viewModel.savedImageUris.size)
    }
}
