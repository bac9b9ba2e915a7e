package app.workout.ui4

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.HomeViewBinding
import core.BodyInfoRepository
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

// The exercise row's views by name. ExerciseAdapter builds HomeViewBinding with its variant-3
// constructor (root, card, textExercise, imageExercise, badge, imageSignal, textSeries, lineTop,
// menu, indicator, lineBottom), which keeps each view in the field listed here.

val HomeViewBinding.itemLayout get() = containerGroup as LinearLayoutCompat
val HomeViewBinding.card get() = sectionView as MaterialCardView
val HomeViewBinding.textExercise get() = mainLayout as MaterialTextView
val HomeViewBinding.imageExercise get() = innerLayout as ShapeableImageView
val HomeViewBinding.badge: View get() = imageView
val HomeViewBinding.imageSignal: View get() = chartView
val HomeViewBinding.textSeries get() = titleText as MaterialTextView
val HomeViewBinding.lineTop: View get() = startView
val HomeViewBinding.menu: View get() = endView
val HomeViewBinding.indicator: View get() = subtitleText
val HomeViewBinding.lineBottom: View get() = valueText

// The home_item row: ExerciseAdapter builds BodyInfoRepository(6, card, textExercise, imageExercise,
// textSeries), which keeps them in target, source, auxiliary and extra.

val BodyInfoRepository.card get() = target as MaterialCardView
val BodyInfoRepository.exerciseTitle get() = source as MaterialTextView
val BodyInfoRepository.exerciseImage get() = auxiliary as ShapeableImageView
val BodyInfoRepository.subtitle get() = extra as MaterialTextView
