/*
 * Fills one exercise row. The name and image come from either built-in or user exercise info, and
 * the note's first line appears in a goal badge. The series become a compact summary or an HTML
 * list, and click listeners are wired per position. Super-set connectors are drawn from this row's
 * flag and the previous row's, and a premium upsell card may appear on the last row. The items,
 * showCompactInfo and context are read from the adapter, so the adapter's list must already hold
 * the item at the given position; the holder also keeps its drag state for the drag library.
 */
package app.workout.exercises

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.View
import app.billing2.AppHelpers
import app.workout.exercises.ExerciseRowBinding as ProgressScreenBinding
import androidx.core.text.HtmlCompat
import app.model4.ExerciseItemModel
import app.ui.adapters.I
import app.ui.adapters.MultiClickListener
import app.ui.adapters.n
import app.util6.WorkoutUtils
import app.workout.support.WorkoutHelpers
import com.bumptech.glide.Glide
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.recycler.BaseViewHolder
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemState
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemViewHolder
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import java.util.Calendar

/**
 * One exercise row. It is draggable (it keeps its drag state) and reads the list,
 * flags and context from the owning adapter on every bind.
 */
class ExerciseViewHolder(
    val adapter: ExerciseAdapter,
    val binding: ProgressScreenBinding
) : BaseViewHolder(binding.rootLayout), DraggableItemViewHolder {
    /**
     * The drag library reads and writes its flags through the three overrides below.
     */
    private val dragState = DraggableItemState()

    override fun setDragStateFlags(flags: Int) = dragState.setFlags(flags)

    override fun getDragStateFlags(): Int = dragState.flags

    override fun getDragState(): DraggableItemState = dragState

    init {
        // Attached once at creation rather than on each bind, since it depends only on this holder
        // and the adapter.
        binding.detailCard.setOnClickListener(MultiClickListener(12, this, adapter))
    }

    fun bindExercise(exerciseItemModel: ExerciseItemModel, position: Int) {
        // Padding is set in both branches so a recycled view does not keep the other kind's value:
        // built-in images load through WorkoutUtils with no padding, and user images load by id
        // with 20px padding, a fallback drawable and a tint listener.
        when (val ex = exerciseItemModel.objInfoExercise) {
            is InternalExerciseInfo -> {
                binding.avatarImage.setPadding(0, 0, 0, 0)
                binding.labelText.text = ex.nome
                WorkoutUtils.loadExerciseImage(ex, Glide.with(binding.rootLayout.context))
                    .into(binding.avatarImage)
            }

            is UserExercise -> {
                binding.labelText.text = ex.name
                binding.avatarImage.setPadding(20, 20, 20, 20)
                Glide.with(binding.rootLayout.context)
                    .load(AppHelpers.getImageUri(binding.rootLayout.context, ex.id))
                    .n(com.galdeVik.pedro.gymWorkoutPlan.R.drawable.ic_workout_stroke)
                    .I(ImageTintListener(this, 0))
                    .into(binding.avatarImage)
            }
        }

        // Hidden by default; shown again only when the note yields a first line.
        binding.goalCard.visibility = View.GONE

        val emptyNote = exerciseItemModel.workoutExercise.note == ""

        if (emptyNote) {
            binding.labelText.maxLines = 2
        } else {

            // Splitting drops trailing empty lines, so a note made only of newlines yields nothing
            // and keeps the two-line title. "8 reps" followed by a newline and "slow" shows 8 reps
            // in the badge.
            if (exerciseItemModel.workoutExercise.note.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray().isNotEmpty()) {
                binding.labelText.maxLines = 1
                binding.goalCard.visibility = View.VISIBLE

                val statsTxt =
                    exerciseItemModel.workoutExercise.note.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                binding.valueText.text = statsTxt[0]
            } else {
                binding.labelText.maxLines = 2
            }
        }


        // Both branches below dereference this with !!, so a null result from getListSeries
        // throws.
        val series = WorkoutExerciseSerie.getListSeries(exerciseItemModel.workoutExercise.list_series)

        if (adapter.showCompactInfo) {
            val summaryText = WorkoutHelpers.buildSeriesSummary(
                series!!,
                exerciseItemModel.workoutExercise.type_serie,
                adapter.context
            )
            binding.subtitleText.text = summaryText
        } else {
            // Each series becomes label A, a space, then label B, and the entries are joined with
            // a grey HTML bullet, so three series read "a b • c d • e f".
            val slbb = ArrayList<String>()

            series!!.forEach {
                slbb.add(
                    it.getFormattedLabelA(
                        exerciseItemModel.workoutExercise.type_serie,
                        binding.rootLayout.context
                    ) + " " + it.getFormattedLabelB(
                        exerciseItemModel.workoutExercise.type_serie,
                        binding.rootLayout.context
                    )
                )
            }

            val seriesTxt: String =
                slbb.joinToString(separator = "<font color='#BDBDBD'> &#8226 </font> ")


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.subtitleText.text =
                    HtmlCompat.fromHtml(
                        seriesTxt,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
            } else {
                @Suppress("DEPRECATION")
                binding.subtitleText.text = Html.fromHtml(
                    seriesTxt
                )
            }
        }

        // Rebound on every bind because the listeners capture position; the icon passes 0 and the
        // card passes 1 to WorkoutExerciseClickListener.
        binding.iconImage.setOnClickListener(WorkoutExerciseClickListener(adapter, position, 0))
        binding.cardView.setOnLongClickListener(ConsumingLongClickListener(0))
        binding.cardView.setOnClickListener(WorkoutExerciseClickListener(adapter, position, 1))

        // INVISIBLE rather than GONE keeps row layout the same with or without connectors. With
        // flags [1,1,0], row 0 shows sectionThree, row 1 shows sectionThree and sectionFive, and
        // row 2 shows sectionFive. A flagged last row other than row 0 falls to the final else.
        binding.sectionFive.visibility = View.INVISIBLE
        binding.sectionThree.visibility = View.INVISIBLE
        binding.statsCard.visibility = View.INVISIBLE
        if (adapter.items.size > 1 &&
            position == 0 && exerciseItemModel.workoutExercise.flag_super_serie == 1
        ) {
            binding.statsCard.visibility = View.VISIBLE
            binding.sectionThree.visibility = View.VISIBLE
        } else if (adapter.items.size > 1 && position != adapter.items.lastIndex &&
            exerciseItemModel.workoutExercise.flag_super_serie == 1 && adapter.items[position - 1].workoutExercise.flag_super_serie == 1) {
            binding.statsCard.visibility = View.VISIBLE
            binding.sectionThree.visibility = View.VISIBLE
            binding.sectionFive.visibility = View.VISIBLE
        } else if (adapter.items.size > 1 && position != adapter.items.lastIndex &&
            exerciseItemModel.workoutExercise.flag_super_serie == 1 && adapter.items[position - 1].workoutExercise.flag_super_serie != 1) {
            binding.statsCard.visibility = View.VISIBLE
            binding.sectionThree.visibility = View.VISIBLE
        } else if (adapter.items.size > 1 && position != 0 &&
            exerciseItemModel.workoutExercise.flag_super_serie != 1 && adapter.items[position - 1].workoutExercise.flag_super_serie == 1) {
            binding.statsCard.visibility = View.VISIBLE
            binding.sectionFive.visibility = View.VISIBLE
        } else {
            binding.statsCard.visibility = View.INVISIBLE
            binding.sectionFive.visibility = View.INVISIBLE
            binding.sectionThree.visibility = View.INVISIBLE
        }


        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The remote limit minus one is a zero-based index: with a limit of 5 the card may show
        // once the last row is at index 4 or later, and an unset key reads 0, giving -1, which
        // every position passes.
        val limitId =
            remoteConfig.getLong("limit_workout_exercise_key").dec().toInt()
        val enabled = remoteConfig.getString("workout_exercises_block_version") == "V1"
        if (enabled) {
            val prefs = adapter.context.getSharedPreferences(
                adapter.context.packageName,
                Context.MODE_PRIVATE
            )
            val preferences = adapter.context.getSharedPreferences(
                adapter.context.packageName,
                Context.MODE_PRIVATE
            )
            // Same pro test as the adapter: a stored future time or either pro flag.
            val activationCode = preferences.getLong("data_codigo_ativacao", -1)
            val currentCalendar = Calendar.getInstance()

            val isPro = currentCalendar.timeInMillis < activationCode ||
                    prefs.getBoolean("isLifetimePro", false) ||
                    prefs.getBoolean("isPRO", false)
            // Only non-pro users see the card, and only on the final row. Its texts come from
            // remote config, and both the card and sectionCard open the landing through
            // OpenLandingClickListener, passing 0 and 1.
            if (!isPro && position == adapter.items.size - 1 && position >= limitId) {
                binding.captionText.text =
                    remoteConfig.getString("workout_exercises_block_card_title")
                binding.titleText.text =
                    remoteConfig.getString("workout_exercises_block_card_description")
                binding.footerText.text =
                    remoteConfig.getString("workout_exercises_block_card_cta_text")
                binding.cardViewPremium.visibility = View.VISIBLE
                binding.cardViewPremium.setOnClickListener(OpenLandingClickListener(adapter, 0))
                binding.sectionCard.setOnClickListener(
                    OpenLandingClickListener(
                        adapter,
                        1
                    )
                )
            } else {
                // Hidden in both fallbacks so a recycled holder that showed the card does not keep
                // it.
                binding.cardViewPremium.visibility = View.GONE
            }
        } else {
            binding.cardViewPremium.visibility = View.GONE
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
