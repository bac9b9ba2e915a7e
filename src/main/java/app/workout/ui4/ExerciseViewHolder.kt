/*
 * Fills one saved-exercise card from a WorkoutExerciseModel. The title and image come from either
 * a UserExercise or an InternalExerciseInfo. The subtitle summarises the exercise's series in the
 * style the owning ExerciseAdapter picks through compactInfo. Card taps go back to that adapter
 * through ExerciseClickListener.
 */
package app.workout.ui4

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import androidx.core.content.ContextCompat
import app.billing2.AppHelpers
import app.analytics.SavedExerciseItemBinding
import app.util6.WorkoutUtils
import app.workout.exercises.ImageTintListener
import app.workout.support.WorkoutHelpers
import com.bumptech.glide.b_2
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo

class ExerciseViewHolder(
    val adapter: ExerciseAdapter,
    val binding: SavedExerciseItemBinding
) : BindableHolder(binding){

    @SuppressLint("SetTextI18n")
    override fun bind(
        item: WorkoutExerciseModel
    ) {

        // objInfoExercise must be either a UserExercise or an InternalExerciseInfo; any other type
        // fails the cast in the else branch.
        if (item.objInfoExercise is UserExercise) {
            val userExercise = item.objInfoExercise as UserExercise

            binding.exerciseTitle.text = userExercise.name

            // The image chain is given AppHelpers.getImageUri for this exercise id, the ic_gallery
            // drawable and an ImageTintListener, and ends on exerciseImage.
            b_2.e(binding.card.context)
                .e(AppHelpers.getImageUri(binding.card.context, userExercise.id))
                .o(ContextCompat.getDrawable(binding.card.context, com.galdeVik.pedro.gymWorkoutPlan.R.drawable.ic_gallery))
                .I(
                    ImageTintListener(
                        binding,
                        5
                    )
                )
                .G(binding.exerciseImage)
        } else {
            val savedExercise = item.objInfoExercise as InternalExerciseInfo

            binding.exerciseTitle.text = savedExercise.nome

            WorkoutUtils.loadExerciseImage(savedExercise, b_2.e(binding.card.context))
                .G(binding.exerciseImage)

        }

        // list_series is parsed into the series list once, and both subtitle styles use it.
        val series = WorkoutExerciseSerie.getListSeries(item.workoutExercise.list_series)

        if (adapter.compactInfo){
            binding.subtitle.text = WorkoutHelpers.buildSeriesSummary(series,item.workoutExercise.type_serie,binding.card.context)
        }else{
            // Only the first three series get a "labelA labelB" entry and remaining counts the
            // rest. Five series give three entries plus "+2", three series give no suffix, and no
            // series give an empty subtitle.
            val seriesList = mutableListOf<String>()

            series.forEachIndexed { index, serie ->
                if (index < 3) {
                    seriesList.add(
                        "${
                            serie.getFormattedLabelA(item.workoutExercise.type_serie, binding.card.context)
                        } ${serie.getFormattedLabelB(item.workoutExercise.type_serie, binding.card.context)}"
                    )
                }
            }


            val remaining = series.size - 3

            if (remaining > 0) { // more than 3 (1,2,3)
                seriesList.add("+$remaining")
            }


            val dot = " <font color='#BDBDBD'> &#8226 </font> "
            val seriesListFormatted = seriesList.joinToString(dot)


            // The two-argument Html.fromHtml exists from API 24 and older devices use the
            // one-argument form, so the grey bullets between entries render on both.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.subtitle.text = Html.fromHtml(
                    seriesListFormatted,
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                binding.subtitle.text = Html.fromHtml(seriesListFormatted)
            }
        }

        // The listener is replaced on every bind, so a recycled card always reports the item it
        // now shows.
        binding.card.setOnClickListener(ExerciseClickListener(adapter,item,0))
    }

}
