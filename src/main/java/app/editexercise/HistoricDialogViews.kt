package app.editexercise

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ChartScreenBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.google.android.material.appbar.MaterialToolbar

// The historic edit sheet's views by the names EditExerciseHistoricDialog uses. It builds
// ChartScreenBinding with the CoordinatorLayout/MaterialCardView constructor, which keeps the
// toolbar in footerLayout, the series list in recyclerView and the CTA in captionText; the other
// views are looked up by their id in the sheet.

val ChartScreenBinding.root: View get() = b()
val ChartScreenBinding.toolbarView: MaterialToolbar get() = footerLayout as MaterialToolbar
val ChartScreenBinding.recyclerViewSeries: RecyclerView get() = recyclerView as RecyclerView
val ChartScreenBinding.summaryThree: CompCtaButtonDefault get() = captionText as CompCtaButtonDefault

val ChartScreenBinding.panelA: TextView get() = b().findViewById(R.id.panelA)
val ChartScreenBinding.sectionA: View get() = b().findViewById(R.id.sectionA)
val ChartScreenBinding.sectionB: View get() = b().findViewById(R.id.sectionB)
val ChartScreenBinding.progressView: View get() = b().findViewById(R.id.progressView)
val ChartScreenBinding.rootLayout: View get() = b().findViewById(R.id.rootLayout)
val ChartScreenBinding.constraintBackgroundScreen: View get() = b().findViewById(R.id.constraintBackgroundScreen)
