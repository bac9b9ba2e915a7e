package app.recycler

import androidx.recyclerview.widget.RecyclerView

/** The adapter of the app's lists, whose rows are BaseViewHolders. */
abstract class BaseAdapter2 : RecyclerView.Adapter<BaseViewHolder>()
