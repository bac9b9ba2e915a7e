/*
 * Backs a RecyclerView of workout exercises held in items and picks each row's layout from how
 * many exercises there are. getItemViewType answers 1 for two or more exercises and 2 otherwise.
 * For type 1, onCreateViewHolder builds a LinkedExerciseViewHolder over item_workout_exercise; for
 * any other type it builds an ExerciseViewHolder over home_item. onBindViewHolder then hands the
 * model at that position to the holder's bind. setSingleItem replaces the list with one exercise
 * and updateExercise swaps a single row in place, and LinkedExerciseViewHolder reads compactInfo
 * when it formats series.
 */
package app.workout.ui4

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import core.BodyInfoRepository
import app.binding.HomeViewBinding
import app.recycler.BaseAdapter2
import app.recycler.BaseViewHolder
import app.workout.assistant2.AssistantEditLambda
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel

class ExerciseAdapter(val clickCallback: AssistantEditLambda) : BaseAdapter2() {
    val items = ArrayList<WorkoutExerciseModel>()
    val currentList get() = items

    /** Replaces the row of the same workout exercise (by id) with model and rebinds it. */
    fun updateExercise(model: WorkoutExerciseModel) {
        // Rows are matched on workoutExercise.id, not on the whole model. With row ids 4, 7 and 9
        // and a model with id 7, index is 1, and only that row is replaced and rebound. An id that
        // is not in the list gives -1, and nothing changes.
        val index = items.indexOfFirst { it.workoutExercise.id == model.workoutExercise.id }
        if (index >= 0) {
            items[index] = model
            notifyItemChanged(index)
        }
    }
    /**
     * Read from Firebase Remote Config once, when the adapter is constructed; it is a val, so rows
     * keep this value for the adapter's lifetime.
     */
    val compactInfo = FirebaseRemoteConfig.getInstance().getBoolean("show_compact_exercise_info")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val modelWorkout: WorkoutExerciseModel = items[position]
        // Every holder reaching here is expected to be a BindableHolder; any other holder type
        // throws ClassCastException at this cast.
        val binder = holder as BindableHolder
        binder.bind(modelWorkout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == 1) {
            val view =
                com.google.android.gms.internal.ads.a_2.f(parent, R.layout.item_workout_exercise, parent, false)
            // Each required child is looked up in turn; the first one missing decides the error
            val missingId = run {
                val card = com.bumptech.glide.e_2.o(view, 2131362059) as MaterialCardView?
                    ?: return@run 2131362059
                val textExercise = com.bumptech.glide.e_2.o(view, 2131362694) as MaterialTextView?
                    ?: return@run 2131362694
                val imageExercise = com.bumptech.glide.e_2.o(view, 2131362890) as ShapeableImageView?
                    ?: return@run 2131362890
                // The result of this lookup is not kept, but a null result still stops creation
                // and reports this id.
                com.bumptech.glide.e_2.o(view, 2131363157) ?: return@run 2131363157
                val badge = com.bumptech.glide.e_2.o(view, 2131363164) as AppCompatImageView?
                    ?: return@run 2131363164
                com.bumptech.glide.e_2.o(view, 2131363322) ?: return@run 2131363322
                val imageSignal = com.bumptech.glide.e_2.o(view, 2131363674) as AppCompatImageView?
                    ?: return@run 2131363674
                val textSeries = com.bumptech.glide.e_2.o(view, 2131363753) as MaterialTextView?
                    ?: return@run 2131363753
                val lineTop = com.bumptech.glide.e_2.o(view, 2131364737) ?: return@run 2131364737
                val menu = com.bumptech.glide.e_2.o(view, 2131364741) ?: return@run 2131364741
                val indicator = com.bumptech.glide.e_2.o(view, 2131364748) ?: return@run 2131364748
                val lineBottom = com.bumptech.glide.e_2.o(view, 2131364792) ?: return@run 2131364792
                // Because run is inline, this plain return leaves onCreateViewHolder itself and
                // skips the throw below. The throw is reached only when a lookup above yields
                // null, and then missingId holds that lookup's id.
                return LinkedExerciseViewHolder(
                    this, HomeViewBinding(
                        view as LinearLayoutCompat,
                        card,
                        textExercise,
                        imageExercise,
                        badge,
                        imageSignal,
                        textSeries,
                        lineTop,
                        menu,
                        indicator,
                        lineBottom
                    )
                )
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        val view = com.google.android.gms.internal.ads.a_2.f(parent, R.layout.home_item, parent, false)
        val missingId = run {
            val textExercise = com.bumptech.glide.e_2.o(view, 2131362694) as MaterialTextView?
                ?: return@run 2131362694
            val imageExercise = com.bumptech.glide.e_2.o(view, 2131362890) as ShapeableImageView?
                ?: return@run 2131362890
            com.bumptech.glide.e_2.o(view, 2131363157) ?: return@run 2131363157
            // For home_item the root view is used as the card, so this cast assumes that layout's
            // root is a MaterialCardView.
            val card = view as MaterialCardView
            val textSeries = com.bumptech.glide.e_2.o(view, 2131363753) as MaterialTextView?
                ?: return@run 2131363753
            return ExerciseViewHolder(
                this, BodyInfoRepository(6, card, textExercise, imageExercise, textSeries)
            )
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    fun setSingleItem(item: WorkoutExerciseModel) {
        // If the item equals the current first row, the method returns early with no notification,
        // whatever else the list holds; otherwise the list is cleared down to exactly this item.
        if (item == items.getOrNull(0)) return
        items.clear()
        items.add(item)
        // A full redraw is used because the row count can change, and going from several rows to
        // one also changes the view type.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // With rows A and B, both get type 1 and the linked layout. A lone row, or an empty list,
        // gives 2 and the home_item card.
        return if (items.size > 1) 1 else 2
    }
}
