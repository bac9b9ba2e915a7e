package com.google.common.util.concurrent

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import app.lambdas.DispatchFunction
import com.google.firebase.firestore.FirebaseFirestore
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import kotlin.math.roundToInt

/** Helpers the code calls under this name: dp sizes, theme attributes, packed sizes, class lookup, popularity refresh. */
object o_2 {

    /** [dp] in pixels at the system density. */
    @JvmStatic
    fun m(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** [dp] in pixels at the context's density. */
    @JvmStatic
    fun l(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).roundToInt()

    /** The theme's value of [attr], or null when the theme does not set it. */
    @JvmStatic
    fun L(attr: Int, context: Context): TypedValue? {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value else null
    }

    /** The theme's value of [attr]; throws naming [componentName] when the theme does not set it. */
    @JvmStatic
    fun N(context: Context, attr: Int, componentName: String?): TypedValue =
        L(attr, context) ?: throw IllegalArgumentException(
            "$componentName requires a value for the ${context.resources.getResourceName(attr)} attribute to be set in your app theme."
        )

    /** Width and height packed into one Long (high 32 bits width, low 32 bits height, float bits). */
    @JvmStatic
    fun d(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The class of that name in [loader], or null when it cannot be loaded. */
    @JvmStatic
    fun T(loader: ClassLoader, name: String): Class<*>? = try {
        Class.forName(name, false, loader)
    } catch (e: ClassNotFoundException) {
        null
    }

    /**
     * Refreshes the exercise popularity counters: reads the counter documents and stores them with
     * [date] as LAST_POPULARITY_DATE (DispatchFunction kind 21 does the storing).
     */
    @JvmStatic
    fun s(activity: MainActivity, date: String) {
        FirebaseFirestore.getInstance().collection("exercise_popularity").get()
            .addOnSuccessListener { snapshot -> DispatchFunction(21, activity, date).invoke(snapshot) }
    }

    /** The representative upper bound of a type parameter. */
    @JvmStatic
    fun t(parameter: Ee.ClassifierWrapper): kotlin.reflect.jvm.internal.impl.types.y_2 = parameter.representativeUpperBound
}
