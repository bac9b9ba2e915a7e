// Stand-in for a renamed datatransport internal of its Dagger graph; only app/catalog/CatalogProvider.buildComponent reaches it. (a provider node of the graph)
package ce;

public interface a_2 {
}
