// Stand-in for a renamed library entry (a number and a name) that CollectionHelpers.putModel stores by key.
package app.body

class ExerciseEntry(@JvmField val number: Int, @JvmField val name: String)
