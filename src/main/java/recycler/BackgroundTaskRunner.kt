package recycler

import androidx.recyclerview.widget.DiffUtil

/** The item comparison of list diffs, under the name the code uses. */
typealias BackgroundTaskRunner = DiffUtil.ItemCallback<Any>
