// Stand-in for a renamed datatransport internal (a payload encoding by name) reached only by the merged library kinds of app/evrotix/ui/SwitchDispatcher.kt.
package encoding

data class EventEncoding(@JvmField val value: String)
