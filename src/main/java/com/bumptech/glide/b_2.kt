package com.bumptech.glide

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.manager.RequestManagerRetriever

/**
 * Glide under the name the code calls it by: e(x) is Glide.with(x); b(x) is Glide's request-manager
 * retriever for x, whose f and h hand out the request manager (n_2) of a context, fragment or
 * activity.
 */
class b_2(@JvmField val retriever: RequestManagerRetriever, @JvmField val glide: Glide? = null) {
    /** The bitmap pool (a), context (c) and array pool (d) that ml.tensor.AppHelper's registry builder reads. */
    val a: Any? get() = glide?.bitmapPool
    val c: RegistryContext get() = RegistryContext(glide!!.context.applicationContext)
    val d: Any? get() = glide?.arrayPool

    /** The application context and the experiment flags (none are read from Glide here). */
    class RegistryContext(val applicationContext: android.content.Context) {
        val h = Experiments()
    }

    class Experiments {
        val flags: Map<Class<*>, Any> = emptyMap()
    }

    fun f(context: Context): n_2 = n_2(retriever.get(context))

    fun f(fragment: Fragment): n_2 = n_2(retriever.get(fragment))

    fun h(activity: FragmentActivity): n_2 = n_2(retriever.get(activity))

    companion object {
        @JvmStatic
        fun b(context: Context): b_2 = Glide.get(context).let { b_2(it.requestManagerRetriever, it) }

        @JvmStatic
        fun b(fragment: Fragment): b_2 = b(fragment.requireContext())

        @JvmStatic
        fun e(context: Context): n_2 = n_2(Glide.with(context))
    }
}
