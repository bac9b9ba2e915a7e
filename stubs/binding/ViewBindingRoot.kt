// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt (view binding); it is androidx's ViewBinding.
package binding

typealias ViewBindingRoot = androidx.viewbinding.ViewBinding
