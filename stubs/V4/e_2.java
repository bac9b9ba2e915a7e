// Stand-in for a renamed datatransport internal of its Dagger graph; only app/catalog/CatalogProvider.buildComponent reaches it. (a provider of one dependency, by kind)
package V4;

public final class e_2 implements ce.a_2 {
    public final Object dependency;
    public final int kind;

    public e_2(Object dependency, int kind) {
        this.dependency = dependency;
        this.kind = kind;
    }
}
