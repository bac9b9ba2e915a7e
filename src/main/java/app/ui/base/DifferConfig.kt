package app.ui.base

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor

/** What a list differ is built from: the background executor and the item comparison. */
class DifferConfig(val kind: Int, val executor: Executor?, val diffCallback: DiffUtil.ItemCallback<Any>)
