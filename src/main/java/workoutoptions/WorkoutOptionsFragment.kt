package workoutoptions

import android.view.MenuItem
import androidx.fragment.app.Fragment

/** A workout's options screen; its toolbar menu clicks come through TaggedListener kind 6. */
class WorkoutOptionsFragment : Fragment() {
    companion object {
        /** Hands the clicked item to the fragment's own menu handling. */
        @JvmStatic
        fun onMenuItemSelected(fragment: WorkoutOptionsFragment, item: MenuItem): Boolean =
            fragment.onOptionsItemSelected(item)
    }
}
