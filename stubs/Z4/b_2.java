// Stand-in for a renamed datatransport internal of its Dagger graph; only app/catalog/CatalogProvider.buildComponent reaches it. (the scheduler provider: its five dependencies)
package Z4;

public final class b_2 implements ce.a_2 {
    public final Object[] dependencies;

    public b_2(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.dependencies = new Object[] {first, second, third, fourth, fifth};
    }
}
