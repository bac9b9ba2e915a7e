package compat

/** Resource lookups through AppCompat (colour state lists that honour theme attributes). */
typealias ContextResources = androidx.appcompat.content.res.AppCompatResources
