// Stand-in for a renamed Compose internal (the filter app.task.LayoutDirectionOwner takes), reached only by kind 0
// of app.task.ScreenActionReference.
package app.filter

class FilterCriteria
