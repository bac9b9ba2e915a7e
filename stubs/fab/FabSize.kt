// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt (Material extended-FAB sizing); it is the size strategy of app/analytics/WrapperHandler.kt's kinds.
package fab

typealias FabSize = sizes.SizeStrategy
