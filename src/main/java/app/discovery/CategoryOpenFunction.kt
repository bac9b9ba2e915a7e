/*
 * Starts the category screen for a clicked item. It builds an explicit intent that carries the
 * clicked id under "idCategoria" and launches it from the fragment. Both branches do the same
 * work; kind only decides whether the first argument must be an ImageView or any View. A
 * mismatched view or a non-Int id throws on the cast.
 */
package app.discovery

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.WorkoutCategoryActivity

// Opens the category screen for the clicked item; kind 0 is used for image views, any other kind for plain views.
class CategoryOpenFunction(private val fragment: Fragment, private val kind: Int) :
    (Any?, Any?) -> Unit {
    override fun invoke(view: Any?, id: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the type; the view is not used afterwards.
                view as ImageView
                val categoryId = id as Int
                val intent = Intent(fragment.activity, WorkoutCategoryActivity::class.java)
                intent.putExtra("idCategoria", categoryId)
                fragment.startActivity(intent)
            }
            else -> {
                view as View
                val categoryId = id as Int
                val intent = Intent(fragment.activity, WorkoutCategoryActivity::class.java)
                intent.putExtra("idCategoria", categoryId)
                fragment.startActivity(intent)
            }
        }
    }
}
