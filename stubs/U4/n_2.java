// Stand-in for a renamed datatransport internal of its Dagger graph; only app/catalog/CatalogProvider.buildComponent reaches it. (the clock/time-source provider)
package U4;

public final class n_2 implements ce.a_2 {
    public static final n_2 a = new n_2();
}
