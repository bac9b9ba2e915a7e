// Renamed datatransport name: hands on to the served PriorityMapping (priority from its stored number).
package e5

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.util.PriorityMapping

object a_2 {
    @JvmStatic
    fun b(value: Int): Priority = PriorityMapping.valueOf(value)
}
