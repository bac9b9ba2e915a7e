package includes

/** The included layout's binding under the name ContentBinding imports. */
typealias IncludedLayoutBinding = app.binding.IncludedLayoutBinding
