// Stand-in for a renamed datatransport internal of its Dagger graph; only app/catalog/CatalogProvider.buildComponent reaches it. (a provider of two dependencies, by kind)
package V4;

public final class g_2 implements ce.a_2 {
    public final Object first;
    public final Object second;
    public final int kind;

    public g_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
