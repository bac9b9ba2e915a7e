package includedviews

/** The included layout's binding under the name the merged bindings use. */
typealias IncludedLayout = app.binding.IncludedLayoutBinding
