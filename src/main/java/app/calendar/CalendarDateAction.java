/*
 * Deferred call that hands its stored Calendar to the stored one-argument callback when run as a
 * no-argument function. The kind field selects the switch branch.
 */
package app.calendar;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CalendarDateAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Calendar calendar;

    public CalendarDateAction(Function1 callback, Calendar calendar, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.calendar = calendar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The callback's own return value is discarded, and every call of invoke returns
                // Unit.INSTANCE.
                this.callback.invoke(this.calendar);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.calendar);
                return Unit.INSTANCE;
        }
    }
}
