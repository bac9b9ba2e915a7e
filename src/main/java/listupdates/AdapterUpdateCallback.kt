package listupdates

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/** Passes list updates to [adapter] as item notifications. */
class AdapterUpdateCallback(val adapter: RecyclerView.Adapter<*>, val kind: Int) :
    ListUpdateCallback by AdapterListUpdateCallback(adapter)
