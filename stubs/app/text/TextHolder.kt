// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch3/ActionDispatcher.kt (a holder whose text ActionDispatcher kind 14 prints).
package app.text

class TextHolder(@JvmField val text: String)
