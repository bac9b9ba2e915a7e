/*
 * Deferred calendar content. The constructor captures a target, a selection callback, a selected
 * index, an item list and change flags. Each invoke passes them, together with the composer, to
 * one of two GymAppUtils functions.
 */
package app.calendar;

import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.calendar.util.GymAppUtils;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.p_2;

/**
 * One Function2 for two calendar composables: kind 0 calls CustomCalendar, any other value calls
 * CalendarBody.
 */
public final class DatePickerContent implements Function2 {
    public final int kind;
    public final Object target;
    public final Function1 onSelect;
    public final int selectedIndex;
    public final List items;
    public final int changedFlags;

    /**
     * target must be a Modifier when kind is 0 and a Calendar otherwise, or invoke throws
     * ClassCastException.
     */
    public DatePickerContent(Object target, Function1 onSelect, int selectedIndex, List items, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.onSelect = onSelect;
        this.selectedIndex = selectedIndex;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // kind is fixed when the object is built, so every invoke on one instance takes the same
        // branch.
        switch (this.kind) {
            case 0:
                // composerObject must be a p_2 and changedObject a non-null Integer, or the cast
                // or the following call throws.
                p_2 composer = (p_2) composerObject;
                ((Integer) changedObject).getClass();
                // changedFlags gets bit 0 set before going through d_2.R. For changedFlags 6 the
                // value passed on is 7, and for 7 it stays 7.
                GymAppUtils.CustomCalendar((androidx.compose.ui.Modifier) this.target, this.onSelect, this.selectedIndex, this.items, composer, d_2.R(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                p_2 composer2 = (p_2) composerObject;
                ((Integer) changedObject).intValue();
                // The argument order matches the kind 0 branch; only the cast applied to target
                // differs.
                GymAppUtils.CalendarBody((Calendar) this.target, this.onSelect, this.selectedIndex, this.items, composer2, d_2.R(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
