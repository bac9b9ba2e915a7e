// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt (Lottie masks); holds Lottie's animatable values.
package masks

import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.animatable.AnimatableShapeValue

class Mask(@JvmField val path: AnimatableShapeValue, @JvmField val opacity: AnimatableIntegerValue)
