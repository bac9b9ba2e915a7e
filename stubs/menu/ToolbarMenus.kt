// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/TypedHolder.kt.
package menu

import android.view.MenuItem

class MenuModel

interface ToolbarMenuOwner {
    fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean

    fun dispatchMenu(menu: MenuModel)
}
