// Stand-in for renamed library internals reached only by the merged library kinds of app/analytics/WrapperHandler.kt (Glide's registry); it is Glide's MultiClassKey.
package keys

typealias ClassTripleKey = com.bumptech.glide.util.MultiClassKey
