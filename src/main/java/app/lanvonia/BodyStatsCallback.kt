/*
 * Applies a value delivered to a callback to a BodyHistoryFragment's screen, and the mode fixed at
 * construction picks how. Mode 0 rebuilds the measurement cards from one body info record plus the
 * view model's history. Mode 1 hands a list of records to the history adapter and switches between
 * the list and the empty-state card. Any other mode shows or hides the top layout. The value is
 * cast unchecked to the type its mode expects, so pairing a mode with the wrong kind of value
 * fails at the cast. All state it touches lives in the fragment: its view model, both adapters and
 * the view binding.
 */
package app.lanvonia

import android.view.View
import app.bmi.ChartMeasureModel
import app.bmi.MeasurementData
import app.sort.SortOrderComparator
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo

class BodyStatsCallback(
    val fragment: BodyHistoryFragment,
    val mode: Int
) : (Any?) -> Unit {
    /**
     * Mode is read on every call but never changes, so one instance handles a single kind of value
     * for its whole life.
     */
    override fun invoke(value: Any?) {
        when(mode){
            0->{
                // A null record still produces every card: each current measure is read through a
                // safe call and becomes null, while the history charts are filled from the view
                // model regardless.
                val bodyStats = value as MyBodyInfo?
                val measurements = mutableListOf<MeasurementData>().apply {
                    MeasurementData(
                        title = fragment.getString(R.string.shoulder),
                        type = "topType",
                        measure = bodyStats?.shoulder,
                        unit = fragment.viewModel.measureUnit,
                        measureEvolution = fragment.viewModel.bodyInfoHistory().map {
                            ChartMeasureModel(
                                title = fragment.getString(R.string.shoulder),
                                date = it.date.toLong(),
                                measure = it.shoulder
                            )
                        }.sortedWith(
                            SortOrderComparator(7)
                        )
                    ).also { add(it) }
                    MeasurementData(
                        title = fragment.getString(R.string.chest),
                        type = "internType",
                        measure = bodyStats?.chest,
                        unit = fragment.viewModel.measureUnit,
                        measureEvolution = fragment.viewModel.bodyInfoHistory().map {
                            ChartMeasureModel(
                                title = fragment.getString(R.string.chest),
                                date = it.date.toLong(),
                                measure = it.chest
                            )
                        }.sortedWith(
                            SortOrderComparator(8)
                        )
                    ).also { add(it) }
                    MeasurementData(
                        title = fragment.getString(R.string.forearm_left),
                        type = "internType",
                        measure = bodyStats?.forearmLeft,
                        unit = fragment.viewModel.measureUnit,
                        measureEvolution = fragment.viewModel.bodyInfoHistory().map {
                            ChartMeasureModel(
                                title = fragment.getString(R.string.forearm_left),
                                date = it.date.toLong(),
                                measure = it.forearmLeft
                            )
                        }.sortedWith(
                            SortOrderComparator(9)
                        )
                    ).also { add(it) }
                    MeasurementData(
                        title = fragment.getString(R.string.forearm_right),
                        type = "internType",
                        measure = bodyStats?.forearmRight,
                        unit = fragment.viewModel.measureUnit,
                        measureEvolution = fragment.viewModel.bodyInfoHistory().map {
                            ChartMeasureModel(
                                title = fragment.getString(R.string.forearm_right),
                                date = it.date.toLong(),
                                measure = it.forearmRight
                            )
                        }.sortedWith(
                            SortOrderComparator(10)
                        )
                    ).also { add(it) }
                    MeasurementData(
                        title = fragment.getString(R.string.arm_left),
                        type = "internType",
                        measure = bodyStats?.armLeft,
                        unit = fragment.viewModel.measureUnit,
                        measureEvolution = fragment.viewModel.bodyInfoHistory().map {
                            ChartMeasureModel(
                                title = fragment.getString(R.string.arm_left),
                                date = it.date.toLong(),
                                measure = it.armLeft
                            )
                        }.sortedWith(
                            SortOrderComparator(11)
                        )
                    ).also { add(it) }
                    MeasurementData(
                        title = fragment.getString(R.string.arm_right),
                        type = "internType",
                        measure = bodyStats?.armRight,
                        unit = fragment.viewModel.measureUnit,
                        measureEvolution = fragment.viewModel.bodyInfoHistory().map {
                            ChartMeasureModel(
                                title = fragment.getString(R.string.arm_right),
                                date = it.date.toLong(),
                                measure = it.armRight
                            )
                        }.sortedWith(
                            SortOrderComparator(12)
                        )
                    ).also { add(it) }
                    MeasurementData(
                        title = fragment.getString(R.string.waist),
                        type = "internType",
                        measure = bodyStats?.waist,
                        unit = fragment.viewModel.measureUnit,
                        measureEvolution = fragment.viewModel.bodyInfoHistory().map {
                            ChartMeasureModel(
                                title = fragment.getString(R.string.waist),
                                date = it.date.toLong(),
                                measure = it.waist
                            )
                        }.sortedWith(
                            SortOrderComparator(13)
                        )
                    ).also { add(it) }
                    MeasurementData(
                        title = fragment.getString(R.string.hip),
                        type = "internType",
                        measure = bodyStats?.hip,
                        unit = fragment.viewModel.measureUnit,
                        measureEvolution = fragment.viewModel.bodyInfoHistory().map {
                            ChartMeasureModel(
                                title = fragment.getString(R.string.hip),
                                date = it.date.toLong(),
                                measure = it.hip
                            )
                        }.sortedWith(
                            SortOrderComparator(14)
                        )
                    ).also { add(it) }
                    MeasurementData(
                        title = fragment.getString(R.string.leg_left),
                        type = "internType",
                        measure = bodyStats?.legLeft,
                        unit = fragment.viewModel.measureUnit,
                        measureEvolution = fragment.viewModel.bodyInfoHistory().map {
                            ChartMeasureModel(
                                title = fragment.getString(R.string.leg_left),
                                date = it.date.toLong(),
                                measure = it.legLeft
                            )
                        }.sortedWith(
                            SortOrderComparator(15)
                        )
                    ).also { add(it) }
                    MeasurementData(
                        title = fragment.getString(R.string.leg_right),
                        type = "internType",
                        measure = bodyStats?.legRight,
                        unit = fragment.viewModel.measureUnit,
                        measureEvolution = fragment.viewModel.bodyInfoHistory().map {
                            ChartMeasureModel(
                                title = fragment.getString(R.string.leg_right),
                                date = it.date.toLong(),
                                measure = it.legRight
                            )
                        }.sortedWith(
                            SortOrderComparator(4)
                        )
                    ).also { add(it) }
                    MeasurementData(
                        title = fragment.getString(R.string.calf_left),
                        type = "internType",
                        measure = bodyStats?.calfLeft,
                        unit = fragment.viewModel.measureUnit,
                        measureEvolution = fragment.viewModel.bodyInfoHistory().map {
                            ChartMeasureModel(
                                title = fragment.getString(R.string.calf_left),
                                date = it.date.toLong(),
                                measure = it.calfLeft
                            )
                        }.sortedWith(
                            SortOrderComparator(5)
                        )
                    ).also { add(it) }
                    // Calf right is the final element, so it carries bottomType and is the card
                    // expanded below.
                    MeasurementData(
                        title = fragment.getString(R.string.calf_right),
                        type = "bottomType",
                        measure = bodyStats?.calfRight,
                        unit = fragment.viewModel.measureUnit,
                        measureEvolution = fragment.viewModel.bodyInfoHistory().map {
                            ChartMeasureModel(
                                title = fragment.getString(R.string.calf_right),
                                date = it.date.toLong(),
                                measure = it.calfRight
                            )
                        }.sortedWith(
                            SortOrderComparator(6)
                        )
                    ).also { add(it) }
                }
                // the last entry is shown expanded
                fragment.adapter.items.apply {
                    // The adapter's existing list is cleared and refilled in place, so the adapter
                    // keeps the same list object. apply returns that list, so lastOrNull sees the
                    // card just added last.
                    clear()
                    addAll(measurements)
                }.lastOrNull()?.apply { (this as MeasurementData).isExpanded = true }
                // The refresh runs after both the refill and the expand flag, so it sees the final
                // contents.
                fragment.adapter.refreshItems()
            }
            // Expects a list of body info records, such as the full history.
            1->{
                // Update RecyclerView with the latest records
                val measurements = value as List<MyBodyInfo>?
                fragment.historyAdapter.updateMyBodyList(measurements!!)

                // Visibility follows only the list size. One or more records shows the list and
                // its text. Zero records shows the empty card. The three views are always set
                // together so they never disagree.
                if (measurements.isNotEmpty()) {
                    // If records exist, show RecyclerView and its text and hide the empty state card
                    fragment.binding.layout.emptyLayout.visibility = View.GONE
                    // GONE rather than INVISIBLE, so the hidden empty card takes no layout space.
                    fragment.binding.layout.recyclerView.visibility = View.VISIBLE
                    fragment.binding.layout.generateStateText.visibility = View.VISIBLE
                } else {
                    // If no records exist, hide RecyclerView and its text and show the empty state card
                    fragment.binding.layout.emptyLayout.visibility = View.VISIBLE
                    fragment.binding.layout.recyclerView.visibility = View.GONE
                    fragment.binding.layout.generateStateText.visibility = View.GONE
                }
            }
            else->{
                // Any mode other than 0 or 1 lands here. The value must be a non-null Boolean or
                // the cast throws.
                val showTopLayout = value as Boolean
                if(showTopLayout){
                    fragment.binding.layout.topLayout.visibility = View.VISIBLE
                }else{
                    // GONE removes the top layout from layout entirely, so the views below it move
                    // up instead of leaving a gap.
                    fragment.binding.layout.topLayout.visibility = View.GONE
                }
            }
        }
    }
}
