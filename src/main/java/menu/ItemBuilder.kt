package menu

/** One item of a popup menu as its builder fills it: the title resource, the text colour and what a tap runs. */
class ItemBuilder {
    var titleRes: Int = 0
    var color: Int = 0
    var onClick: (() -> Any?)? = null
}
