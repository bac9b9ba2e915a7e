/*
 * Drives one RecyclerView in one of five modes fixed at construction. Mode 0 shows measurement
 * rows as three kinds of expandable chart cards. Mode 1 shows set headers, and mode 2 mixes list,
 * section, image and title rows. Mode 3 shows phase headers, and any other value shows phase items
 * with a row of dumbbell icons. The viewType field picks a branch in every override, while
 * getItemViewType further splits modes 0 and 2 into row layouts that onCreateViewHolder and
 * onBindViewHolder switch on. Every mode reads the shared items list by position and casts each
 * entry to its mode's model type; in mode 0, ExpandToggleListener and the expand/collapse payloads
 * of the three-argument onBindViewHolder flip rows between primary and secondary binds.
 */
package app.ui.adapters

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.content.res.ColorStateList

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPhase

import app.analytics.BottomLineChartBinding
import app.binding.HomeViewBinding
import app.binding.PlanItemBinding
import app.bmi.MeasurementData
import app.evrotix.adapter.PhaseHeaderViewHolder
import app.evrotix.adapter.PhaseItemViewHolder
import app.model2.SetHeaderModel

import app.setheader.SetHeaderViewHolder
import app.setheader.binding.SetHeaderBinding
import app.listitems.ImageItem
import app.listitems.ImageItemViewHolder
import app.listitems.ListItem
import app.listitems.ListItemViewHolder
import app.listitems.SectionItem
import app.listitems.SectionViewHolder
import app.listitems.TitleItem
import app.listitems.TitleViewHolder

import com.bumptech.glide.Glide

class ScreenAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter-wide mode that every override switches on. It is separate from RecyclerView's
     * per-row view type, which is why onCreateViewHolder reads this.viewType for the mode and its
     * parameter for the row layout.
     */
    val viewType: Int
    /**
     * Rows for the current mode, indexed by adapter position. Entries are cast to the mode's model
     * type on bind, so a wrong entry type throws ClassCastException. Phase holders also read its
     * size to detect the last row.
     */
    lateinit var items : ArrayList<Any>

    /**
     * Keeps a reference to the given list instead of copying it, so later edits to screenList
     * appear after refreshItems. The mode is fixed to 1 (set headers).
     */
    constructor(screenList: ArrayList<Any>) : super() {
        viewType = 1
        items = screenList
    }

    /**
     * Mode-only constructor: items starts as an empty list for the caller to fill. In mode 2 the
     * early return leaves the lateinit items unassigned, so it must be set before the RecyclerView
     * asks for the item count.
     */
    constructor(viewType: Int) : super() {
        this.viewType = viewType
        if (viewType == 2) return
        items = ArrayList()
    }

    /** Redraws every row (the measures screen calls it after refilling items). */
    fun refreshItems() = notifyDataSetChanged()

    /**
     * Builds holders in two levels: the adapter mode picks the family, then the viewType argument
     * from getItemViewType picks the layout inside modes 0 and 2. Modes 1, 3 and above ignore the
     * argument.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {

            // Mode 0 row types come from MeasurementData.type: 1 gives the collapsible chart, 2
            // the bottom line chart, and 3 (any other type) falls to the summary chart. Each
            // holder is given this adapter.
            0 -> {
                when (viewType) {
                    2 -> {
                        val binding = BottomLineChartBinding.inflate(LayoutInflater.from(parent.context), parent)
                        BottomLineChartHolder(this, binding)
                    }

                    1 -> {
                        val binding = PlanItemBinding.inflateChart(LayoutInflater.from(parent.context), parent)
                        CollapsibleChartHolder(this, binding)
                    }

                    else -> {
                        val binding = HomeViewBinding.inflate(LayoutInflater.from(parent.context), parent)
                        SummaryChartHolder(this, binding)
                    }
                }
            }

            1 -> {
                // Each lookup runs only if the previous one succeeded, and missingId is advanced
                // just before each lookup. On failure the message therefore names the first child
                // not found; a complete chain returns before reaching the throw.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.set_header, parent, false)
                // Id of the first required child that is missing
                var missingId = R.id.image
                val icon = view.findViewById<AppCompatImageView>(R.id.image)
                if (icon != null) {
                    missingId = 2131364001
                    val subtitle = view.findViewById<MaterialTextView>(2131364001)
                    if (subtitle != null) {
                        missingId = 2131364320
                        val title = view.findViewById<MaterialTextView>(2131364320)
                        if (title != null) {
                            val binding = SetHeaderBinding(view as ConstraintLayout, icon, subtitle, title, 1)
                            return SetHeaderViewHolder(binding)
                        }
                    }
                }
                // Reached only when one of the three lookups returned null. getResourceName turns
                // missingId into a package:type/name string for the message.
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            }

            2 -> {
                // Mode 2 holders are built first and their view fields are assigned afterwards.
                // getItemViewType only yields 0 to 3 in this mode, so one branch always sets
                // viewHolder before the !! below.
                var viewHolder: RecyclerView.ViewHolder? = null

                if (viewType == 0) {
                    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_item, parent, false)
                    viewHolder = ListItemViewHolder(itemView)
                    viewHolder.label = itemView.findViewById(R.id.tid)
                    viewHolder.detail = itemView.findViewById(R.id.text1)
                } else if (viewType == 1) {
                    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.section_item, parent, false)
                    viewHolder = SectionViewHolder(itemView)
                    viewHolder.title = itemView.findViewById(R.id.stid)
                    viewHolder.caption = itemView.findViewById(R.id.sttid)
                } else if (viewType == 2) {
                    // Image rows are the fallback layout for any entry that is not a ListItem,
                    // SectionItem or TitleItem.
                    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.image_item, parent, false)
                    viewHolder = ImageItemViewHolder(itemView)
                    viewHolder.image = itemView.findViewById(R.id.image)
                    viewHolder.title = itemView.findViewById(R.id.sttid)
                    viewHolder.detail = itemView.findViewById(R.id.stiid)
                    viewHolder.subtitle = itemView.findViewById(R.id.stmid)
                    viewHolder.divider = itemView.findViewById(R.id.view4)
                } else if (viewType == 3) {
                    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.title_item, parent, false)
                    viewHolder = TitleViewHolder(itemView)
                    viewHolder.title = itemView.findViewById(R.id.tid)
                }

                viewHolder!!
            }

            3 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.custom_week_phase_header_layout, parent, false)
                PhaseHeaderViewHolder(this, itemView)
            }

            else -> {
                // Every mode value other than 0 to 3 lands here.
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.custom_week_phase_item_layout, parent, false)
                PhaseItemViewHolder(this, itemView)
            }
        }
    }

    /** Rebinds one row with a payload (PAYLOAD_EXPAND or PAYLOAD_COLLAPSE in mode 0). */
    fun notifyPayload(position: Int, payload: Any) = notifyItemChanged(position, payload)

    /**
     * All five branches return items.size, so the count does not depend on the mode. It still
     * requires items to be assigned; see the mode-2 constructor.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> {
                items.size
            }

            1 -> {
                items.size
            }

            2 -> {
                items.size
            }

            3 -> {
                items.size
            }

            else -> {
                items.size
            }
        }
    }

    /**
     * Mode 0 maps the row's type string to a layout. For example, "internType" gives 2
     * (BottomLineChartHolder), and an unknown string gives 3 (SummaryChartHolder). Mode 2 tests
     * ListItem, SectionItem and TitleItem in that order and treats anything else as an image row
     * (2). Other modes return the default, which their creation branches ignore.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            0 -> {
                val item = items[position] as MeasurementData
                when (item.type) {
                    "topType" -> 1
                    "internType" -> 2
                    else -> 3
                }
            }
            2 -> {
                if (items[position] is ListItem) 0 else if (items[position] is SectionItem) 1 else if (items[position] is TitleItem) 3 else 2
            }
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    /**
     * Full bind, used on first display, on notifyDataSetChanged and when the payload overload
     * receives no payloads. Holders are recycled, so each branch resets every view state it may
     * change (visibility, scale type, child views) instead of relying on layout defaults.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // The cast fails fast on a holder from another family. Each chart branch calls
                // bindSecondary when the row's expanded flag is set and bindPrimary otherwise, so
                // a recycled holder matches its current model.
                holder as BaseViewHolder
                if (holder is CollapsibleChartHolder) {
                    val t = items[position] as MeasurementData
                    holder.binding.startLabel.text = t.name
                    if (t.expanded) {
                        holder.bindSecondary(position)
                    } else {
                        holder.bindPrimary(position)
                    }
                    // The listener captures the adapter, this row's position and a fixed integer
                    // that differs per holder kind: 2 here, 1 for the bottom chart and 0 for the
                    // summary chart.
                    val clickListener = ExpandToggleListener(holder.adapter, position, 2)
                    holder.binding.layoutTwo.setOnClickListener(clickListener)
                    // Made visible again on every bind because the inches branch below hides it,
                    // and the holder may be reused for another row.
                    holder.binding.middleLabel.visibility = View.VISIBLE
                    var context = holder.binding.root.context
                    var inch = t.value
                    var type = t.unit
                    // Only a positive value is formatted; null, zero or a negative value shows
                    // not_reported. The unit text is still written to middleLabel in every case.
                    if (inch != null && inch > 0) {
                        if (t.name == context.getString(R.string.waistCircHint)) {
                            // Waist in inches is split on the decimal point of the number's text.
                            // For example, 32.5 gives 32 and 5. With 32.1 the fraction "1" becomes
                            // "10", so 32 and 10 are passed. Both parts go into the
                            // fractional-inches string as integers, and the separate unit label is
                            // hidden.
                            if (type == "in") {
                                val integerPart = inch.toString().split(".")[0]
                                val decimalPart = inch.toString().split(".")[1]
                                val decimalValue = if (decimalPart == "1") "10" else decimalPart
                                val formattedText = context.getString(R.string.measurement_value_inches_fractional_form, integerPart.toInt(), decimalValue.toInt())
                                holder.binding.endLabel.text = formattedText
                                holder.binding.middleLabel.visibility = View.GONE
                            } else {
                                // Other waist units drop the fraction by truncation, so 81.7 is
                                // shown as 81.
                                val formattedText = context.getString(R.string.measurement_value_s, inch.toInt())
                                holder.binding.endLabel.text = formattedText
                            }
                        } else {
                            // Every measurement except waist uses the generic value string with
                            // the raw number.
                            holder.binding.endLabel.text = context.getString(R.string.measurement_value, inch)
                        }
                    } else holder.binding.endLabel.text = context.getString(R.string.not_reported)
                    holder.binding.middleLabel.text = type
                }
                else if (holder is BottomLineChartHolder) {
                    val t = items[position] as MeasurementData
                    holder.binding.title.text = t.name
                    if (t.expanded) {
                        holder.bindSecondary(position)
                    } else {
                        holder.bindPrimary(position)
                    }
                    val clickListener = ExpandToggleListener(holder.adapter, position, 1)
                    holder.binding.card.setOnClickListener(clickListener)
                    var context = holder.binding.root.context
                    var inch = t.value
                    var type = t.unit
                    if (inch != null && inch > 0)
                        holder.binding.valueText.text = context.getString(R.string.measurement_value, inch)
                    else holder.binding.valueText.text = context.getString(R.string.not_reported)
                    holder.binding.unitText.text = type
                    holder.binding.unitText.visibility = View.VISIBLE
                    // The unit label shows for every unit except "lb/in²". Setting it VISIBLE
                    // first keeps a recycled holder from carrying the hidden state over to a row
                    // with another unit.
                    if (type == "lb/in\u00b2") holder.binding.unitText.visibility = View.GONE
                }
                else if (holder is SummaryChartHolder) {
                    val t = items[position] as MeasurementData
                    holder.binding.title.text = t.name
                    if (t.expanded) {
                        holder.bindSecondary(position)
                    } else {
                        holder.bindPrimary(position)
                    }
                    val clickListener = ExpandToggleListener(holder.adapter, position, 0)
                    holder.binding.card.setOnClickListener(clickListener)
                    // The summary card takes its context from the container view, not root.
                    // Otherwise it binds like the bottom chart but never changes unitText
                    // visibility.
                    var context = holder.binding.container.context
                    var inch = t.value
                    var type = t.unit
                    if (inch != null && inch > 0)
                    holder.binding.valueText.text = context.getString(R.string.measurement_value, inch)
                    else holder.binding.valueText.text = context.getString(R.string.not_reported)
                    holder.binding.unitText.text = type
                }
            }
            1 -> {
                holder as SetHeaderViewHolder
                val headerData = items[position] as SetHeaderModel
                headerData.apply {
                    // Header strings are read as HTML. API 24 and later use the flags overload in
                    // legacy mode; older devices use the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        holder.binding.title.text = Html.fromHtml(holder.binding.root.context.getString(titleRes), Html.FROM_HTML_MODE_LEGACY)
                        holder.binding.subtitle.text = Html.fromHtml(holder.binding.root.context.getString(subtitleRes), Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        holder.binding.title.text = Html.fromHtml(holder.binding.root.context.getString(titleRes))
                        holder.binding.subtitle.text = Html.fromHtml(holder.binding.root.context.getString(subtitleRes))
                    }
                    // Only the calculation icon is switched to FIT_CENTER. Every other icon uses
                    // the scale type the holder had when it was first bound.
                    val headerIcon = holder.binding.icon
                    // The first bind of a holder stores its layout's scale type as a view tag
                    // under R.id.image, and later binds read it back. Without this, a recycled
                    // holder that once showed the calculation icon would keep FIT_CENTER for other
                    // icons.
                    val baseScaleType = headerIcon.getTag(R.id.image) as? ImageView.ScaleType
                        ?: headerIcon.scaleType.also { headerIcon.setTag(R.id.image, it) }
                    if (iconRes == R.drawable.calculation) {
                        holder.binding.icon.scaleType = ImageView.ScaleType.FIT_CENTER
                    } else {
                        headerIcon.scaleType = baseScaleType
                    }
                    holder.binding.icon.setImageResource(iconRes)
                }
            }
            2 -> {
                if (holder is ListItemViewHolder) {
                    val listItem = items[position] as ListItem
                    // Numbered label: number 3 with title "Squat" gives "3. Squat".
                    holder.label.text = "${listItem.number}. ${listItem.title}"
                    holder.detail.text = listItem.description
                } else if (holder is SectionViewHolder) {
                    val sectionItem = items[position] as SectionItem
                    holder.title.text = sectionItem.title
                    holder.caption.text = sectionItem.caption
                } else if (holder is ImageItemViewHolder) {
                    val imageItem = items[position] as ImageItem
                    holder.title.text = imageItem.title
                    holder.subtitle.text = (imageItem.subtitle)
                    holder.detail.text = imageItem.detail
                    // Glide loads imageUrl asynchronously into the image view; a new into() on a
                    // recycled view replaces that view's earlier request.
                    Glide.with(holder.itemView.context)
                        .load(imageItem.imageUrl)
                        .into(holder.image)
                    // A showDivider of 0 hides the divider; any other value shows it.
                    if (imageItem.showDivider == 0) {
                        holder.divider.visibility = View.GONE
                    } else {
                        holder.divider.visibility = View.VISIBLE
                    }
                } else if (holder is TitleViewHolder) {
                    val titleItem = items[position] as TitleItem
                    holder.title.text = titleItem.title
                }
            }
            3 -> {
                holder as PhaseHeaderViewHolder
                val phase = items[position] as EvroTixPhase
                // Phases are counted from 1 by passing position + 1, so the row at position 0 is
                // titled as phase 1 with its name.
                holder.binding.title.text = holder.binding.root.context.getString(R.string.custom_week_phase_title, position + 1, phase.name)
                // Last digit among the digits of the period
                val daysPerPhase = phase.period.filter { it.isDigit() }.last().digitToInt()
                // The singular string is chosen only when the count is exactly 1.
                holder.binding.period.text = if (daysPerPhase == 1) holder.binding.root.context.getString(R.string.custom_week_phase_period_single, daysPerPhase)
                else holder.binding.root.context.getString(R.string.custom_week_phase_period, daysPerPhase)

                // Both dividers are reset before the first/last checks because a recycled holder
                // may have one hidden. A list with a single phase hides both.
                holder.binding.dividerBottom.visibility = View.VISIBLE
                holder.binding.dividerTop.visibility = View.VISIBLE

                if (position == 0) {
                    //It's the first header
                    holder.binding.dividerTop.visibility = View.GONE
                }

                // holder.adapter is the adapter passed in onCreateViewHolder, so this compares
                // against the same items list.
                if (position + 1 == holder.adapter.items.size) {
                    //It's the last header
                    holder.binding.dividerBottom.visibility = View.GONE
                }
            }
            else -> {
                holder as PhaseItemViewHolder
                val phase = items[position] as EvroTixPhase
                holder.binding.secondaryView.text = holder.binding.root.context.getString(R.string.custom_week_phase_title, position + 1, phase.name)
                // Same rule as the header, the last digit character of period, found here with
                // last { } directly.
                val tDays = phase.period.last { it.isDigit() }.digitToInt()
                holder.binding.auxView.text = if (tDays == 1) holder.binding.root.context.getString(R.string.custom_week_phase_period_single, tDays)
                else holder.binding.root.context.getString(R.string.custom_week_phase_period, tDays)
                // Cleared first because a recycled holder still contains the icons from its
                // previous row; without this the icons would accumulate.
                holder.binding.linearLayoutDumbbells.removeAllViews()
                //Inflate each dumbbell
                for (s in 1..position + 1) {
                    // One icon per phase up to and including this one, so position 2 gets 3 icons.
                    // Each icon is inflated against the container for its layout params but added
                    // by hand.
                    val dumbbellView = LayoutInflater.from(holder.binding.root.context).inflate(R.layout.custom_week_phase_weight_layout, holder.binding.linearLayoutDumbbells, false)
                    // Gives each added icon a distinct id so the siblings do not share the id from
                    // the inflated layout.
                    dumbbellView.id = View.generateViewId()

                    (dumbbellView as? ImageView)?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(dumbbellView.context, 2131100961))

                    holder.binding.linearLayoutDumbbells.addView(dumbbellView)
                }
                // Connector views are reset like the header dividers: quaternaryView is hidden on
                // the first row, tertiaryView on the last.
                holder.binding.quaternaryView.visibility = View.VISIBLE
                holder.binding.tertiaryView.visibility = View.VISIBLE

                if (position == 0) {
                    //It's the first item
                    holder.binding.quaternaryView.visibility = View.GONE
                }

                if (position + 1 == holder.adapter.items.size) {
                    //It's the last item
                    holder.binding.tertiaryView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Partial bind reached through notifyPayload. In mode 0, an empty payload list falls back to
     * the full bind. Otherwise each payload is applied in order: "PAYLOAD_EXPAND" calls
     * bindSecondary and "PAYLOAD_COLLAPSE" calls bindPrimary. Any other value is ignored, and
     * labels and listeners from the last full bind stay as they were.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (viewType) {
            0 -> {
                holder as BaseViewHolder
                if (payloads.isEmpty()) {
                    onBindViewHolder(holder, position)
                    return
                }
                for (p in payloads) {
                    when (p) {
                        "PAYLOAD_EXPAND" -> holder.bindSecondary(position)
                        "PAYLOAD_COLLAPSE" -> holder.bindPrimary(position)
                    }
                }
            }

            else -> {
                // Other modes do not use payloads; the base implementation calls the two-argument
                // onBindViewHolder for a full rebind.
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }
}
