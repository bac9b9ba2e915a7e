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
class b_2(@JvmField val retriever: RequestManagerRetriever) {
    fun f(context: Context): n_2 = n_2(retriever.get(context))

    fun f(fragment: Fragment): n_2 = n_2(retriever.get(fragment))

    fun h(activity: FragmentActivity): n_2 = n_2(retriever.get(activity))

    companion object {
        @JvmStatic
        fun b(context: Context): b_2 = b_2(Glide.get(context).requestManagerRetriever)

        @JvmStatic
        fun b(fragment: Fragment): b_2 = b(fragment.requireContext())

        @JvmStatic
        fun e(context: Context): n_2 = n_2(Glide.with(context))
    }
}
