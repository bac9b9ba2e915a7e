package app.workout.assistant2

import android.view.View
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.HomeScreenBinding
import com.google.android.material.card.MaterialCardView

// The super-series card's views (HomeScreenBinding variant 0, layout workout_super_serie_card)
// under the names WorkoutSuperSerieFragment reads: the series list, the row of note card and
// add-note row, the note card, and the link icons to the neighbour cards.

val HomeScreenBinding.seriesRecyclerview: RecyclerView get() = recyclerList as RecyclerView

val HomeScreenBinding.horizontalScrollView: HorizontalScrollView get() = sectionA as HorizontalScrollView

val HomeScreenBinding.cardViewObservations: MaterialCardView get() = appBar as MaterialCardView

val HomeScreenBinding.leftLink: View get() = scrollContent

val HomeScreenBinding.rightLink: View get() = sectionB
