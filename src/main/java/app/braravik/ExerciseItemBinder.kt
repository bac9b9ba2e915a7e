/*
 * Acts as one callable whose behaviour is picked by id, serving two jobs: building a workout
 * screen's popup menu and building one exercise row view. Id 0 sets the popup's gravity and style,
 * then passes a new instance with id 1 as the section builder, and that instance adds three items
 * from the values it carries. Any other id treats context as the parent binding, p1 as the
 * Context, item as the view holder, model as the exercise and state as its SeriesState. It then
 * inflates a row, fills its labels and image, applies series and finished styling, sets the
 * timeline connectors, wires clicks and returns the row's root.
 */
package app.braravik

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PlanItemBinding
import shared.ExerciseImages
import app.lambdas.DispatchFunction as PopupItemAction
import androidx.core.content.ContextCompat as ColorResolver
import popup.SectionBuilder as MenuSectionBuilder
import popup.PopupMenuBuilder
import app.workout.support.WorkoutHelpers
import app.workout.ui4.ComposeViewHolder
import app.workout.ui4.SerieActionClickListener
import app.workout.ui4.SeriesState
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo

/**
 * The four constructor values are typed Any and cast per branch, so each id expects different
 * types; for ids 0 and 1 they are only passed on to menu items, and a value of the wrong type in
 * the row branch throws ClassCastException at its cast.
 */
class ExerciseItemBinder(val id: Int, val context: Any, val item: Any, val model: Any, val state: Any) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        when (id) {
            0 -> {
                val popupMenuBuilder = p1 as PopupMenuBuilder
                // Gravity.END or Gravity.BOTTOM combines the two gravity bit flags into one
                // position value.
                popupMenuBuilder.position = Gravity.END or Gravity.BOTTOM
                popupMenuBuilder.style = R.style.PopupMenuStyle

                // The section is built by a fresh instance with id 1 carrying the same four
                // values, so the popup's items come from the values given to the id 0 call.
                popupMenuBuilder.section(ExerciseItemBinder(1, context, item, model, state))
                return Unit
            }
            1 -> {
                val sectionBuilder = p1 as MenuSectionBuilder

                // edit date, share and delete entries
                sectionBuilder.item(PopupItemAction(3, context, item))
                // Each entry gets context plus a different one of the three carried values, so the
                // order of item, model and state at the id 0 call decides which value goes to the
                // entries built with ids 3, 4 and 5.
                sectionBuilder.item(PopupItemAction(4, context, model))
                sectionBuilder.item(PopupItemAction(5, context, state))
                return Unit
            }
            else -> {
                val parentBinding = context as PlanItemBinding
                // The row's root view (getRoot: the binding's field named root holds another view).
                val itemBinding = PlanItemBinding.inflate(LayoutInflater.from(p1 as Context), parentBinding.getRoot() as ConstraintLayout)
                val holder = item as ComposeViewHolder
                val exerciseModel = model as WorkoutExerciseModel
                // getListSeries derives the series list from list_series; the !! uses below mean a
                // null result throws NullPointerException before any label is set.
                val listSeries = WorkoutExerciseSerie.getListSeries(exerciseModel.list_series)

                // configure page layout
                val exerciseApp = FirebaseRemoteConfig.getInstance().getString("list_of_upcoming_exercises")
                val adapter = holder.adapter
                // Only the remote values V1 and V2 replace the content layout's top margin with
                // the x19 dimension in pixels; any other value keeps the existing margin.
                if (exerciseApp == "V1" || exerciseApp == "V2") {
                    val contentLayout: View = itemBinding.contentLayout as LinearLayoutCompat
                    val layoutParams = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
                    val marginValue = adapter.context.resources.getDimensionPixelSize(R.dimen.x19)

                    layoutParams.topMargin = marginValue
                    contentLayout.layoutParams = layoutParams
                }

                val startLabel = itemBinding.startLabel as MaterialTextView
                val root: View = itemBinding.getRoot() as ConstraintLayout
                // With compactInfo the whole label comes from buildSeriesSummary; otherwise it is
                // built by hand as HTML below.
                if (adapter.compactInfo) {
                    startLabel.text = WorkoutHelpers.buildSeriesSummary(
                        listSeries!!,
                        exerciseModel.workoutExercise.type_serie, root.context)
                } else {
                    val items = mutableListOf<String>()
                    var remaining = 0

                    // Only the first two series get a label, made from label A and label B joined
                    // by a space; every later series just raises remaining. Example: five series
                    // give two labels and remaining 3, so "+3" is appended as a third entry.
                    listSeries!!.forEachIndexed { index, serie ->
                        if (index < 2) {
                            items += (serie.getFormattedLabelA(exerciseModel.workoutExercise.type_serie, root.context) + " " + serie.getFormattedLabelB(exerciseModel.workoutExercise.type_serie, root.context))
                        } else remaining++
                    }

                    if (remaining > 0) items += "+$remaining"

                    // Entries are joined by an HTML font tag holding a coloured bullet, so the
                    // text has to go through Html.fromHtml rather than be set as plain text; a
                    // single series yields one entry and no separator.
                    val labelText = items.joinToString("<font color='#BDBDBD'> &#8226 </font> ")

                    // The two-argument fromHtml exists from API 24 (N); older devices fall back to
                    // the one-argument form.
                    startLabel.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(labelText, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        Html.fromHtml(labelText)
                    }
                }

                // init name exercise and image
                val info = exerciseModel.objInfoExercise
                val image = itemBinding.image as AppCompatImageView
                val endLabel = itemBinding.endLabel as MaterialTextView
                val adapterContext = adapter.context

                // A UserExercise gets its image from ExerciseImages by id, with a spinner
                // placeholder and centre crop, while an InternalExerciseInfo loads id_imagem
                // directly; for any other type the image and name stay as inflated.
                if (info is UserExercise) {
                    val object1 = exerciseModel.objInfoExercise as UserExercise

                    // init image
                    Glide.with(adapterContext)
                        .load(ExerciseImages.getImageUri(adapterContext, object1.id))
                        .placeholder(ColorResolver.getDrawable(adapterContext, R.drawable.loading_spinner))
                        .centerCrop()
                        .into(image)

                    // init name
                    endLabel.text = object1.name
                } else if (info is InternalExerciseInfo) {
                    val object1 = exerciseModel.objInfoExercise as InternalExerciseInfo
                    Glide.with(adapterContext).load(object1.id_imagem).into(image)

                    // init name
                    endLabel.text = object1.nome
                }

                // set super series styles
                val topCorner: View = itemBinding.topCorner as MaterialCardView
                val configVersion = adapter.configVersion
                // SUPER_SERIES_FLAG and the non-V2 NONE_FLAG case hide the top corner and allow a
                // two-line name, while SERIES_FLAG and V2 NONE_FLAG show the corner, colour
                // layoutTwo, limit the name to one line and set a middle tag.
                when (state as SeriesState) {
                    SeriesState.SUPER_SERIES_FLAG -> {
                        topCorner.visibility = View.GONE

                        // starts end label styles
                        endLabel.apply {
                            maxLines = 2
                            setTextColor(ColorResolver.getColor(adapterContext, R.color.black_color_60))
                        }
                    }
                    SeriesState.SERIES_FLAG -> {
                        val middleLabel = itemBinding.middleLabel as MaterialTextView
                        val layoutTwo: View = itemBinding.layoutTwo as ConstraintLayout
                        layoutTwo.setBackgroundColor(ColorResolver.getColor(adapterContext, R.color.light_blue_200))

                        topCorner.visibility = View.VISIBLE

                        // starts end label styles
                        endLabel.apply {
                            maxLines = 1
                            setTextColor(ColorResolver.getColor(adapterContext, R.color.blue_500))
                        }

                        middleLabel.setText(R.string.tag_series_individual)
                    }
                    SeriesState.NONE_FLAG -> {
                        val middleLabel = itemBinding.middleLabel as MaterialTextView
                        val layoutTwo: View = itemBinding.layoutTwo as ConstraintLayout
                        // configVersion is compared with the literal V2; any other value takes the
                        // plain style with no tag.
                        when (configVersion) {
                            "V2" -> {
                                layoutTwo.setBackgroundColor(ColorResolver.getColor(adapterContext, R.color.amber_50))

                                topCorner.visibility = View.VISIBLE

                                // starts end label styles
                                endLabel.apply {
                                    maxLines = 1
                                    setTextColor(ColorResolver.getColor(adapterContext, R.color.black_color_60))
                                }

                                middleLabel.setText(R.string.tag_series_individual_done)
                            }
                            else -> {
                                topCorner.visibility = View.GONE

                                // starts end label styles
                                endLabel.apply {
                                    maxLines = 2
                                    setTextColor(ColorResolver.getColor(adapterContext, R.color.black_color_60))
                                }
                            }
                        }
                    }
                }

                // set finished state
                val isFinished = exerciseModel.isFinished
                val chart = itemBinding.chart as MaterialCheckBox
                // The checkbox mirrors isFinished in both cases, but the struck-through,
                // half-transparent look is applied only when configVersion is V2.
                if (isFinished) {
                    chart.isChecked = true

                    when (configVersion) {
                        "V2" -> {
                            endLabel.apply {
                                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            }

                            startLabel.apply {
                                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            }

                            image.apply {
                                alpha = 0.5f
                            }

                            endLabel.apply {
                                alpha = 0.5f
                            }

                            startLabel.apply {
                                alpha = 0.5f
                            }
                        }
                    }
                } else {
                    chart.isChecked = false

                    // The unfinished path clears the strike-through bit with AND against its
                    // inverted mask, leaving every other paint flag as it was, and restores full
                    // alpha whatever the version.
                    endLabel.apply {
                        paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    }

                    startLabel.apply {
                        paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    }

                    image.apply {
                        alpha = 1f
                    }

                    endLabel.apply {
                        alpha = 1f
                    }

                    startLabel.apply {
                        alpha = 1f
                    }
                }

                // show or hide superSeries
                val viewLineUp = itemBinding.viewLineUp as View
                // All three connector parts start GONE; each branch below turns on only the parts
                // it needs, so the rest stay GONE, while the final fallback makes all three
                // INVISIBLE and so keeps their space.
                viewLineUp.visibility = View.GONE
                val viewLineDown = itemBinding.viewLineDown as View
                viewLineDown.visibility = View.GONE
                val cardViewCircleTimeLine: View = itemBinding.cardViewCircleTimeLine as MaterialCardView
                cardViewCircleTimeLine.visibility = View.GONE

                val adapterItems = adapter.items
                // The branches draw a super-series timeline from flag_super_serie of this row and
                // of the row before it. Example with flags 1, 1, 0 at positions 0, 1, 2: position
                // 0 takes this branch (line down and circle), position 1 the second (up, down and
                // circle), position 2 the fourth (up and circle).
                if (adapterItems.size > 1 && holder.adapterPosition == 0 && exerciseModel.flag_super_serie == 1) {
                    viewLineDown.visibility = View.VISIBLE
                    cardViewCircleTimeLine.visibility = View.VISIBLE
                } else if (adapterItems.size > 1 && holder.adapterPosition != adapterItems.size - 1 && exerciseModel.flag_super_serie == 1 && adapterItems[holder.adapterPosition - 1].flag_super_serie == 1) {
                    viewLineUp.visibility = View.VISIBLE
                    viewLineDown.visibility = View.VISIBLE
                    cardViewCircleTimeLine.visibility = View.VISIBLE
                } else if (adapterItems.size > 1 && holder.adapterPosition != adapterItems.size - 1 && exerciseModel.flag_super_serie == 1 && adapterItems[holder.adapterPosition - 1].flag_super_serie != 1) {
                    viewLineDown.visibility = View.VISIBLE
                    cardViewCircleTimeLine.visibility = View.VISIBLE
                } else if (adapterItems.size > 1 && holder.adapterPosition != 0 && exerciseModel.flag_super_serie != 1 && adapterItems[holder.adapterPosition - 1].flag_super_serie == 1) {
                    viewLineUp.visibility = View.VISIBLE
                    cardViewCircleTimeLine.visibility = View.VISIBLE
                } else {
                    viewLineUp.visibility = View.INVISIBLE
                    viewLineDown.visibility = View.INVISIBLE
                    cardViewCircleTimeLine.visibility = View.INVISIBLE
                }

                // Row and checkbox clicks go to the same listener type with the adapter and
                // holder, told apart by the last argument: 0 for the row, 1 for the checkbox.
                root.setOnClickListener(SerieActionClickListener(adapter, holder, 0))

                chart.setOnClickListener(SerieActionClickListener(adapter, holder, 1))

                // The caller receives the newly inflated row, already filled for this exercise.
                return root
            }
        }
    }

}
