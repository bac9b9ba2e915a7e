/*
 * Row holder pairing a ContentBinding's root with its ActivityHookCallbacks adapter.
 */
package app.workout.ui3

import app.dranenia.ActivityHookCallbacks
import app.binding.ContentBinding
import app.recycler.BaseViewHolder

class ContentViewHolder(
    val adapter: ActivityHookCallbacks,
    val binding: ContentBinding,
) : BaseViewHolder(binding.getRoot())
