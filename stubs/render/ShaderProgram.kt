// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt (3D model renderer).
package render

/** A shader program: its id, its two sources and the attribute/uniform names they use. */
class ShaderProgram(@JvmField val id: String?, @JvmField val vertexShader: String, @JvmField val fragmentShader: String, @JvmField val variables: Set<String>) {
    companion object {
        /** Adds [name] to [names] when [source] mentions it. */
        @JvmStatic
        fun addIfUsed(names: MutableSet<String>, source: String, name: String) {
            if (source.contains(name)) names.add(name)
        }
    }
}
