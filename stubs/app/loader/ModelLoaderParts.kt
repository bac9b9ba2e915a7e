// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch3/ActionDispatcher.kt (Glide model loaders).
package app.loader

interface ModelLoader

class ModelLoaderRegistry

interface ModelLoaderFactory {
    fun build(registry: ModelLoaderRegistry): ModelLoader
}
