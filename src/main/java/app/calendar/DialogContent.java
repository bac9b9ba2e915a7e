/*
 * Captures two ints, three no-argument callbacks, an enabled flag and change flags. CalendarHeader
 * can then be re-run later from just a composer and an Integer.
 */
package app.calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.calendar.util.GymAppUtils;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.p_2;

/**
 * Function2 wrapper that forwards its stored arguments to CalendarHeader on each invoke.
 */
public final class DialogContent implements Function2 {
    public final int changedFlags;
    public final boolean enabled;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int ownerType;
    public final int tag;

    /**
     * Values are stored as given. The constructor order matches the CalendarHeader argument order,
     * so the three callbacks arrive there as onCancel, onConfirm and onDismiss.
     */
    public DialogContent(int ownerType, int tag, Function0 onCancel, Function0 onConfirm, Function0 onDismiss, boolean enabled, int changedFlags) {
        this.ownerType = ownerType;
        this.tag = tag;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        p_2 composer = (p_2) composerObject;
        ((Integer) changedObject).intValue();
        // changedObject must be a non-null Integer, or unboxing throws. changedFlags | 1 forces
        // bit 0, so 0 becomes 1 and 3 stays 3.
        GymAppUtils.CalendarHeader(this.ownerType, this.tag, this.onCancel, this.onConfirm, this.onDismiss, this.enabled, composer, d_2.R(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
