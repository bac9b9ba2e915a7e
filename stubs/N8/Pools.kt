// Stand-in for Glide's renamed ArrayPool, and the CTA-button click listener under the renamed name ActionDispatcher implements.
package N8

import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault

/** A pool of arrays: e takes an array of at least the size, j gives it back. */
interface f_2 {
    fun e(size: Int, arrayClass: Class<*>): Any

    fun j(array: Any)
}

/** A CTA button's click: v. */
interface b_2 : CompCtaButtonDefault.CtaClickListener {
    fun v()

    override fun onCtaClick() = v()
}
