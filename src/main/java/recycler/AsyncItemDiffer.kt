package recycler

import androidx.recyclerview.widget.AsyncListDiffer

/** Works out list changes off the main thread and tells the adapter: AndroidX's AsyncListDiffer. */
typealias AsyncItemDiffer<T> = AsyncListDiffer<T>
