package binding

/** A holder of a view tree read through its root: a view binding. */
typealias RootProvider = androidx.viewbinding.ViewBinding
