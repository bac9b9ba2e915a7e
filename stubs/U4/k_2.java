// Stand-in for a renamed datatransport internal of its Dagger graph; only app/catalog/CatalogProvider.buildComponent reaches it. (the runtime component: its provider slots)
package U4;

public final class k_2 {
    public ce.a_2 a;
    public V4.e_2 b;
    public ce.a_2 c;
    public V4.e_2 d;
    public ce.a_2 e;
    public ce.a_2 f;
    public ce.a_2 i;
}
