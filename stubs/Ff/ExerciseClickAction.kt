// Stand-in for a renamed kotlinx-coroutines internal: the Deferred interface under the name the code imports.
package Ff

typealias ExerciseClickAction = kotlinx.coroutines.Deferred<*>
