// Stand-in for kotlin-reflect's renamed protobuf message base; only the merged reflect kinds reach it.
package df

/** A proto message; g reads one of its extensions. */
interface k_2 : protocore.ExtendableProto {
    fun g(extension: Any?): Any? = getExtension(extension)
}
