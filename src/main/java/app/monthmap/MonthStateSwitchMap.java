/*
 * Lookup table for switches on MonthState, filled once when the class is initialized.
 */
package app.monthmap;

import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MonthState;

public abstract class MonthStateSwitchMap {
    // Maps each MonthState ordinal to its case number in switch statements.
    public static final int[] $SwitchMap$com$galdeVik$pedro$gymWorkoutPlan$commonModel$MonthState;

    static {
        // Sized from values(), so every ordinal present at run time is a valid index; only ACTUAL
        // and WITH_DATA get nonzero entries.
        int[] map = new int[MonthState.values().length];
        // Each store sits in its own try, so a constant missing at run time leaves its slot at 0,
        // which matches no case.
        try {
            map[MonthState.ACTUAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MonthState.WITH_DATA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galdeVik$pedro$gymWorkoutPlan$commonModel$MonthState = map;
    }
}
