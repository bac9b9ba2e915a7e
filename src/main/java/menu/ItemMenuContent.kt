package menu

import android.content.Context

/** The edit / duplicate / delete actions of an item's menu. */
class ItemMenuContent(
    @JvmField val context: Context,
    @JvmField val onEditClick: Function0<Unit?>,
    @JvmField val onDuplicateClick: Function0<Unit?>,
    @JvmField val onDeleteClick: Function0<Unit?>,
    @JvmField val kind: Int
)
