// Renamed datatransport name: the event priorities (the served Priority enum) as the code lists them.
package R4

import com.google.android.datatransport.Priority

object d_2 {
    @JvmStatic
    fun values(): Array<Priority> = Priority.values()
}
