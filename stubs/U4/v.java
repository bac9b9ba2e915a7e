// Stand-in for a renamed datatransport internal of its Dagger graph; only app/catalog/CatalogProvider.buildComponent reaches it. (a provider of three dependencies, by kind)
package U4;

public final class v implements ce.a_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public v(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
