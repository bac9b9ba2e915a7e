// Stand-in for renamed library internals reached only by the merged library kinds of app/analytics/WrapperHandler.kt (view binding); it is androidx's ViewBinding.
package binding

typealias RootViewBinding = androidx.viewbinding.ViewBinding
