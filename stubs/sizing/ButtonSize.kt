// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt (Material extended-FAB sizing).
package sizing

typealias ButtonSize = fabs.ButtonSize
