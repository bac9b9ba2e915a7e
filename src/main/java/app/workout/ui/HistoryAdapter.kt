/*
 * Binds a flat list of HistoricExerciseModel entries to three row layouts: a dated header, a value
 * row and a records card. getItemViewType turns each entry's historicType ordinal into view type
 * 0, 1 or 2, and onCreateViewHolder inflates the matching holder. onBindViewHolder then checks the
 * holder's class to choose how to fill it in. Every branch reads the shared public items list, and
 * the value-row branch also reads the entry after the current one. The locked flag decides whether
 * record cells show their values or a tappable first view, and taps go to
 * ExerciseMenuClickListener and DialogClickListener2 with the adapter as owner.
 */
package app.workout.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.binding2.EditWorkoutDayBinding
import app.callbacks2.ServiceLocator
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.kotlin.formatFloatTrimmed
import app.workout3.ChartRowType
import app.workout3.HistoricExerciseModel

/**
 * The constructor takes only callbacks and the locked flag. Row content lives in items, and the
 * holders read items and locked back through their owner reference while binding.
 */
class HistoryAdapter(
    val itemClicked: (HistoricExerciseModel) -> Unit,
    val openInfoDialog: (Int, Int) -> Unit,
    val openLandingPage: () -> Unit,
    val locked: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // The Java click listeners read the two callbacks under these names.
    @JvmField val onInfoClicked = openInfoDialog
    @JvmField val onLandingPageClicked = openLandingPage

    /**
     * The list is typed as Any, but getItemViewType and every bind branch cast its elements to
     * HistoricExerciseModel, so any other element throws ClassCastException. Nothing in this class
     * changes the list, so whoever fills it also has to notify the adapter.
     */
    val items = arrayListOf<Any>()


    /**
     * Each holder gets the adapter itself, so its bind code can reach items, locked and the owner
     * passed to the click listeners.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> BoundItemViewHolder(this, HistoryDateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            1 -> BoundRowViewHolder(this, MultiCardHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            // The else branch falls back to the date layout, although getItemViewType never
            // returns anything other than 0, 1 or 2.
            2 -> ChoiceViewHolder(this, EditWorkoutDayBinding.inflateRecords(LayoutInflater.from(parent.context), parent))
            else -> BoundItemViewHolder(this, HistoryDateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }


    /**
     * The branch is chosen by holder class, not by getItemViewType. The cast of items[position] in
     * each branch therefore relies on both methods agreeing for that position.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is BoundItemViewHolder) {
            val item = items[position] as HistoricExerciseModel
            // The first entry sits flush with the top and the others get 14 dp, converted to
            // pixels with the screen density. For example, density 2.75 gives 14 × 2.75 = 38.5,
            // which toInt truncates to 38 px.
            val topPadding = if (position == 0) 0 else 14

            val layoutParams = holder.binding.primary.layoutParams
            val params = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
            if (params != null) {
                val context = holder.binding.primary.context
                params.topMargin = (topPadding * context.resources.displayMetrics.density).toInt()
            }
            // Assigning the params back makes the view request a new layout, which is what applies
            // the changed margin.
            holder.binding.primary.layoutParams = params

            val currentLocale = Locale.getDefault()
            // item.date is read as milliseconds since the epoch, the unit the Date(long)
            // constructor expects.
            val date: Date = Date(item.date)
            // Portuguese locales get a day, 'de', month, 'de', year pattern and all other locales
            // get a month-first pattern. Month names follow the default locale, and a new
            // formatter is built on every bind.
            val sdf0 = if (currentLocale.language == "pt") SimpleDateFormat("d 'de' MMMM 'de' yyyy",currentLocale) else SimpleDateFormat("MMMM d, yyyy", currentLocale)
            val dateFormatted = sdf0.format(date)
            holder.binding.tertiary.text = dateFormatted

            // Tapping the secondary view hands the whole item to ExerciseMenuClickListener,
            // together with the adapter.
            holder.binding.secondary.setOnClickListener(ExerciseMenuClickListener(holder.owner, item))

        } else if (holder is BoundRowViewHolder) {
            val item = items[position] as HistoricExerciseModel
            // encodedPayload shows the item's own position field, which is separate from the
            // adapter position passed to this method.
            holder.binding.encodedPayload.text = item.position.toString()
            val rowOne = holder.binding.autoMetadata
            val dataOneOne = holder.binding.plainBytes
            val dataTwoOne = holder.binding.uptimeMillis
            val rowTwo = holder.binding.productId
            val dataOneTwo = holder.binding.eventMillis
            val dataTwoTwo = holder.binding.sequenceNum
            // data1 and data2 are pairs of a float value and a text. A first value of -1f is shown
            // as "0" instead of being formatted.
            val data = item.data1

            // Type 0 shows two value/text pairs plus the code view and hides the single pair.
            // Types 1 to 4 show only the single pair from data1. Only exerciseType values 0 to 4
            // are handled.
            when (item.exerciseType) {

                0 -> {
                    val value = if (data.first == -1f) {
                        "0"
                    } else {
                        var formatted = ServiceLocator.formatFloat(data.first, DecimalFormat("#.#"))
                        // Drop trailing zeros and a dangling decimal point
                        if (formatted.contains(".")) {
                            // A string such as "12.0" first loses the trailing zero and then the
                            // dangling point, ending as "12", while "12.5" is left unchanged. The
                            // contains(".") check stops whole numbers like "100" from losing their
                            // zeros.
                            formatted = formatted.replace(Regex("0*$"), "").replace(Regex("\\.$"), "")
                        }
                        formatted
                    }
                    // In this branch the first pair puts its value in dataTwoTwo and its text in
                    // dataOneTwo. The second pair puts its value in rowTwo and its text in
                    // dataTwoOne.
                    dataTwoTwo.text = value

                    val data1One = data.second
                    dataOneTwo.text = data1One

                    val data2 = item.data2
                    val value1Two = if (data2.first == -1f) {
                        "0"
                    } else {
                        var formatted = ServiceLocator.formatFloat(data2.first, DecimalFormat("#.#"))
                        if (formatted.contains(".")) {
                            formatted = formatted.replace(Regex("0*$"), "").replace(Regex("\\.$"), "")
                        }
                        formatted
                    }
                    rowTwo.text = value1Two

                    val value2Two = data2.second
                    dataTwoOne.text = value2Two

                    dataTwoTwo.visibility = View.VISIBLE
                    dataOneTwo.visibility = View.VISIBLE
                    rowTwo.visibility = View.VISIBLE
                    dataTwoOne.visibility = View.VISIBLE
                    // The code view belongs only to the two-pair layout, so it is shown here and
                    // hidden in the single-pair branch.
                    holder.binding.code.visibility = View.VISIBLE

                    // Both branches set the visibility of every view they touch, because a
                    // recycled holder may still carry the other branch's state.
                    dataOneOne.visibility = View.GONE
                    rowOne.visibility = View.GONE
                }

                1, 2, 3, 4 -> {
                    val value = if (data.first == -1f) {
                        "0"
                    } else {
                        var formatted = ServiceLocator.formatFloat(data.first, DecimalFormat("#.#"))
                        if (formatted.contains(".")) {
                            formatted = formatted.replace(Regex("0*$"), "").replace(Regex("\\.$"), "")
                        }
                        formatted
                    }
                    // The single pair puts its value in dataOneOne and its text in rowOne.
                    dataOneOne.text = value

                    val data1One = data.second
                    rowOne.text = data1One

                    dataTwoTwo.visibility = View.GONE
                    dataOneTwo.visibility = View.GONE
                    rowTwo.visibility = View.GONE
                    dataTwoOne.visibility = View.GONE
                    holder.binding.code.visibility = View.GONE

                    dataOneOne.visibility = View.VISIBLE
                    rowOne.visibility = View.VISIBLE
                }
            }

            val bottomLine = holder.binding.encryptedBytes
            bottomLine.visibility = View.VISIBLE

            // Hide the separator before a title or record row and after the last row
            if (holder.owner.items.size > position + 1 && ((holder.owner.items[position + 1] as HistoricExerciseModel).historicType == ChartRowType.TITLE
                        || (holder.owner.items[position + 1] as HistoricExerciseModel).historicType == ChartRowType.RECORD) || holder.owner.items.size == position + 1) {
                // INVISIBLE keeps the separator's space, so rows keep the same height whether or
                // not the line shows. For example, with historicTypes [TITLE, row, row, RECORD],
                // the row at 1 keeps its line because the next entry is a row, and the row at 2
                // hides it because the next entry is RECORD. A row at the last index hides it
                // through the size == position + 1 test. The size > position + 1 check runs before
                // the lookup, so the next entry is never read past the end.
                bottomLine.visibility = View.INVISIBLE
            } else bottomLine.visibility = View.VISIBLE

        } else if (holder is ChoiceViewHolder) {
            val item = items[position] as HistoricExerciseModel
            val exType = item.exerciseType
            // The branches index recordList directly. Type 0 binds only when the list holds one to
            // three records, and types 1, 2 and 3 need at least one record, because they read
            // recordList[0].
            val recordList = item.recordList

            when (exType) {

                0 -> {
                    // The record count decides how many of the three rows are visible, and rows
                    // beyond that count are set to GONE.
                    when (recordList.size) {

                        1 -> {
                            holder.binding.rowOne.visibility = View.VISIBLE
                            holder.binding.rowTwo.visibility = View.GONE
                            holder.binding.rowThree.visibility = View.GONE
                            holder.binding.dataOne.second.text = recordList[0].titleRecord
                            // The value is formatted to one decimal place and trimmed the same way
                            // as in the value rows. It is then combined with the record's unit
                            // through the set_mine_value_measurement string.
                            val value = holder.binding.root.context.getString(
                                R.string.set_mine_value_measurement, if (ServiceLocator.formatFloat(recordList[0].dataRecord, DecimalFormat("#.#")).contains(".")) {
                                    ServiceLocator.formatFloat(recordList[0].dataRecord,  DecimalFormat("#.#")).replace(Regex("0*$"),
                                        "").replace(Regex("\\.$"), "")
                                } else {
                                    ServiceLocator.formatFloat(recordList[0].dataRecord,  DecimalFormat("#.#"))
                                }, recordList[0].recordUnit
                            )

                            holder.binding.dataOne.third.text = value

                            // When locked, each cell shows its value text and hides its first
                            // view. When unlocked, the value is hidden and the first view is shown
                            // with a DialogClickListener2, so the formatted value is visible only
                            // in the locked state.
                            if (holder.owner.locked) {
                                holder.binding.dataOne.first.visibility = View.GONE
                                holder.binding.dataOne.third.visibility = View.VISIBLE
                            } else {
                                holder.binding.dataOne.first.visibility = View.VISIBLE
                                holder.binding.dataOne.third.visibility = View.GONE
                                // The integers passed to DialogClickListener2 are distinct across
                                // every branch of this method. They are 1 for one record; 2 and 3
                                // for two; 4, 5 and 6 for three; 8 and 9 for type 3; and 0 and 7
                                // for types 1 and 2.
                                holder.binding.dataOne.first.setOnClickListener(DialogClickListener2(holder.owner, 1))
                            }

                            // Row taps carry the item and an index that differs by layout: 0 for
                            // one record, 1 and 2 for two records, and 3 to 5 for three.
                            holder.binding.dataOne.owner.setOnClickListener(ExerciseMenuClickListener(item, holder.owner, 0))
                        }

                        2 -> {
                            holder.binding.rowOne.visibility = View.VISIBLE
                            holder.binding.rowTwo.visibility = View.VISIBLE
                            holder.binding.rowThree.visibility = View.GONE
                            holder.binding.dataOne.second.text = recordList[0].titleRecord
                            // The two- and three-record layouts format values with
                            // formatFloatTrimmed instead of the inline trimming used for one
                            // record.
                            holder.binding.dataOne.third.text = holder.binding.root.context.getString(
                                R.string.set_mine_value_measurement, recordList[0].dataRecord.formatFloatTrimmed(), recordList[0].recordUnit
                            )
                            holder.binding.dataTwo.second.text = recordList[1].titleRecord
                            holder.binding.dataTwo.third.text = holder.binding.root.context.getString(
                                R.string.set_mine_value_measurement, recordList[1].dataRecord.formatFloatTrimmed(), recordList[1].recordUnit
                            )

                            if (holder.owner.locked) {
                                holder.binding.dataOne.first.visibility = View.GONE
                                holder.binding.dataOne.third.visibility = View.VISIBLE
                                holder.binding.dataTwo.first.visibility = View.GONE
                                holder.binding.dataTwo.third.visibility = View.VISIBLE
                            } else {
                                holder.binding.dataOne.first.visibility = View.VISIBLE
                                holder.binding.dataOne.third.visibility = View.GONE
                                holder.binding.dataOne.first.setOnClickListener(DialogClickListener2(holder.owner, 2))
                                holder.binding.dataTwo.first.visibility = View.VISIBLE
                                holder.binding.dataTwo.third.visibility = View.GONE
                                holder.binding.dataTwo.first.setOnClickListener(DialogClickListener2(holder.owner, 3))
                            }

                            holder.binding.dataOne.owner.setOnClickListener(ExerciseMenuClickListener(item, holder.owner, 1))
                            holder.binding.dataTwo.owner.setOnClickListener(ExerciseMenuClickListener(item, holder.owner, 2))

                        }

                        // Three records fill all three rows in list order: recordList[0] goes to
                        // dataOne, [1] to dataTwo and [2] to dataThree.
                        3 -> {
                            holder.binding.rowOne.visibility = View.VISIBLE
                            holder.binding.rowTwo.visibility = View.VISIBLE
                            holder.binding.rowThree.visibility = View.VISIBLE
                            holder.binding.dataOne.second.text = recordList[0].titleRecord
                            holder.binding.dataOne.third.text = holder.binding.root.context.getString(
                                R.string.set_mine_value_measurement, recordList[0].dataRecord.formatFloatTrimmed(), recordList[0].recordUnit
                            )
                            holder.binding.dataTwo.second.text = recordList[1].titleRecord
                            holder.binding.dataTwo.third.text = holder.binding.root.context.getString(
                                R.string.set_mine_value_measurement, recordList[1].dataRecord.formatFloatTrimmed(), recordList[1].recordUnit
                            )
                            holder.binding.dataThree.second.text = recordList[2].titleRecord
                            holder.binding.dataThree.third.text = holder.binding.root.context.getString(
                                R.string.set_mine_value_measurement, recordList[2].dataRecord.formatFloatTrimmed(), recordList[2].recordUnit
                            )

                            if (holder.owner.locked) {
                                holder.binding.dataOne.first.visibility = View.GONE
                                holder.binding.dataOne.third.visibility = View.VISIBLE
                                holder.binding.dataTwo.first.visibility = View.GONE
                                holder.binding.dataTwo.third.visibility = View.VISIBLE
                                holder.binding.dataThree.first.visibility = View.GONE
                                holder.binding.dataThree.third.visibility = View.VISIBLE
                            } else {
                                holder.binding.dataOne.first.visibility = View.VISIBLE
                                holder.binding.dataOne.third.visibility = View.GONE
                                holder.binding.dataOne.first.setOnClickListener(DialogClickListener2(holder.owner, 4))
                                holder.binding.dataTwo.first.visibility = View.VISIBLE
                                holder.binding.dataTwo.third.visibility = View.GONE
                                holder.binding.dataTwo.first.setOnClickListener(DialogClickListener2(holder.owner, 5))
                                holder.binding.dataThree.first.visibility = View.VISIBLE
                                holder.binding.dataThree.third.visibility = View.GONE
                                holder.binding.dataThree.first.setOnClickListener(DialogClickListener2(holder.owner, 6))
                            }

                            holder.binding.dataOne.owner.setOnClickListener(ExerciseMenuClickListener(item, holder.owner, 3))
                            holder.binding.dataTwo.owner.setOnClickListener(ExerciseMenuClickListener(item, holder.owner, 4))
                            holder.binding.dataThree.owner.setOnClickListener(ExerciseMenuClickListener(item, holder.owner, 5))

                        }
                    }
                }

                // Type 3 shows a single row labelled with the time string, using the first
                // record's own unit. Unlike type 0, both the first view and the row itself use
                // DialogClickListener2.
                3 -> {
                    holder.binding.rowOne.visibility = View.VISIBLE
                    holder.binding.rowTwo.visibility = View.GONE
                    holder.binding.rowThree.visibility = View.GONE
                    holder.binding.dataOne.second.text = holder.binding.root.context.getString(R.string.time)
                    holder.binding.dataOne.third.text = holder.binding.root.context.getString(
                        R.string.set_mine_value_measurement, if (ServiceLocator.formatFloat(recordList[0].dataRecord, DecimalFormat("#.#")).contains(".")) {
                            ServiceLocator.formatFloat(recordList[0].dataRecord,  DecimalFormat("#.#")).replace(Regex("0*$"),
                                "").replace(Regex("\\.$"), "")
                        } else {
                            ServiceLocator.formatFloat(recordList[0].dataRecord,  DecimalFormat("#.#"))
                        }, recordList[0].recordUnit
                    )

                    if (holder.owner.locked) {
                        holder.binding.dataOne.first.visibility = View.GONE
                        holder.binding.dataOne.third.visibility = View.VISIBLE
                    } else {
                        holder.binding.dataOne.first.visibility = View.VISIBLE
                        holder.binding.dataOne.third.visibility = View.GONE
                        holder.binding.dataOne.first.setOnClickListener(DialogClickListener2(holder.owner, 8))
                    }

                    // The row tap is wired whether or not the adapter is locked. The first view's
                    // listener is set only in the unlocked branch, where that view is visible.
                    holder.binding.dataOne.owner.setOnClickListener(DialogClickListener2(holder.owner, 9))
                }

                // Types 1 and 2 show a single row labelled with the distance string. The unit
                // comes from the measurement3 string, so recordUnit is not used here.
                1, 2 -> {
                    holder.binding.rowOne.visibility = View.VISIBLE
                    holder.binding.rowTwo.visibility = View.GONE
                    holder.binding.rowThree.visibility = View.GONE
                    holder.binding.dataOne.second.text = holder.binding.root.context.getString(R.string.distance)
                    holder.binding.dataOne.third.text = holder.binding.root.context.getString(
                        R.string.set_mine_value_measurement, if (ServiceLocator.formatFloat(recordList[0].dataRecord, DecimalFormat("#.#")).contains(".")) {
                            ServiceLocator.formatFloat(recordList[0].dataRecord,  DecimalFormat("#.#")).replace(Regex("0*$"),
                                "").replace(Regex("\\.$"), "")
                        } else {
                            ServiceLocator.formatFloat(recordList[0].dataRecord,  DecimalFormat("#.#"))
                        }, holder.binding.root.context.getString(R.string.measurement3)
                    )

                    if (holder.owner.locked) {
                        holder.binding.dataOne.first.visibility = View.GONE
                        holder.binding.dataOne.third.visibility = View.VISIBLE
                    } else {
                        holder.binding.dataOne.first.visibility = View.VISIBLE
                        holder.binding.dataOne.third.visibility = View.GONE
                        holder.binding.dataOne.first.setOnClickListener(DialogClickListener2(holder.owner, 0))
                    }

                    holder.binding.dataOne.owner.setOnClickListener(DialogClickListener2(holder.owner, 7))
                }
            }
        }
    }

    /**
     * Every entry counts, headers and records included, because each one becomes its own row.
     */
    override fun getItemCount(): Int = items.size

    // View type follows the row type's position in its enum: 0 and 1 map directly, everything else is 2
    override fun getItemViewType(position: Int): Int {
        // Ordinals follow the declaration order of ChartRowType, so reordering its constants
        // changes which layout each entry gets. The returned numbers must also stay in step with
        // the cases in onCreateViewHolder.
        return when ((items[position] as HistoricExerciseModel).historicType.ordinal) {
            0 -> 0
            1 -> 1
            else -> 2
        }
    }

}
