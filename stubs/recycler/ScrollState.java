// Stand-in for RecyclerView's internal prefetch task, which SortComparator kind 28 orders; only its fields.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollState {
    public RecyclerView recyclerView;
    public boolean prioritized;
    public int priority;
    public int distance;
}
