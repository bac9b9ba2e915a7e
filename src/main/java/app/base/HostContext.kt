package app.base

/** The context an adapter row loads its data and images with: any Context. */
typealias HostContext = android.content.Context
