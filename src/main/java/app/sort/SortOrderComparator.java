/*
 * A single Comparator that picks one of many orderings from the kind fixed at construction, so one
 * class serves sorts over exercise scores, int pairs, body records, chart points, events, borders,
 * timeline entries, int arrays, keyed items, strings and days. Most kinds cast both arguments to
 * one model type and pass one of its fields to ComparisonsKt.nullsLast; a few compare numbers
 * directly. Passing an object of the wrong type for the kind throws ClassCastException.
 */
package app.sort;

import app.bmi.ChartMeasureModel;
import app.bmi.TimelineModel;

import app.billing2.AppHelpers;

import app.workout.generator.EvroTixExerciseAndScore;

import comparison.ComparisonsKt;

import keyed.KeyedItem;

import ordering.OrderedItem;

import pairs.IntPair;

import com.google.android.gms.common.internal.Preconditions;
import com.itextpdf.layout.borders.Border;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.GeneralEventInternal;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo;

import java.util.Comparator;

public final class SortOrderComparator implements Comparator
{
    /**
     * Set once, and compare switches on it for every call, so one instance always applies the same
     * ordering.
     */
    public final int kind;

    public SortOrderComparator(int kind)
    {
        this.kind = kind;
    }

    // The kind selects which ordering this comparator applies.
    @Override
    public int compare(Object lhs, Object rhs)
    {
        switch (kind)
        {
            // Scores are passed rhs first, so the result is the reverse of what nullsLast gives
            // for (lhs, rhs).
            case 0:
                return ComparisonsKt.nullsLast(
                    ((EvroTixExerciseAndScore) rhs).getScore(),
                    ((EvroTixExerciseAndScore) lhs).getScore()
                    );

            // Orders by primary, then by secondary; checkNotNull throws if either pair is null.
            // For example (1,5) vs (1,3) gives 1, and (0,9) vs (1,0) gives -1. The explicit
            // comparisons avoid the overflow a subtraction could hit.
            case 1:
                IntPair leftPair = (IntPair)lhs;
                IntPair rightPair = (IntPair)rhs;
                Preconditions.checkNotNull(leftPair);
                Preconditions.checkNotNull(rightPair);
                return leftPair.primary == rightPair.primary ? (leftPair.secondary == rightPair.secondary ? 0 : (leftPair.secondary < rightPair.secondary ? -1 : 1)) : (leftPair.primary < rightPair.primary ? -1 : 1);

            // Dates are passed lhs first, keeping the nullsLast order unchanged.
            case 2:
                return ComparisonsKt.nullsLast(
                    ((MyBodyInfo) lhs).getDate(),
                    ((MyBodyInfo) rhs).getDate()
                    );

            case 3:
                OrderedItem leftItem = (OrderedItem)lhs;
                OrderedItem rightItem = (OrderedItem)rhs;
                // The result is the plain difference, e.g. orders 3 and 7 give -4; it keeps the
                // right sign only while the two orders differ by less than 2^31.
                return leftItem.order - rightItem.order;

            // Kinds 4 through 15 share this exact ChartMeasureModel date comparison, so any of
            // those twelve values sorts the same way.
            case 4:
                return ComparisonsKt.nullsLast(
                    ((ChartMeasureModel) lhs).date,
                    ((ChartMeasureModel) rhs).date
                    );

            case 5:
                return ComparisonsKt.nullsLast(
                    ((ChartMeasureModel) lhs).date,
                    ((ChartMeasureModel) rhs).date
                    );

            case 6:
                return ComparisonsKt.nullsLast(
                    ((ChartMeasureModel) lhs).date,
                    ((ChartMeasureModel) rhs).date
                    );

            case 7:
                return ComparisonsKt.nullsLast(
                    ((ChartMeasureModel) lhs).date,
                    ((ChartMeasureModel) rhs).date
                    );

            case 8:
                return ComparisonsKt.nullsLast(
                    ((ChartMeasureModel) lhs).date,
                    ((ChartMeasureModel) rhs).date
                    );

            case 9:
                return ComparisonsKt.nullsLast(
                    ((ChartMeasureModel) lhs).date,
                    ((ChartMeasureModel) rhs).date
                    );

            case 10:
                return ComparisonsKt.nullsLast(
                    ((ChartMeasureModel) lhs).date,
                    ((ChartMeasureModel) rhs).date
                    );

            case 11:
                return ComparisonsKt.nullsLast(
                    ((ChartMeasureModel) lhs).date,
                    ((ChartMeasureModel) rhs).date
                    );

            case 12:
                return ComparisonsKt.nullsLast(
                    ((ChartMeasureModel) lhs).date,
                    ((ChartMeasureModel) rhs).date
                    );

            case 13:
                return ComparisonsKt.nullsLast(
                    ((ChartMeasureModel) lhs).date,
                    ((ChartMeasureModel) rhs).date
                    );

            case 14:
                return ComparisonsKt.nullsLast(
                    ((ChartMeasureModel) lhs).date,
                    ((ChartMeasureModel) rhs).date
                    );

            case 15:
                return ComparisonsKt.nullsLast(
                    ((ChartMeasureModel) lhs).date,
                    ((ChartMeasureModel) rhs).date
                    );

            // Same date rule as the ChartMeasureModel kinds, applied to GeneralEventInternal.
            case 16:
                return ComparisonsKt.nullsLast(
                    ((GeneralEventInternal) lhs).getDate(),
                    ((GeneralEventInternal) rhs).getDate()
                    );

            // Identical to kind 0: scores in reversed argument order.
            case 17:
                return ComparisonsKt.nullsLast(
                    ((EvroTixExerciseAndScore) rhs).getScore(),
                    ((EvroTixExerciseAndScore) lhs).getScore()
                    );

            case 18:
                Border leftBorder = (Border) lhs;
                Border rightBorder = (Border) rhs;
                // The same reference, including two nulls, is equal, and a null border sorts after
                // any non-null one.
                if (leftBorder == rightBorder)
                {
                    return 0;
                }
                else if (leftBorder == null)
                {
                    return 1;
                }
                else if (rightBorder == null)
                {
                    return -1;
                }
                else
                {
                    // Arguments are swapped so a larger b comes first: b 2 vs 5 gives
                    // Float.compare(5, 2) = 1, placing the left border after the right.
                    return Float.compare(rightBorder.b, leftBorder.b);
                }

            // Kinds 19 and 20 repeat the MyBodyInfo date order of kind 2.
            case 19:
                return ComparisonsKt.nullsLast(
                    ((MyBodyInfo) lhs).getDate(),
                    ((MyBodyInfo) rhs).getDate()
                    );

            case 20:
                return ComparisonsKt.nullsLast(
                    ((MyBodyInfo) lhs).getDate(),
                    ((MyBodyInfo) rhs).getDate()
                    );

            // Timeline entries by date, lhs first.
            case 21:
                return ComparisonsKt.nullsLast(
                    ((TimelineModel) lhs).getDate(),
                    ((TimelineModel) rhs).getDate()
                    );

            case 22:
                int[] leftArray = (int[])lhs;
                int[] rightArray = (int[])rhs;
                // Only element 0 is compared, as a difference: {2,...} vs {9,...} gives -7. An
                // empty array throws ArrayIndexOutOfBoundsException.
                return leftArray[0] - rightArray[0];

            case 23:
                // Keys are compared lhs first, the same rule as the date kinds.
                return ComparisonsKt.nullsLast(
                    ((KeyedItem) lhs).key,
                    ((KeyedItem) rhs).key
                    );

            case 24:
                // Natural ordering through lhs.compareTo; a null lhs throws NullPointerException.
                return ((Comparable)lhs).compareTo((Comparable)rhs);

            case 25:
                return ComparisonsKt.nullsLast(
                    (String)lhs,
                    (String)rhs
                    );

            // Kinds 26 to 28 are identical: AppHelpers.dayOfWeekToNumber turns each day's
            // dayOfWeek into a number, and those numbers are compared.
            case 26:
                return ComparisonsKt.nullsLast(
                    AppHelpers.dayOfWeekToNumber(((EvroTixDay) lhs).getDayOfWeek()),
                    AppHelpers.dayOfWeekToNumber(((EvroTixDay) rhs).getDayOfWeek())
                    );

            case 27:
                return ComparisonsKt.nullsLast(
                    AppHelpers.dayOfWeekToNumber(((EvroTixDay) lhs).getDayOfWeek()),
                    AppHelpers.dayOfWeekToNumber(((EvroTixDay) rhs).getDayOfWeek())
                    );

            case 28:
                return ComparisonsKt.nullsLast(
                    AppHelpers.dayOfWeekToNumber(((EvroTixDay) lhs).getDayOfWeek()),
                    AppHelpers.dayOfWeekToNumber(((EvroTixDay) rhs).getDayOfWeek())
                    );

            default:
                // Any other kind, including negative ones, orders EvroTixDay by tag week.
                return ComparisonsKt.nullsLast(
                    ((EvroTixDay) lhs).getTagWeek(),
                    ((EvroTixDay) rhs).getTagWeek()
                    );
        }
    }
}
