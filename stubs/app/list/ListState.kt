// Stand-in for a renamed Compose internal (the list state app.task.LayoutDirectionOwner takes), reached only by
// kind 0 of app.task.ScreenActionReference.
package app.list

class ListState
