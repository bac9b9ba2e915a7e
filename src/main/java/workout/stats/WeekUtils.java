/*
 * Produces a week-and-year key for the present moment from the default Calendar.
 */
package workout.stats;

import java.util.ArrayList;
import java.util.Calendar;

public abstract class WeekUtils {
    public static final int DEFAULT_VALUE = 0;

    static {
        new ArrayList<>();
    }

    /**
     * Retorna o identificador da semana atual (formato: "semana_ano").
     */
    public static String getWeekKey() {
        Calendar calendar = Calendar.getInstance();
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        int year = calendar.get(Calendar.YEAR);
        // A late-December day that Calendar counts as week 1 is credited to the next year, so it
        // gets the same key as the following January.
        if (week == 1 && calendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
            year++;
        }
        return Integer.toString(week) + "_" + Integer.toString(year);
    }
}
