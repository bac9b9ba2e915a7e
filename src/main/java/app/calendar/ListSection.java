/*
 * Function2 adapter that re-runs AppHelpers.WorkoutCalendarCard with a stored Modifier, a list,
 * three ints and change flags each time it receives a composer.
 */
package app.calendar;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.analytics.AppHelpers;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.p_2;

public final class ListSection implements Function2 {
    public final int changedFlags;
    public final androidx.compose.ui.Modifier ownerType;
    public final int tag;
    public final List target;
    public final int worker;
    public final int different;

    /**
     * Arguments are kept in constructor order. That order is the order WorkoutCalendarCard
     * receives them: Modifier, list, tag, worker, different.
     */
    public ListSection(androidx.compose.ui.Modifier ownerType, List target, int tag, int worker, int different, int changedFlags) {
        this.ownerType = ownerType;
        this.target = target;
        this.tag = tag;
        this.worker = worker;
        this.different = different;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        p_2 composer = (p_2) composerObject;
        ((Integer) changedObject).getClass();
        // changedObject must be an Integer; a null value fails on getClass. changedFlags with bit
        // 0 forced, for example 4 becoming 5, goes through d_2.R.
        AppHelpers.WorkoutCalendarCard(this.ownerType, this.target, this.tag, this.worker, this.different, composer, d_2.R(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
