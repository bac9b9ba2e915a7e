// Stand-in for a renamed datatransport internal of its Dagger graph; only app/catalog/CatalogProvider.buildComponent reaches it. (the empty scheduling module)
package Z4;

public final class d_2 {
}
