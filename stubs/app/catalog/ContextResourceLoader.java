// Stand-in for Glide's renamed resource model loaders over a context (kind picks the loader); only the q0 factories of app/catalog/CatalogProvider and ExerciseCatalog reach it.
package app.catalog;

import android.content.Context;

public final class ContextResourceLoader implements z3.q_2 {
    public final Context context;
    public final int kind;

    public ContextResourceLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
