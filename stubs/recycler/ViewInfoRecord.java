// Stand-in for RecyclerView's pooled per-holder layout record, which TaggedPair fills and takes.
package recycler;

import androidx.core.util.Pools;

public class ViewInfoRecord {
    public static final Pools.SimplePool<ViewInfoRecord> pool = new Pools.SimplePool<>(20);

    public int flags;
    public com.itextpdf.io.image.c_2 preInfo;
    public com.itextpdf.io.image.c_2 postInfo;

    public static ViewInfoRecord obtain() {
        ViewInfoRecord record = pool.acquire();
        return record == null ? new ViewInfoRecord() : record;
    }
}
