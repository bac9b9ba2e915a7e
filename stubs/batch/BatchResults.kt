// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/TypedHolder.kt.
package batch

import input.ItemBatch
import sparse.SparseMap

class BatchResult(@JvmField val snapshots: SparseMap, @JvmField val batch: ItemBatch)
