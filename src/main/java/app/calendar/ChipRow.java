/*
 * Function2 adapter that, on each invoke with a composer and an Integer, passes its five stored
 * values to AppHelpers.CalendarMonth.
 */
package app.calendar;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.analytics.AppHelpers;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.p_2;

public final class ChipRow implements Function2 {
    public final int different;
    public final int ownerType;
    public final int tag;
    public final int target;
    public final List worker;

    public ChipRow(List worker, int target, int tag, int different, int ownerType) {
        this.worker = worker;
        this.target = target;
        this.tag = tag;
        this.different = different;
        this.ownerType = ownerType;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        p_2 composer = (p_2) composerObject;
        ((Integer) changedObject).intValue();
        // changedObject must be a non-null Integer, or the cast or the unboxing throws. ownerType
        // gets bit 0 set before going through d_2.R as the final argument, so ownerType 4 becomes
        // 5.
        AppHelpers.CalendarMonth(this.worker, this.target, this.tag, this.different, composer, d_2.R(this.ownerType | 1));
        return Unit.INSTANCE;
    }
}
