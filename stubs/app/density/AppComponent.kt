// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch3/ActionDispatcher.kt (the component handed to ColorProvider.create).
package app.density

interface AppComponent
