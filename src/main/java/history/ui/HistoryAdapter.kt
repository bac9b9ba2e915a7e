/*
 * Lists DownloadEntry rows with a RecyclerView, choosing one of four row layouts by position.
 * onCreateViewHolder checks that each required view is present and throws otherwise.
 * onBindViewHolder fills the title, progress, status subtitle and description, colours the text by
 * the paused flag, and shows a marker on the row whose timestamp equals selectedId.
 * updateAdapterWithRowList replaces the rows in place and redraws everything.
 */
package history.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.a_2
import com.google.android.material.textview.MaterialTextView

import app.download.DownloadEntry
import app.historic.ui.HistoricFragment
import app.ui.adapters.MultiClickListener


/**
 * rowHistoricos is the list the caller passed in, and it is edited in place, so the caller's
 * reference sees every replacement.
 */
class HistoryAdapter(
    private val context: Context,
    private val rowHistoricos: ArrayList<DownloadEntry>,
    val listener: HistoricFragment?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	override fun getItemCount(): Int {
		return rowHistoricos.size
	}

	/**
	 * Rows are matched by reference. A single row is type 1; otherwise the first is 2, the second
	 * 3 and the rest 4, e.g. three rows give 2, 3, 4. An instance that also sits at index 0 is
	 * typed 2 wherever it appears.
	 */
	override fun getItemViewType(position: Int): Int {
		return if (rowHistoricos.size == 1) {
			1
		} else if (rowHistoricos[position] === rowHistoricos[0]) {
			2
		} else if (rowHistoricos[position] === rowHistoricos[1]) {
			3
		} else { 4 }
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// Each view type passes its own layout id on to a_2.f.
		val view = a_2.f(parent, when (viewType) {
			1 -> 2131558978
			2 -> 2131558977
			3 -> 2131558975
			else -> 2131558976
		}, parent, false)
		// Every row layout must contain these views; the default one has its own container id
		val missingId: Int? = if (viewType == 1 || viewType == 2 || viewType == 3) {
			// The first id in this list that is not found becomes missingId; null means every view
			// is present.
			when {
				e_2.o<AppCompatImageView>(view, 2131361905) == null -> 2131361905
				e_2.o<FrameLayout>(view, 2131362768) == null -> 2131362768
				e_2.o<LinearLayout>(view, 2131363173) == null -> 2131363173
				e_2.o<LinearLayout>(view, 2131363174) == null -> 2131363174
				e_2.o<ConstraintLayout>(view, 2131363221) == null -> 2131363221
				e_2.o<MaterialTextView>(view, 2131364022) == null -> 2131364022
				e_2.o<MaterialTextView>(view, 2131364023) == null -> 2131364023
				e_2.o<MaterialTextView>(view, 2131364157) == null -> 2131364157
				e_2.o<MaterialTextView>(view, 2131364177) == null -> 2131364177
				else -> null
			}
		} else {
			when {
				e_2.o<AppCompatImageView>(view, 2131361905) == null -> 2131361905
				e_2.o<ConstraintLayout>(view, 2131362339) == null -> 2131362339
				e_2.o<FrameLayout>(view, 2131362768) == null -> 2131362768
				e_2.o<LinearLayout>(view, 2131363173) == null -> 2131363173
				e_2.o<LinearLayout>(view, 2131363174) == null -> 2131363174
				e_2.o<MaterialTextView>(view, 2131364022) == null -> 2131364022
				e_2.o<MaterialTextView>(view, 2131364023) == null -> 2131364023
				e_2.o<MaterialTextView>(view, 2131364157) == null -> 2131364157
				e_2.o<MaterialTextView>(view, 2131364177) == null -> 2131364177
				else -> null
			}
		}
		if (missingId != null) {
			val resourceName = view.resources.getResourceName(missingId)
			throw NullPointerException("Missing required view with ID: $resourceName")
		}
		// Assumes every row layout's root is a LinearLayoutCompat; any other root throws
		// ClassCastException.
		return HistoryViewHolder(view as LinearLayoutCompat)
	}

	/** Replaces the rows with [list] (the history of the chosen month) and redraws. */
	fun updateAdapterWithRowList(list: ArrayList<DownloadEntry>) {
		// clear runs before addAll, so passing in the adapter's own list leaves it empty.
		rowHistoricos.clear()
		rowHistoricos.addAll(list)
		notifyDataSetChanged()
	}

	/**
	 * -1 means no row is marked. Changing the value does not redraw rows by itself; a notify call
	 * has to follow.
	 */
	var selectedId: Long = -1

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val viewHolder = holder as HistoryViewHolder
		val valueText = viewHolder.valueText
		val subtitleText = viewHolder.subtitleText
		val titleText = viewHolder.titleText
		val descriptionText = viewHolder.descriptionText
		val rootLayout = viewHolder.rootLayout
		val item = rowHistoricos[position]
		// An entry with size 1 shows a fixed string instead of its url.
		if (item.size == 1) {
			titleText.setText(context.getString(2132023459))
		} else {
			titleText.text = item.url
		}
		val color: Int = if (item.paused)
			ContextCompat.getColor(rootLayout.context, 2131100416)
		else ContextCompat.getColor(rootLayout.context, 2131100961)
		valueText.setTextColor(color)
		subtitleText.setTextColor(color)
		// A progress of 0 or less shows an empty value, e.g. 42 shows "42".
		if (item.progress > 0) {
			valueText.text = item.progress.toString()
		} else {
			valueText.text = ""
		}

		// lastProgress values 1 to 7 each map to a status string; any other value gives -1 and an
		// empty subtitle.
		val stringId = when (item.lastProgress) {
			1 -> 2132017166
			2 -> 2132017193
			3 -> 2132017196
			4 -> 2132017187
			5 -> 2132017190
			6 -> 2132017195
			7 -> 2132017192
			else -> -0x1
		}
		if (stringId > 0) {
			subtitleText.text = context.getString(stringId)
		} else {
            subtitleText.text =""
        }

		// An empty description is GONE, so it takes no space in the row.
		if (item.descricao.isNotEmpty()) {
			descriptionText.visibility = View.VISIBLE
			descriptionText.text = item.descricao
		} else {
			descriptionText.visibility = View.GONE
			descriptionText.text = ""
		}
        val adapterPosition: Long = item.timestamp

        rootLayout.setOnClickListener(MultiClickListener(16, this, item))
        // INVISIBLE rather than GONE keeps every row the same height whether or not it is marked.
        if (selectedId == adapterPosition) {
            viewHolder.frameLayout.visibility = View.VISIBLE
        } else {
            viewHolder.frameLayout.visibility = View.INVISIBLE
        }

	}
}
