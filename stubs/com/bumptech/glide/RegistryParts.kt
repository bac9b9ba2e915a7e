// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package com.bumptech.glide

/** The registry being assembled: its header parsers and the entries added to it, in order. */
class i_2 {
    class Parsers {
        @JvmField
        val parsers = ArrayList<Any>()
    }

    @JvmField
    val g = Parsers()

    @JvmField
    val entries = ArrayList<Array<Any>>()

    fun f(): List<Any> = g.parsers

    fun k(parser: Any) { g.parsers.add(parser) }

    fun a(model: Class<*>, data: Class<*>, factory: Any) { entries.add(arrayOf("loader", model, data, factory)) }

    fun b(data: Class<*>, encoder: Any) { entries.add(arrayOf("encoder", data, encoder)) }

    fun c(resource: Class<*>, encoder: Any) { entries.add(arrayOf("resourceEncoder", resource, encoder)) }

    fun d(bucket: String, data: Class<*>, resource: Class<*>, decoder: Any) { entries.add(arrayOf(bucket, data, resource, decoder)) }

    fun i(rewinder: Any) { entries.add(arrayOf("rewinder", rewinder)) }

    fun j(resource: Class<*>, transcode: Class<*>, transcoder: Any) { entries.add(arrayOf("transcoder", resource, transcode, transcoder)) }
}
