// Stand-in for a renamed datatransport internal of its Dagger graph; only app/catalog/CatalogProvider.buildComponent reaches it. (the work-initializer provider: its four dependencies)
package a5;

public final class m implements ce.a_2 {
    public final Object[] dependencies;

    public m(Object first, Object second, Object third, Object fourth) {
        this.dependencies = new Object[] {first, second, third, fourth};
    }
}
