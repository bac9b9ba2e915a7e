package app.task

import app.filter.FilterCriteria
import app.filter.FilterItem
import app.filter.FilterUtils
import kotlin.jvm.internal.Lambda

// Both variants apply the same check; a missing result counts as a match.
public class FilterPredicate(@JvmField public val criteria: FilterCriteria,
    @JvmField public val variant: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    
    /**
     * The argument must be a FilterItem. criteria.filter is read on each call rather than copied
     * at construction.
     */
    public override operator fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> { p1 as FilterItem
                return FilterUtils.matches(p1, criteria.filter) ?: true }
            else -> { p1 as FilterItem
                return FilterUtils.matches(p1, criteria.filter) ?: true }
        }
    }
    
}
