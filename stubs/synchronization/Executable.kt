// Stand-in for a renamed datatransport internal (a step run under the store's lock) reached only by the merged library kinds of app/evrotix/ui/SwitchDispatcher.kt (execute).
package synchronization

fun interface Executable {
    fun execute(): Any?
}
