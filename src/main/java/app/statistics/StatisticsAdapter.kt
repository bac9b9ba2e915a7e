/*
 * Binds four unrelated RecyclerView lists, picked by the constructor's kind number: statistics
 * cards with line charts (0), the muscle fatigue list with header rows (1), selectable tag cards
 * (2) and tag cards with images (3). Each kind stores its data and callbacks in the same four
 * untyped fields, so every method first switches on viewType and casts those fields to what that
 * kind's constructor put there. onCreateViewHolder, getItemCount, getItemViewType and
 * onBindViewHolder must agree on that layout; a field holding the wrong type fails with a
 * ClassCastException when the cast runs. Statistics cards also read premium flags and remote
 * config to lock, blur or hide values, and draw charts through the shared setupChart.
 */
package app.statistics

import app.ui.adapters.MultiClickListener
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.billing2.AppHelpers
import app.binding.HomeViewBinding
import blur.BlurClickAction
import callbacks.ItemCallback
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MuscleFatigue
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.activitiesFragment.ui.fragment.MuscleFatigueActivity
import databinding.ItemTagTitleBinding
import databinding.ItemTagTitleImageBinding
import app.workout.exercises.WorkoutItemClickListener
import fatigue.FooterViewHolder
import fatigue.HeaderViewHolder
import fatigue.MuscleFatigueViewHolder
import app.helpers.AppUtils
import app.exercise.ClickHandler
import app.billing2.AppHelpers as PrefsUtils
import app.task.DispatchingFunction
import app.task.FocusActionFunction
import utils.DisplayUtils
import app.workout.ui3.ClickListenerDispatcher
import app.workout.ui3.ExploreViewHolder
import app.workout.ui3.TagTitleImageModel
import app.workout.ui3.TagTitleKey
import app.workout.ui3.WorkoutDayHolder
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

/**
 * viewType is the adapter's kind, fixed at construction; it is separate from the per-row view type
 * that RecyclerView passes to onCreateViewHolder, which only kind 1 uses.
 */
class StatisticsAdapter constructor(val viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Kind 0: the StatisticsModel list; kind 1: MuscleFatigue records looked up by muscle id; kind
     * 2: the TagTitleKey list; kind 3: the chosen tag, null until one is stored.
     */
    var items: Serializable? = null
    /**
     * Kind 0: the PeriodType that picks the period label; kind 2: the row click lambda; kind 3:
     * the List<TagTitleImageModel> shown as rows.
     */
    var period: Any? = null
    /**
     * Kind 0: the item DispatchingFunction; kind 1: the MuscleFatigueActivity used for strings and
     * colours; kind 2: the multi-selection list of tags; kind 3: the click callback.
     */
    var listener: Any? = null

    /**
     * The row click of the tag lists, as MultiClickListener calls it: kind 2 keeps it in period (its
     * listener is the multi-selection), kind 3 in listener.
     */
    val onItemClick: Any? get() = if (viewType == 2) period else listener
    /**
     * Kind 0: the blur FocusActionFunction; kind 1: the row list mixing String headers and
     * MuscleFatigue rows; kind 2: the single chosen tag; kind 3: the selection callback.
     */
    var selection: Any? = null

    /** Kind 1: the muscle fatigue screen, kept in listener, that opens the edit dialog. */
    val periodOrList: FragmentActivity? get() = listener as FragmentActivity?

    /** Kind 3: the tag of the chosen row, kept in items. */
    var selectedTag: Serializable?
        get() = items
        set(value) { items = value }

    /** The onboarding tag lists redraw every row after their selection changes. */
    fun notifyTagsChanged() = notifyDataSetChanged()

    /**
     * Redraws all rows; the adapter tracks no diffs, so callers use this after changing any of the
     * fields in place.
     */
    fun refresh() = notifyDataSetChanged()

    // Muscle fatigue list, its fields are set by the caller
    constructor() : this(1)

    // Statistics cards
    constructor(
        periodDays: PeriodType,
        itemClicked: DispatchingFunction,
        blurClicked: FocusActionFunction
    ) : this(0) {
        this.period = periodDays
        this.listener = itemClicked
        this.selection = blurClicked
        // Starts empty and getItemCount reads this list, so no card shows until the caller fills
        // it and refreshes.
        this.items = ArrayList<StatisticsModel>()
    }

    // Tags
    constructor(
        arrayList: ArrayList<TagTitleKey>,
        onItenClick: (TagTitleKey) -> Any?
    ) : this(2) {
        this.items = arrayList
        this.period = onItenClick
        // Begins with no multi-selected tags; row binding checks each row's tag for membership in
        // this list.
        this.listener = ArrayList<String>()
        this.selection = ""
    }

    // Tags with images
    constructor(
        arrayList: List<TagTitleImageModel>,
        onItemClick: ItemCallback,
        onItemSelected: ItemCallback
    ) : this(3) {
        // Kind 3 leaves items null, so no row counts as selected until a tag is stored there.
        this.period = arrayList
        this.listener = onItemClick
        this.selection = onItemSelected
    }

    /**
     * Switches on the adapter's kind, not on the parameter; only kind 1 then looks at the per-row
     * type that getItemViewType returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (this.viewType) {
        0 -> {
            val bin = HomeViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ChartItemHolder(this, bin)
        }
        // Row types come from getItemViewType: 1 for a String header, 2 for a MuscleFatigue; any
        // other type falls to the else branch and still gets a fatigue holder.
        1 -> when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558973, parent, false)
                // The header's textView is looked up once here, so each later bind of a recycled
                // holder only sets its text.
                HeaderViewHolder(view).also { it.textView = view.findViewById(2131364386) }
            }
            2 -> MuscleFatigueViewHolder(
                LayoutInflater.from(parent.context).inflate(2131558972, parent, false)
            )
            3 -> FooterViewHolder(
                LayoutInflater.from(parent.context).inflate(2131558974, parent, false)
            )
            else -> MuscleFatigueViewHolder(
                LayoutInflater.from(parent.context).inflate(2131558972, parent, false)
            )
        }
        2 -> ExploreViewHolder(
            this,
            ItemTagTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
        else -> WorkoutDayHolder(
            this,
            ItemTagTitleImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val vh = holder as ChartItemHolder
                // Rows are read by position from items, which kind 0's constructor made a
                // StatisticsModel list.
                val mItem = (items as ArrayList<StatisticsModel>)[position]
                with(vh.binding) {
                    // Title and value format are chosen by the ordinal of the row's StatisticKind,
                    // so reordering that enum changes which label and format each card gets.
                    when (mItem.type.ordinal) {
                        0 -> tvInfoTitle.setText(2132017606)
                        1 -> tvInfoTitle.setText(2132017592)
                        2 -> tvInfoTitle.setText(2132017594)
                        3 -> tvInfoTitle.setText(2132017589)
                    }
                    when (mItem.type.ordinal) {
                        // Counts are shown truncated to whole numbers, so 12.9 shows as 12.
                        1, 2, 3 -> textViewInfo.text = mItem.value.toInt().toString()
                        0 -> {
                            // time is a duration in milliseconds read through a UTC calendar, so
                            // no local offset is added, and hours include 24 for each day past the
                            // first. For example 90061000 ms is day 2 at 01:01:01, shown as
                            // 25:01:01.
                            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                            calendar.timeInMillis = mItem.time.toLong()
                            var minute = calendar.get(Calendar.MINUTE).toString()
                            var second = calendar.get(Calendar.SECOND).toString()

                            // Minutes and seconds are padded to two digits while hours are not, so
                            // 3 h 5 min 7 s reads 3:05:07.
                            if (calendar.get(Calendar.MINUTE) < 10) {
                                minute = "0" + calendar.get(Calendar.MINUTE)
                            }
                            if (calendar.get(Calendar.SECOND) < 10) {
                                second = "0" + calendar.get(Calendar.SECOND)
                            }
                            textViewInfo.text = (calendar.get(
                                Calendar.HOUR_OF_DAY
                            ) + 24 * (calendar.get(Calendar.DAY_OF_YEAR) - 1)).toString() + ":" + minute + ":" + second
                        }
                        else -> textViewInfo.text = mItem.value.toString()
                    }
                    // Reset on every bind because holders are recycled and the previous card may
                    // have shown its unit.
                    textViewInfoUnit.visibility = View.GONE
                    // Show unit for calories and workout time
                    if (mItem.type == StatisticKind.CALORIES || mItem.type == StatisticKind.WORKOUT_TIME) {
                        textViewInfoUnit.visibility = View.VISIBLE
                        textViewInfoUnit.text = mItem.unit
                    }

                    // The holder was built with this adapter in onCreateViewHolder, so the period
                    // comes from this same adapter.
                    val adapter = vh.adapter
                    // The period label depends only on the adapter's PeriodType ordinal, so every
                    // card shows the same one.
                    when ((adapter.period as PeriodType).ordinal) {
                        0 -> tvInfoDay.setText(2132017598)
                        1 -> tvInfoDay.setText(2132017596)
                        2 -> tvInfoDay.setText(2132017597)
                        3 -> tvInfoDay.setText(2132017599)
                    }

                    // The chart is made visible by default and hidden below when there is nothing
                    // to draw; setupChart can still hide it again.
                    tvNoChart.visibility = View.GONE
                    lineChart.visibility = View.VISIBLE

                    // Workout time cards test the time field and the others test value; a null or
                    // empty chart also shows the no-chart text, which keeps setupChart from
                    // receiving an empty list.
                    if (mItem.type == StatisticKind.WORKOUT_TIME) {
                        // Check if there is workout time
                        if (mItem.time <= 0f || mItem.chart.isNullOrEmpty()) {
                            tvNoChart.visibility = View.VISIBLE
                            lineChart.visibility = View.GONE
                        }
                        else setupChart(adapter, lineChart, vh.binding.root.context, mItem.chart!!, mItem.type)
                    } else {
                        // Check if there is a value
                        if (mItem.value <= 0f || mItem.chart.isNullOrEmpty()) {
                            tvNoChart.visibility = View.VISIBLE
                            lineChart.visibility = View.GONE
                        }
                        else setupChart(adapter, lineChart, vh.binding.root.context, mItem.chart!!, mItem.type)
                    }

                    val context = vh.binding.root.context
                    val prefs = context.getSharedPreferences(context.packageName, 0)
                    // The user counts as premium when the stored activation time is still in the
                    // future or either stored pro flag is true; with nothing stored the -1 default
                    // makes the time test fail.
                    val activation_date = PrefsUtils.readLong(context, 0, "data_codigo_ativacao", -1L)
                    val isUserPremium =
                        Calendar.getInstance().timeInMillis < activation_date || prefs.getBoolean(
                            "isLifetimePro",
                            false
                        ) || prefs.getBoolean("isPRO", false)

                    if (!isUserPremium) {
                        // With the DEFAULT block setting non-premium cards are locked: old pro
                        // users under V1 see only the lock, calories and workout time stay visible
                        // without a lock, and every other kind hides its value and chart behind
                        // the lock.
                        if (FirebaseRemoteConfig.getInstance()
                                .getString("activity_screen_block") == "DEFAULT"
                        ) {
                            if (FirebaseRemoteConfig.getInstance()
                                    .getString("old_premium_activities_block_version") == "V1" && AppHelpers.isOldProUser(vh.binding.root.context)
                            ) {
                                textViewInfo.visibility = View.GONE
                                textViewInfoUnit.visibility = View.GONE
                                imageViewLock.visibility = View.VISIBLE
                            } else if (mItem.type == StatisticKind.WORKOUT_TIME || mItem.type == StatisticKind.CALORIES) {
                                imageViewLock.visibility = View.GONE
                            } else {
                                imageViewLock.visibility = View.VISIBLE
                                tvNoChart.visibility = View.GONE
                                textViewInfo.visibility = View.GONE
                                textViewInfoUnit.visibility = View.GONE
                                lineChart.visibility = View.GONE
                            }
                        }
                        // start blurred experience
                        else if (mItem.value != 0f && mItem.chart?.isEmpty() != true &&
                            (mItem.type != StatisticKind.WORKOUT_TIME || !(mItem.time <= 0f))
                        ) {
                            // Reached when the block setting is anything but DEFAULT and the card
                            // has data: a non-zero value, a chart that is not empty, and for
                            // workout time a positive time. A null chart passes that test.
                            var composeView: ComposeView? = null
                            // Looks for an earlier ComposeView so that a recycled holder does not
                            // stack a second blur view on each bind.
                            for (i in 0 until constraintPaiBlur.childCount) {
                                val view = constraintPaiBlur.getChildAt(i)
                                if (view is ComposeView) {
                                    composeView = view
                                    break
                                }
                            }
                            if (composeView == null) {
                                // The info view is taken out and handed to createComposeView
                                // before the returned view is added in its place.
                                constraintPaiBlur.removeView(constraintBlurInfo)

                                constraintPaiBlur.addView(
                                    AppUtils.createComposeView(
                                        vh.binding.root.context,
                                        constraintBlurInfo,
                                        7,
                                        false,
                                        BlurClickAction(vh.adapter, 26)
                                    )
                                )
                            }
                        }
                    } else {
                        // Premium users never see the lock; the other views keep whatever
                        // visibility the earlier steps gave them.
                        imageViewLock.visibility = View.GONE
                    }
                }
                // Set after all binding, with the holder, adapter and this row's model.
                vh.binding.cont.setOnClickListener(ClickHandler(vh, vh.adapter, mItem, 3))
            }
            1 -> {
                // Kind 1 rows come from selection, which holds header strings and MuscleFatigue
                // records in display order.
                val s = (selection as ArrayList<*>)[position]
                when (holder.itemViewType) {
                    1 -> (holder as HeaderViewHolder).textView.text = s as String
                    2 -> {
                        val fatigueHolder = holder as MuscleFatigueViewHolder
                        val model = s as MuscleFatigue
                        // This local shadows the row position: from here on position is the muscle
                        // id, used both for the name lookup and to index items, so items must hold
                        // a MuscleFatigue at every id that appears.
                        val position: Int = model.id_tag_app_muscle
                        val activityMuscle = listener as MuscleFatigueActivity


                        // Ids 0 to 16 map to muscle name strings; any other id shows the literal
                        // text error.
                        val exerciseTypeString = when (position) {
                            0 -> activityMuscle.getString(2132017182)
                            1 -> activityMuscle.getString(2132017185)
                            2 -> activityMuscle.getString(2132017162)
                            3 -> activityMuscle.getString(2132017158)
                            4 -> activityMuscle.getString(2132017154)
                            5 -> activityMuscle.getString(2132017181)
                            6 -> activityMuscle.getString(2132017189)
                            7 -> activityMuscle.getString(2132017156)
                            8 -> activityMuscle.getString(2132017155)
                            9 -> activityMuscle.getString(2132017198)
                            10 -> activityMuscle.getString(2132017201)
                            11 -> activityMuscle.getString(2132017167)
                            12 -> activityMuscle.getString(2132017177)
                            13 -> activityMuscle.getString(2132017170)
                            14 -> activityMuscle.getString(2132017172)
                            15 -> activityMuscle.getString(2132017183)
                            16 -> activityMuscle.getString(2132017163)
                            else -> "error"
                        }
                        fatigueHolder.textName.text = exerciseTypeString

                        // The level is read from items at the muscle id, not from the row model,
                        // then truncated and raised to at least 1 so a rested muscle still shows
                        // some bar; 0.6 becomes 1 and 37.9 becomes 37.
                        var fatiguePercent =
                            ((items as ArrayList<*>)[position] as MuscleFatigue).level_fatigue.toInt()
                        if (fatiguePercent < 1) fatiguePercent = 1
                        fatigueHolder.progressBar.setProgress(fatiguePercent.toFloat())
                        fatigueHolder.progressBar.setProgressColor(activityMuscle.resources.getColor(2131101039))

                        // Card and bar background colours come from four bands tested from the
                        // top: 70 and above, 40 up to 70, 15 up to 40, and below 15. A level of 55
                        // takes the second band.
                        if (((items as ArrayList<*>)[position] as MuscleFatigue).level_fatigue >= 70) {
                            fatigueHolder.card.setCardBackgroundColor(
                                activityMuscle.resources.getColor(
                                    2131099969
                                )
                            )
                            fatigueHolder.progressBar.setProgressBackgroundColor(
                                activityMuscle.resources.getColor(
                                    2131100931
                                )
                            )
                        }
                        else if (((items as ArrayList<*>)[position] as MuscleFatigue).level_fatigue >= 40
                        ) {
                            fatigueHolder.card.setCardBackgroundColor(
                                activityMuscle.resources.getColor(
                                    2131099963
                                )
                            )
                            fatigueHolder.progressBar.setProgressBackgroundColor(
                                activityMuscle.resources.getColor(
                                    2131099679
                                )
                            )
                        }
                        else if (((items as ArrayList<*>)[position] as MuscleFatigue).level_fatigue >= 15
                        ) {
                            fatigueHolder.card.setCardBackgroundColor(
                                activityMuscle.resources.getColor(
                                    2131099964
                                )
                            )
                            fatigueHolder.progressBar.setProgressBackgroundColor(
                                activityMuscle.resources.getColor(
                                    2131099723
                                )
                            )
                        } else {
                            fatigueHolder.card.setCardBackgroundColor(
                                activityMuscle.resources.getColor(
                                    2131099966
                                )
                            )
                            fatigueHolder.progressBar.setProgressBackgroundColor(
                                activityMuscle.resources.getColor(
                                    2131099952
                                )
                            )
                        }
                        // The click listener gets this adapter and the row's model.
                        fatigueHolder.card.setOnClickListener(WorkoutItemClickListener(this, model, 2))
                    }
                }
            }
            2 -> {
                // Kind 2 rows come from items, the TagTitleKey list.
                val item = (items as ArrayList<TagTitleKey>)[position]
                with((holder as ExploreViewHolder).binding) {
                    tvName.setText(item.resTitle)
                    // The balanced badge shows only on the tag BALANCED.
                    tvBalanced.visibility = if (item.tag == "BALANCED") View.VISIBLE else View.GONE
                    // A row is highlighted if its tag equals the single selection or is in the
                    // multi-selection list held in listener, so either selection style works with
                    // the same binding.
                    val isSelected =
                        item.tag == holder.adapter.selection || (holder.adapter.listener as ArrayList<*>).contains(
                            item.tag
                        )
                    card.apply {
                        if (isSelected) {
                            // Selected cards get a highlight colour and a 1 dp stroke; the
                            // unselected branch sets the width back to 0 because holders are
                            // recycled.
                            setCardBackgroundColor(ContextCompat.getColor(root.context, 2131099753))
                            strokeWidth = DisplayUtils.dpToPx(root.context, 1f)
                            strokeColor =
                                ContextCompat.getColor(root.context, 2131100961)
                            tvName.setTextColor(ContextCompat.getColor(root.context, 2131100996))
                            tvBalanced.setTextColor(ContextCompat.getColor(root.context, 2131100997))
                        } else {
                            setCardBackgroundColor(ContextCompat.getColor(root.context, 2131100968))
                            strokeWidth = DisplayUtils.dpToPx(root.context, 0f)
                            tvName.setTextColor(ContextCompat.getColor(root.context, 2131100996))
                            tvBalanced.setTextColor(ContextCompat.getColor(root.context, 2131101000))
                        }
                    }
                    // The listener gets the adapter and this row's tag model.
                    container.setOnClickListener(
                        MultiClickListener(
                            29,
                            holder.adapter,
                            item
                        )
                    )
                }
            }
            else -> {
                // Kind 3 rows come from period, the list passed to its constructor.
                val item = (period as List<TagTitleImageModel>)[position]
                (holder as WorkoutDayHolder).binding.workout = item
                holder.binding.ivImage.setImageResource(item.imageRes)

                // Selected when the row's tag equals the tag kept in items; while items is null no
                // row is selected.
                val selected = item.tag == holder.adapter.items
                holder.binding.card.apply {
                    setCardBackgroundColor(
                        ContextCompat.getColor(
                            holder.binding.root.context,
                            if (selected) 2131099753 else 2131100968
                        )
                    )
                    // Stroke width and colour are set on every bind, so a recycled card drops the
                    // stroke left by a previously selected row.
                    strokeWidth =
                        DisplayUtils.dpToPx(holder.binding.root.context, if (selected) 1f else 0f)
                    strokeColor =
                        ContextCompat.getColor(
                            holder.binding.root.context,
                            if (selected) 2131100961 else android.R.color.transparent
                        )
                }
                holder.binding.tvName.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.root.context,
                        2131100996
                    )
                )
                // The listener gets the adapter and this row's model.
                holder.binding.card.setOnClickListener(
                    ClickListenerDispatcher(
                        1,
                        holder.adapter, item
                    ))
            }
        }
    }

    /**
     * Counts the list each kind binds from: items for kinds 0 and 2, selection for kind 1, period
     * for kind 3.
     */
    override fun getItemCount(): Int = when (viewType) {
        0 -> (items as ArrayList<StatisticsModel>).size
        1 -> (selection as ArrayList<*>).size
        2 -> (items as ArrayList<*>).size
        else -> (period as List<TagTitleImageModel>).size
    }

    override fun getItemViewType(position: Int): Int = when (viewType) {
        // Only kind 1 has several row types; the others return the default, which
        // onCreateViewHolder ignores.
        1 -> when ((selection as ArrayList<*>)[position]) {
            is String -> 1
            is MuscleFatigue -> 2
            else -> -1
        }
        else -> super.getItemViewType(position)
    }

    /**
     * The two setupChart overloads take List<*> and List<Float>, which share one JVM signature
     * after erasure, so the first gets its own JVM name; it converts each element as a Number and
     * throws on anything else.
     */
    companion object {
        /** A StatisticsModel's chart values (numbers) charted as floats. */
        @JvmName("setupChartValues")
        fun setupChart(adapter: StatisticsAdapter, chart: LineChart, context: Context, chartValues: List<*>, type: StatisticKind) =
            setupChart(adapter, chart, context, chartValues.map { (it as Number).toFloat() }, type)

        /**
         * Needs a non-empty list because max and min throw on an empty one; the binding's empty
         * checks guard this.
         */
        @JvmStatic
        fun setupChart(adapter: StatisticsAdapter, chart: LineChart, context: Context, chartValues: List<Float>, type: StatisticKind) {
            // Values are withheld only for old pro users under the V1 setting; then the chart
            // stays only for premium users or when activity_screen_block is V1, otherwise it is
            // hidden and nothing is drawn.
            val canShowGraphValues =
                FirebaseRemoteConfig.getInstance().getString("old_premium_activities_block_version") != "V1" || !AppHelpers.isOldProUser(context)
            if (!canShowGraphValues) {
                val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                val activation_date = PrefsUtils.readLong(context, 0, "data_codigo_ativacao", -1L)
                val isUserPremium = Calendar.getInstance().timeInMillis < activation_date ||
                        prefs.getBoolean("isLifetimePro", false) ||
                        prefs.getBoolean("isPRO", false)

                if (!isUserPremium &&
                    FirebaseRemoteConfig.getInstance().getString("activity_screen_block") != "V1"
                ) {
                    chart.visibility = View.GONE
                    return
                }
            }

            // The chart is set up for display only: touch is off, the axes and description are
            // disabled and the background is transparent.
            chart.setBackgroundColor(Color.TRANSPARENT)
            chart.description.isEnabled = false

            chart.setTouchEnabled(false)
            chart.isDoubleTapToZoomEnabled = false // disable zoom on double tap
            chart.isScaleXEnabled = false // disable X scale
            chart.isScaleYEnabled = true
            chart.scaleY = 1.5f // stretches the chart view vertically
            chart.setDrawGridBackground(false)
            chart.setScaleEnabled(true)
            chart.setPinchZoom(false)
            chart.xAxis.isEnabled = false
            chart.xAxis.t = false
            chart.xAxis.u = false
            chart.axisLeft.isEnabled = false
            chart.axisLeft.v = false
            chart.axisRight.isEnabled = false

            // The value passed is 15 percent above the largest value, so for [2, 10] it is 11.5.
            chart.axisLeft.g(chartValues.max() * 1.15f)

            // For [2, 10] this is 1.7; for [0, 4, 10] it is -4, or -0.4 for WORKOUT; a negative
            // minimum is passed unchanged.
            chart.axisLeft.h(
                if (chartValues.min() > 0f) chartValues.min() * 0.85f // 15% below the lowest value
                else if (chartValues.min() == 0f) {
                    if (type == StatisticKind.WORKOUT) -0.4f
                    else chartValues.max() * -0.4f // to show very little negative bar if lowest bar is 0
                } else chartValues.min()
            )

            // Entries start at x = 1, so [5, 7] becomes (1, 5) and (2, 7).
            val yVals = ArrayList<Entry>()
            chartValues.forEachIndexed { i, _ ->
                yVals.add(Entry(i + 1f, chartValues[i]))
            }

            val set: LineDataSet
            // A chart that already holds data reuses its existing LineDataSet and passes it the
            // new entries, keeping that set's earlier styling; a chart without data gets a newly
            // styled set.
            if (chart.getData() != null &&
                chart.getData().c() > 0) {
                set = chart.getData().b(0) as LineDataSet
                set.n(yVals)
                set.b()
                chart.getData().a()
                chart.j()
            } else {
                // New sets get an empty label, colours and a drawable from resources, and an
                // AxisMinimumFormatter bound to this chart.
                set = LineDataSet("", yVals)

                set.i = false
                set.A = 3
                set.F = 0.2f
                set.k(ContextCompat.getColor(context, 2131100961))
                set.o(ContextCompat.getColor(context, 2131101009))
                set.r(1f)
                set.q(1f)
                set.I = false
                set.g = 1f
                set.f = 15f
                set.m(0f)
                set.z = true

                set.G = AxisMinimumFormatter(chart, 1)
                set.w = ContextCompat.getDrawable(context, 2131231168)
            }

            // Both branches wrap the set in a new LineData and assign it, so the chart ends up
            // holding just this one set.
            val dataSets = ArrayList<ILineDataSet>()

            dataSets.add(set) // add the data sets

            chart.setData(LineData(dataSets))
            val legend = chart.legend
            legend.l = 1
        }
    }
}
