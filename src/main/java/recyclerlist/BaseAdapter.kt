package recyclerlist

import androidx.recyclerview.widget.RecyclerView

/** The base of the exercise list's adapter: a RecyclerView adapter over [VH] rows. */
abstract class BaseAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>()
