package adapters

import android.content.Context
import android.widget.ArrayAdapter

/** The rows of an alert dialog's choice list, each text shown in textViewResourceId of the row layout. */
class ChoiceItemAdapter(
    context: Context,
    resource: Int,
    textViewResourceId: Int,
    items: Array<CharSequence>?
) : ArrayAdapter<CharSequence>(context, resource, textViewResourceId, items ?: emptyArray()) {

    override fun hasStableIds(): Boolean = true

    override fun getItemId(position: Int): Long = position.toLong()
}
