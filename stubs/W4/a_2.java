// Stand-in for a renamed datatransport internal of its Dagger graph; only app/catalog/CatalogProvider.buildComponent reaches it. (a double-checked, caching provider wrapper)
package W4;

public final class a_2 implements ce.a_2 {
    public final ce.a_2 delegate;

    private a_2(ce.a_2 delegate) {
        this.delegate = delegate;
    }

    /** Wraps delegate once; an already wrapped provider is handed back as it is. */
    public static ce.a_2 a(ce.a_2 delegate) {
        return delegate instanceof a_2 ? delegate : new a_2(delegate);
    }
}
