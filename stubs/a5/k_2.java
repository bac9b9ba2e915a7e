// Stand-in for a renamed datatransport internal of its Dagger graph; only app/catalog/CatalogProvider.buildComponent reaches it. (the uploader provider: its seven dependencies)
package a5;

public final class k_2 implements ce.a_2 {
    public final Object[] dependencies;

    public k_2(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
        this.dependencies = new Object[] {first, second, third, fourth, fifth, sixth, seventh};
    }
}
