package app.editexercise

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ChartScreenBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.google.android.material.appbar.MaterialToolbar

// The historic edit sheet's views by the names EditExerciseHistoricDialog uses. It builds
// ChartScreenBinding with the CoordinatorLayout/MaterialCardView constructor, which keeps the
// toolbar in footerLayout, the series list in recyclerView and the CTA in captionText; panelA,
// sectionB and rootLayout are ChartScreenBinding's own getters; the background is looked up by id.

val ChartScreenBinding.root: View get() = b()
val ChartScreenBinding.toolbarView: MaterialToolbar get() = footerLayout as MaterialToolbar
val ChartScreenBinding.recyclerViewSeries: RecyclerView get() = recyclerView as RecyclerView
val ChartScreenBinding.summaryThree: CompCtaButtonDefault get() = captionText as CompCtaButtonDefault

val ChartScreenBinding.constraintBackgroundScreen: View get() = b().findViewById(R.id.constraintBackgroundScreen)
