/*
 * Binds two sets through WorkoutSeriesAdapter and reads the style each card keeps in its tag. This
 * is done once with showCurrentHighlight at its starting value and once after turning it off.
 */
package app.workout.ui4

import android.app.Application
import android.widget.FrameLayout
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The live workout's row of set cards: the current set is drawn in the large style while the highlight is on.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkoutSeriesAdapterTest {

    @Test
    fun theCurrentSetIsLargeWhileTheHighlightIsOnAndPlainWhenItIsOff() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = WorkoutSeriesAdapter(context, arrayListOf(WorkoutExerciseSerie(10f, 50f), WorkoutExerciseSerie(8f, 60f)), null)
        val parent = FrameLayout(context)
        // A fresh holder is made for each position, so no state carries over from an earlier bind;
        // the first set is the current one.
        fun styles() = (0..1).map { position ->
            (adapter.createViewHolder(parent, 0) as SerieCardViewHolder).also { adapter.bindViewHolder(it, position) }.card.tag
        }
        assertEquals(listOf(SerieCardStyle.CURRENT_SERIE_SMALL, SerieCardStyle.NON_CURRENT_SERIE_SMALL), styles())
        adapter.showCurrentHighlight = false
        // With the highlight off, the current set gets the same style as every other set.
        assertEquals(listOf(SerieCardStyle.NON_CURRENT_SERIE_SMALL, SerieCardStyle.NON_CURRENT_SERIE_SMALL), styles())
    }
}
