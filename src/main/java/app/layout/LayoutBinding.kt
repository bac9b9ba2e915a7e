package app.layout

import androidx.viewbinding.ViewBinding

/** The row bindings handed to the chart holders' base: any view binding, read through its root. */
typealias LayoutBinding = ViewBinding
