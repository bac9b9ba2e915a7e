/*
 * Shows a list of plain text rows in a RecyclerView: setItems replaces the whole list and redraws
 * every row, and each row inflates item_promotion_benefit with its title hidden and the text in
 * its description.
 */
package benefits

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdeVik.pedro.gymWorkoutPlan.R

/** A plain list of premium benefit texts, one row each (item_promotion_benefit, without a title). */
class BenefitsAdapter : RecyclerView.Adapter<BenefitsAdapter.ViewHolder>() {
    /**
     * The adapter's own list; setItems copies the texts into it, so later changes to the caller's
     * list show only after another setItems call.
     */
    private val items = ArrayList<String>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.benefitTitle)
        val description: TextView = view.findViewById(R.id.benefitDescription)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(texts: List<String>) {
        items.clear()
        items.addAll(texts)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_promotion_benefit, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The title is hidden on every bind because the row layout also has a title slot; an empty
        // list gives no rows.
        holder.title.visibility = View.GONE
        holder.description.text = items[position]
    }

    override fun getItemCount(): Int = items.size
}
