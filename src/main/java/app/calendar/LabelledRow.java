/*
 * Function2 adapter that replays AppHelpers.DayHeader from two stored Strings, two stored longs,
 * an enabled flag and change flags each time it is invoked with a composer.
 */
package app.calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.helpers2.AppHelpers;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.p_2;

public final class LabelledRow implements Function2 {
    public final long different;
    public final boolean enabled;
    public final String ownerType;
    public final long tag;
    public final String target;
    public final int changedFlags;

    /**
     * The constructor takes ownerType first, then target, then the longs different and tag.
     * DayHeader receives them in that same order.
     */
    public LabelledRow(String ownerType, String target, long different, long tag, boolean enabled, int changedFlags) {
        this.ownerType = ownerType;
        this.target = target;
        this.different = different;
        this.tag = tag;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        p_2 composer = (p_2) composerObject;
        ((Integer) changedObject).intValue();
        // changedFlags gets bit 0 set before d_2.R, so 2 becomes 3. A null or non-Integer
        // changedObject throws here.
        AppHelpers.DayHeader(this.ownerType, this.target, this.different, this.tag, this.enabled, composer, d_2.R(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
