// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch3/ActionDispatcher.kt (an indexed node lookup).
package app.navigation

import app.path.Node

interface NavigationListener {
    fun get(index: Int): Node
}
