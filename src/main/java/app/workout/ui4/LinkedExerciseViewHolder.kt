/*
 * Fills one row of the linked exercise layout, which ExerciseAdapter uses when it shows two or
 * more exercises. bind first resets the row's optional icons and draws the connector lines from
 * the row's place in adapter.items. It then loads the name and image from the exercise info. Next
 * it writes the series text, either as the WorkoutHelpers summary or as up to three series labels
 * plus a count of the rest. Last, it attaches the click listener.
 */
package app.workout.ui4

import android.os.Build
import android.text.Html
import android.view.View
import app.billing2.AppHelpers
import app.binding.HomeViewBinding
import androidx.core.content.ContextCompat as ColorResolver
import androidx.core.text.HtmlCompat
import app.workout.exercises.ImageTintListener
import app.workout.support.WorkoutHelpers
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo

class LinkedExerciseViewHolder(val adapter: ExerciseAdapter, val binding: HomeViewBinding) :
    BindableHolder(binding) {
    override fun bind(item: WorkoutExerciseModel) {
        with(binding) {
            // INVISIBLE keeps these views' space in the layout. Resetting them on every bind
            // clears whatever a recycled holder showed before.
            badge.visibility = View.INVISIBLE
            imageSignal.visibility = View.INVISIBLE
            indicator.visibility = View.INVISIBLE
            menu.visibility = View.INVISIBLE
            val mCard = root as MaterialCardView
            val pos = adapterPosition
            // The first row has no line above and the last row has no line below; with three rows,
            // row 1 shows both lines. The card is set VISIBLE on every path.
            if (pos == 0) {
                lineTop.visibility = View.GONE
                lineBottom.visibility = View.VISIBLE
                mCard.visibility = View.VISIBLE
            } else if (pos == adapter.items.size - 1) {
                lineTop.visibility = View.VISIBLE
                lineBottom.visibility = View.GONE
                mCard.visibility = View.VISIBLE
            } else {
                lineTop.visibility = View.VISIBLE
                lineBottom.visibility = View.VISIBLE
                mCard.visibility = View.VISIBLE
            }
            // Any info that is not a UserExercise is cast to InternalExerciseInfo, so a third type
            // here throws ClassCastException.
            if (item.objInfoExercise is UserExercise) {
                val userExercise =
                    item.objInfoExercise as UserExercise
                textExercise.text = userExercise.name
                val uri = AppHelpers.getImageUri(itemLayout.context, userExercise.id)
                // A user exercise's image is loaded from the uri that AppHelpers.getImageUri
                // returns for the exercise id. The placeholder drawable shows while it loads, and
                // ImageTintListener is registered on the request.
                Glide.with(itemLayout.context).load(uri)
                    .placeholder(ColorResolver.getDrawable(itemLayout.context, R.drawable.exercise_placeholder))
                    .addListener(ImageTintListener(binding, 6)).into(imageExercise)
            } else {
                val internalExercise =
                    item.objInfoExercise as InternalExerciseInfo
                textExercise.text = internalExercise.nome
                Glide.with(itemLayout.context).load(internalExercise.id_imagem)
                    .into(imageExercise)
            }
            val list =
                WorkoutExerciseSerie.getListSeries(item.workoutExercise.list_series)
            if (adapter.compactInfo) {
                textSeries.text = WorkoutHelpers.buildSeriesSummary(
                    list,
                    item.workoutExercise.type_serie,
                    itemLayout.context
                )
            } else {
                // With five series, the first three become "a b" labels and diffCount reaches 2,
                // so the text is three labels followed by "+2".
                var diffCount = 0
                val lista = ArrayList<String>()
                for ((i, serie) in list.withIndex()) {
                    if (i < 3) {
                        val a = serie.getFormattedLabelA(
                            item.workoutExercise.type_serie, itemLayout.context
                        )
                        val b = serie.getFormattedLabelB(
                            item.workoutExercise.type_serie, itemLayout.context
                        )
                        lista.add("$a $b")
                    } else diffCount++
                }
                if (diffCount > 0) {
                    lista.add("+$diffCount")
                }
                // The separator is an HTML font span holding a grey bullet, so the joined text
                // must be parsed as HTML before it is shown.
                val result = lista.joinToString(" <font color='#BDBDBD'> &#8226 </font> ")
                // On API 24 and up the text is parsed with HtmlCompat in legacy mode; on older
                // versions it goes through Html.fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    textSeries.text = HtmlCompat.fromHtml(result, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    textSeries.text =
                        Html.fromHtml(result)
                }
            }
            itemLayout.setOnClickListener(ExerciseClickListener(adapter, item, 1))
        }
    }
}
