// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt (Lottie); it is Lottie's shape keyframe animation.
package animation

typealias ShapeAnimation = com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation
