// Stand-in for the Play-services object that TaggedPair's provider builds from a context and an s6.k_2.
package s6;

import android.content.Context;

public class j_2 {
    public final Context context;
    public final k_2 source;

    public j_2(Context context, k_2 source) {
        this.context = context;
        this.source = source;
    }
}
