// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch3/ActionDispatcher.kt (kotlin-reflect's reflected Java class).
package app.classes

class ClassReference(@JvmField val klass: Class<*>)
