// Renamed datatransport internal reached only by the merged library kinds of app/evrotix/ui/SwitchDispatcher.kt: the served runtime's priority numbers.
package priority

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.util.PriorityMapping

object PriorityMapper {
    @JvmStatic
    fun toInt(priority: Priority): Int = PriorityMapping.toInt(priority)
}
