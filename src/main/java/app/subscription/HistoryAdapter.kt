/*
 * Feeds a RecyclerView from one list in one of two modes fixed by the constructor, and every
 * callback branches on that mode. In mode 0, onCreateViewHolder requires each child view of a plan
 * row and wraps them in a LayoutBinding held by PlanViewHolder. onBindViewHolder then fills that
 * binding from a PlanModel, reading the adapter's compact flag and context back through the
 * holder. In mode 1, getItemViewType ranks each finished exercise by id against the list's first
 * and last entries, and onCreateViewHolder picks one of four layouts from that type.
 * onBindViewHolder fills a WorkoutViewHolder from the exercise's series. Changes made to items
 * appear only after refresh or refreshItems notifies the view.
 */
package app.subscription

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutBinding
import app.ui.actions.ScreenEventHandler
import app.ui.adapters.MultiClickListener
import app.workout.support.WorkoutHelpers
import app.workout.ui.FinishedExerciseAction
import app.workout.ui.WorkoutViewHolder
import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.a_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie

/**
 * Mode 0 lists subscription plans, mode 1 lists finished exercises.
 * In mode 0 [context] is the Context and [onSignatureClick] the click handler;
 * in mode 1 [context] is the exercise action and [onSignatureClick] the ContextWrapper.
 */
class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mode 0 starts with its own empty items list, so plan rows appear only once entries are added
     * to items and the adapter is notified; here compact comes from the caller.
     */
    constructor(context: Context, compact: Boolean, onSignatureClick: ScreenEventHandler) : super() {
        this.mode = 0
        this.context = context
        this.compact = compact
        this.onSignatureClick = onSignatureClick
        this.items = ArrayList()
    }

    /** Redraws count rows from start after the list behind them changed. */
    fun refreshItems(start: Int, count: Int) = notifyItemRangeChanged(start, count)
    /** Redraws every row after the list was emptied or reloaded (ExerciseDetailsActivity). */
    fun refresh() = notifyDataSetChanged()
    /** The screen's observer of this list (ExerciseDetailsActivity: lifecycle.LifecycleCallback kind 1). */
    fun setCallback(callback: RecyclerView.AdapterDataObserver) = registerAdapterDataObserver(callback)

    /** The exercise statistics screen hands over its finished-exercise list, kept as given too. */
    @Suppress("UNCHECKED_CAST")
    constructor(contextWrapper: ContextWrapper, items: MutableList<*>, action: FinishedExerciseAction) :
        this(contextWrapper, items as ArrayList<Any?>, action)

    /**
     * In mode 1, items is the caller's list itself, with no copy made. compact is read from the
     * Remote Config flag once, so a later change to that flag does not affect an adapter that
     * already exists.
     */
    constructor(contextWrapper: ContextWrapper, items: ArrayList<Any?>, action: FinishedExerciseAction) : super() {
        this.mode = 1
        this.compact = FirebaseRemoteConfig.getInstance().getBoolean("show_compact_exercise_info")
        this.onSignatureClick = contextWrapper
        this.items = items
        this.context = action
    }


    /**
     * Set once by the constructor to 0 or 1. onCreateViewHolder, getItemCount and onBindViewHolder
     * treat anything but 0 as the exercise path, while getItemViewType tests for 1.
     */
    val mode: Int
    /**
     * Typed Any because the two constructors store different kinds of object here. Each reader
     * casts it back (to Context when binding plans), and that cast assumes the matching mode.
     */
    val context: Any
    val compact: Boolean
    /**
     * Also typed Any for the same reason; in mode 1, onBindViewHolder casts it to ContextWrapper
     * to format the series text.
     */
    val onSignatureClick: Any


    /**
     * Holds PlanModel entries in mode 0 and FinishedExercise entries in mode 1, and binding casts
     * each entry to that type.
     */
    val items: ArrayList<Any?>

    /** In mode 1 the finished-exercise action, which that constructor keeps in context. */
    val exerciseAction: Any get() = context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            // missingId is moved to the next ID before each lookup, so the first lookup that
            // returns null falls through to the throw. The message then names that child; for
            // example, if both cards are found but the first image view is not, it reports the
            // third ID.
            0 -> {
                val view = a_2.f(parent, 2131559028, parent, false)
                var missingId = 2131362123
                val primaryCard = e_2.o(view, 2131362123) as MaterialCardView?
                if (primaryCard != null) {
                    missingId = 2131362127
                    val secondaryCard = e_2.o(view, 2131362127) as MaterialCardView?
                    if (secondaryCard != null) {
                        missingId = 2131362970
                        // The two image views are only checked for presence and are not passed to
                        // LayoutBinding.
                        if ((e_2.o(view, 2131362970) as AppCompatImageView?) != null) {
                            missingId = 2131362971
                            if ((e_2.o(view, 2131362971) as AppCompatImageView?) != null) {
                                missingId = 2131363989
                                val firstText = e_2.o(view, 2131363989) as MaterialTextView?
                                if (firstText != null) {
                                    missingId = 2131364167
                                    val secondText = e_2.o(view, 2131364167) as MaterialTextView?
                                    if (secondText != null) {
                                        missingId = 2131364205
                                        val thirdText = e_2.o(view, 2131364205) as MaterialTextView?
                                        if (thirdText != null) {
                                            val layout = view as ConstraintLayout
                                            val bindingXml = LayoutBinding(layout, primaryCard, secondaryCard, firstText, secondText, thirdText)
                                            // The holder keeps this adapter, so binding can read
                                            // compact and context through it.
                                            return PlanViewHolder(this, bindingXml)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // View types 1, 2 and 3 from getItemViewType each get their own layout. Type 0 and
                // any other value use the remaining layout, and all four are wrapped in
                // WorkoutViewHolder.
                val holder: WorkoutViewHolder
                if (viewType != 1) {
                    if (viewType != 2) {
                        if (viewType != 3) {
                            val view = a_2.f(parent, 2131558986, parent, false)
                            holder = WorkoutViewHolder(view)
                        } else {
                            val view = a_2.f(parent, 2131558987, parent, false)
                            holder = WorkoutViewHolder(view)
                        }
                    } else {
                        val view = a_2.f(parent, 2131558984, parent, false)
                        holder = WorkoutViewHolder(view)
                    }
                } else {
                    val view = a_2.f(parent, 2131558983, parent, false)
                    holder = WorkoutViewHolder(view)
                }
                return holder
            }
        }
    }

    override fun getItemCount() = when (mode) {
        0 -> items.size
        else -> items.size
    }

    /**
     * Mode 0 keeps the default type. In mode 1 a single entry is type 1. Otherwise an entry whose
     * id equals the last entry's id is 2, one equal to the first entry's id is 3, and the rest are
     * 0. With ids 5, 6, 7, position 0 gives 3, position 1 gives 0 and position 2 gives 2. The
     * last-id test runs first, so an entry matching both ids gets 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            1 -> {
                val items = this.items
                val lastId = (items[items.size - 1] as FinishedExercise).id
                val firstId = (items[0] as FinishedExercise).id
                if (items.size != 1) {
                    if ((items[position] as FinishedExercise).id.equals(lastId)) 2
                    else if ((items[position] as FinishedExercise).id.equals(firstId)) 3 else 0
                } else 1
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val items = this.items
        when (mode) {
            0 -> {
                // Mode 0 expects a PlanViewHolder and PlanModel entries; other types fail at these
                // casts.
                val planHolder = holder as PlanViewHolder
                val item = items[position] as PlanModel

                // A non-empty plan number is formatted into the tertiary text; otherwise that text
                // is cleared, so a recycled row does not keep another plan's number.
                val hasPlan = item.planNumber != ""
                val adapter = planHolder.adapter

                with(planHolder.binding){

                    if (hasPlan) {
                        (tertiaryView as MaterialTextView).text = (adapter.context as Context).getString(2132022420, item.planNumber)
                    } else {
                        (tertiaryView as MaterialTextView).text = ""
                    }

                    // Compact rows show a fixed string instead of the plan name, clear the expiry
                    // text and hide the primary card. The secondary card gets its click listener
                    // only in the full branch.
                    if(adapter.compact){
                        (quaternaryView as MaterialTextView).text =  (rootView as ConstraintLayout).context.getString(2132020716)
                        (auxView as MaterialTextView).text = ""
                        (primaryView as MaterialCardView).visibility = View.GONE
                    }else{
                        (quaternaryView as MaterialTextView).text = item.planName
                        val timestamp = item.timestampMillis
                        val expiryText: TextView = auxView as MaterialTextView
                        // Only a positive timestamp is formatted into the expiry text. Zero or a
                        // negative value clears the text and makes the primary card visible.
                        if (timestamp > 0L) {
                            expiryText.text = (adapter.context as Context).getString(
                                2132023471,
                                e_2.m(timestamp)
                            )
                        } else {
                            expiryText.text = ""
                            (primaryView as MaterialCardView).visibility = View.VISIBLE
                        }

                        (secondaryView as MaterialCardView).setOnClickListener(
                            MultiClickListener(7, adapter, item)
                        )
                    }
                }
            }
            else -> {
                // Mode 1 expects a WorkoutViewHolder and FinishedExercise entries.
                val exerciseHolder = holder as WorkoutViewHolder
                // Items are shown newest first.
                val exercise = items[items.size - 1 - position] as FinishedExercise
                val date = e_2.g(exercise.date)
                exerciseHolder.dateText.text = date
                val typeSeries = exercise.type_series
                // The branches below index into this list, which is built from the exercise's
                // list_series field.
                val listSeries: ArrayList<WorkoutExerciseSerie> = WorkoutExerciseSerie.getListSeries(exercise.list_series)
                val compact = this.compact
                // In mode 1, onSignatureClick holds the ContextWrapper used to format all strings
                // in this branch.
                val hostContext: Context = onSignatureClick as ContextWrapper
                val moreSeriesRow: View = exerciseHolder.moreSeriesRow
                val secondSerieRow: View = exerciseHolder.secondSerieRow
                val firstLabelA: TextView = exerciseHolder.firstLabelA
                // Compact rows put the whole series summary in the first label and hide the second
                // row and the overflow row.
                if (compact) {
                    firstLabelA.text = WorkoutHelpers.buildSeriesSummary(listSeries, typeSeries, hostContext)
                    secondSerieRow.visibility = View.GONE
                    moreSeriesRow.visibility = View.GONE
                } else {
                    // With more than two series, only the first two are drawn and the overflow row
                    // reports the rest; for example, 5 series gives a hiddenCount of 3.
                    if (listSeries.size > 2) {
                        val hiddenCount = listSeries.size - 2
                        moreSeriesRow.visibility = View.VISIBLE
                        val moreText = hostContext.getString(2132020918, hiddenCount)
                        exerciseHolder.moreSeriesText.text = moreText
                    } else {
                        // INVISIBLE keeps the second row's space, and the size checks below make
                        // the row visible again when there are exactly two series.
                        secondSerieRow.visibility = View.INVISIBLE
                        moreSeriesRow.visibility = View.GONE
                    }
                    val size = listSeries.size
                    val firstLabelB: TextView = exerciseHolder.firstLabelB
                    // One series fills only the first row, two fill both rows, and three or more
                    // fill both rows and keep the overflow row visible. An empty series list
                    // reaches the index-1 reads and throws IndexOutOfBoundsException, so each
                    // finished exercise needs at least one series.
                    if (size != 1) {
                        val secondLabelB: TextView = exerciseHolder.secondLabelB
                        val secondLabelA: TextView = exerciseHolder.secondLabelA
                        if (size != 2) {
                            secondLabelA.text = listSeries[1].getFormattedLabelA(typeSeries, hostContext)
                            secondLabelB.text = listSeries[1].getFormattedLabelB(typeSeries, hostContext)
                            firstLabelA.text = listSeries[0].getFormattedLabelA(typeSeries, hostContext)
                            firstLabelB.text = listSeries[0].getFormattedLabelB(typeSeries, hostContext)
                            secondSerieRow.visibility = View.VISIBLE
                            moreSeriesRow.visibility = View.VISIBLE
                        } else {
                            secondLabelA.text = listSeries[1].getFormattedLabelA(typeSeries, hostContext)
                            secondLabelB.text = listSeries[1].getFormattedLabelB(typeSeries, hostContext)
                            secondSerieRow.visibility = View.VISIBLE
                            firstLabelA.text = listSeries[0].getFormattedLabelA(typeSeries, hostContext)
                            firstLabelB.text = listSeries[0].getFormattedLabelB(typeSeries, hostContext)
                        }
                    } else {
                        firstLabelA.text = listSeries[0].getFormattedLabelA(typeSeries, hostContext)
                        firstLabelB.text = listSeries[0].getFormattedLabelB(typeSeries, hostContext)
                    }
                }
                // The click carries the same exercise that was drawn, taken through the reversed
                // index, so it matches the row shown.
                exerciseHolder.itemContainer.setOnClickListener(MultiClickListener(22, this, exercise))
            }
        }
    }

}
