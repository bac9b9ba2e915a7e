package menuitems

/** The workout day menu's item setup (DispatchFunction kinds 6 to 9: edit, copy, duplicate, delete). */
typealias MenuItemSetup = app.lambdas.DispatchFunction
