package u2

import androidx.recyclerview.widget.DiffUtil

/** The item comparison of list diffs, under the name the code uses. */
typealias BackgroundTaskRunner = DiffUtil.ItemCallback<Any>

/** The app's list adapter, under the name some files import. */
typealias BaseAdapter2 = app.recycler.BaseAdapter2
