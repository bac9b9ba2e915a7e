/*
 * Diffs list entries as TimelineModel: the item check uses full equality, the content check
 * compares only id, and any other type throws ClassCastException.
 */
package app.ui.adapters

import app.bmi.TimelineModel
import u2.BackgroundTaskRunner

object ItemDiffCallback : BackgroundTaskRunner() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as TimelineModel) == (newItem as TimelineModel)

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as TimelineModel).id == (newItem as TimelineModel).id
}
