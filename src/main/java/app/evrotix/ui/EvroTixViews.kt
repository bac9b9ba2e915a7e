package app.evrotix.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.phase.ProgressListBinding

// The plan screen's views under the names EvroTixHandler reads: the week list that slides with the
// phase (primaryList), the phase list (secondaryList, PhaseAdapter) and the tutorial's anchor, the
// plan's title in the header (the tutorial explains the plan's name and type).

val ProgressListBinding.recyclerView: RecyclerView get() = primaryList

val ProgressListBinding.phaseListRecyclerView: RecyclerView get() = secondaryList

val ProgressListBinding.viewTooltipTutorial: View get() = titleText
