/*
 * Keeps many sort orders in one Comparator. The kind given at construction picks a branch of
 * compare, and that branch casts both arguments to one element type and compares one key, so an
 * instance must only sort elements of the type its kind expects; other elements fail with
 * ClassCastException. Most branches hand their keys to CompareUtils.compareNullable, and branches
 * that pass o2's key before o1's give a descending order. The only state is the final kind, so one
 * instance gives the same order on every call.
 */
package app.model.workout;

import app.billing2.AppHelpers;

import app.workout3.ExerciseModel;

import comparison.CompareUtils;

import pairs.IntPair;

import popularity.ExercisePopularity;

import ranking.RankedItem;

import recycler.IndexedItem;
import recycler.ScrollState;

import sorting.OrderedItem;

import viewcompat.ViewCompatHelper;
import androidx.core.view.ViewCompat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.FadigaMuscular;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel;
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel;
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoItemModel;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Pair;

public final class SortComparator implements Comparator {
    /**
     * Values 0 to 28 each have their own case; any other value falls to the default branch, which
     * orders PromotionModel objects by min_days.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    /** Exercise popularities, highest score first (kind 26 reversed). */
    public static final Comparator<ExercisePopularity> byPopularityDesc =
            java.util.Collections.reverseOrder(new SortComparator(26));

    // Each kind selects a different sort order for a different element type.
    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                return CompareUtils.compareNullable(((EvroTixDay) o1).getTagWeek(), ((EvroTixDay) o2).getTagWeek());
            case 1:
                return CompareUtils.compareNullable(AppHelpers.dayOfWeekToNumber(((EvroTixDay) o1).getDayOfWeek()), AppHelpers.dayOfWeekToNumber(((EvroTixDay) o2).getDayOfWeek()));
            case 2:
                return CompareUtils.compareNullable(((OrderedItem) o1).sortKey, ((OrderedItem) o2).sortKey);
            case 3:
                // The arguments are swapped, so pairs are ordered by their Float second value from
                // largest to smallest.
                return CompareUtils.compareNullable((Float) ((Pair) o2).getSecond(), (Float) ((Pair) o1).getSecond());
            case 4:
                // Number.intValue lets any numeric second value be used, but it truncates: 2.9
                // becomes 2 and ties with 2. The swapped arguments make the order descending.
                return CompareUtils.compareNullable(((Number) ((Pair) o2).getSecond()).intValue(), ((Number) ((Pair) o1).getSecond()).intValue());
            case 5:
                return CompareUtils.compareNullable(((FadigaMuscular) o2).getTaxa(), ((FadigaMuscular) o1).getTaxa());
            case 6:
                IntPair intPair = (IntPair) o1;
                IntPair intPair2 = (IntPair) o2;
                // The sign of the subtraction gives ascending order of second, as long as the
                // difference fits in an int.
                return intPair.second - intPair2.second;
            case 7:
                return CompareUtils.compareNullable(((MyBodyInfo) o1).getDate(), ((MyBodyInfo) o2).getDate());
            case 8:
                // Map entries are ordered by their Integer value, largest first, because o2 is
                // passed before o1.
                return CompareUtils.compareNullable((Integer) ((Map.Entry) o2).getValue(), (Integer) ((Map.Entry) o1).getValue());
            case 9:
                RankedItem rankedItem = (RankedItem) o1;
                RankedItem rankedItem2 = (RankedItem) o2;
                return rankedItem.rank - rankedItem2.rank;
            case 10:
                Long l = (Long) o1;
                Long l2 = (Long) o2;
                // Long.compare returns only the sign, so no long difference has to be narrowed to
                // an int.
                return Long.compare(l, l2);
            case 11:
                View view = (View) o1;
                View view2 = (View) o2;
                // Views are ordered by top edge, so the one nearest the top of its parent comes
                // first.
                return view.getTop() - view2.getTop();
            case 12:
                return CompareUtils.compareNullable(((FinishedExercise) o1).getDate(), ((FinishedExercise) o2).getDate());
            case 13:
                FinishedExercise finishedExercise = (FinishedExercise) o1;
                FinishedExercise finishedExercise2 = (FinishedExercise) o2;
                // This is the same ascending date order as kind 12, but it uses Long.compare
                // instead of compareNullable.
                return Long.compare(finishedExercise.getDate(), finishedExercise2.getDate());
            case 14:
                return CompareUtils.compareNullable(((ExerciseModel) o1).title, ((ExerciseModel) o2).title);
            case 15:
                return CompareUtils.compareNullable((Integer) ((Pair) o2).getSecond(), (Integer) ((Pair) o1).getSecond());
            case 16:
                return CompareUtils.compareNullable((Integer) ((Pair) o2).getSecond(), (Integer) ((Pair) o1).getSecond());
            case 17:
                View view3 = (View) o1;
                View view4 = (View) o2;
                WeakHashMap viewMap = ViewCompatHelper.viewMap;
                // Higher elevation sorts first: a larger z1 returns -1. Equal Z returns 0, so a
                // stable sort keeps those views in their given order.
                float z1 = ViewCompat.getZ(view3);
                float z2 = ViewCompat.getZ(view4);
                if (z1 > z2) {
                    return -1;
                }
                return z1 < z2 ? 1 : 0;
            case 18:
                // Photos with the larger lastUsage value come first, because the arguments are
                // swapped.
                return CompareUtils.compareNullable(((PhotoItemModel) o2).getLastUsage(), ((PhotoItemModel) o1).getLastUsage());
            case 19:
                return CompareUtils.compareNullable(((PhotoItemModel) o2).getLastUsage(), ((PhotoItemModel) o1).getLastUsage());
            case 20:
                // Finished exercises are ordered by date, newest value first, which is the reverse
                // of kinds 12 and 13.
                return CompareUtils.compareNullable(((FinishedExercise) o2).getDate(), ((FinishedExercise) o1).getDate());
            case 21:
                return CompareUtils.compareNullable(((ExerciseModel) o1).title, ((ExerciseModel) o2).title);
            case 22:
                WorkoutExerciseModel workoutExerciseModel = (WorkoutExerciseModel) o1;
                WorkoutExerciseModel workoutExerciseModel2 = (WorkoutExerciseModel) o2;
                // Workout exercises are ordered by their stored position, lowest first, using the
                // nested WorkoutExercise rather than the wrapper.
                return Integer.compare(workoutExerciseModel.getWorkoutExercise().getPosition(), workoutExerciseModel2.getWorkoutExercise().getPosition());
            case 23:
                return CompareUtils.compareNullable(((Number) ((Pair) o2).getSecond()).intValue(), ((Number) ((Pair) o1).getSecond()).intValue());
            case 24:
                // Pairs are ordered by their Integer first value, ascending.
                return CompareUtils.compareNullable((Integer) ((Pair) o1).getFirst(), (Integer) ((Pair) o2).getFirst());
            case 25:
                String str = (String) o1;
                String str2 = (String) o2;
                // Longer strings come first, and strings of equal length fall back to natural
                // String order. For example, "c", "ab" and "aa" sort to "aa", "ab", "c".
                int compare = Integer.compare(str2.length(), str.length());
                return compare == 0 ? str.compareTo(str2) : compare;
            case 26:
                return CompareUtils.compareNullable(((ExercisePopularity) o1).score, ((ExercisePopularity) o2).score);
            case 27:
                IndexedItem indexedItem = (IndexedItem) o1;
                IndexedItem indexedItem2 = (IndexedItem) o2;
                // Items are ordered by index, ascending, as long as the difference fits in an int.
                return indexedItem.index - indexedItem2.index;
            case 28:
                ScrollState scrollState = (ScrollState) o1;
                ScrollState scrollState2 = (ScrollState) o2;
                RecyclerView recyclerView = scrollState.recyclerView;
                // Entries without a view go last, then prioritized ones first.
                if ((recyclerView == null) != (scrollState2.recyclerView == null)) {
                    return recyclerView == null ? 1 : -1;
                }
                boolean prioritized = scrollState.prioritized;
                if (prioritized == scrollState2.prioritized) {
                    // When both entries have the same prioritized flag, the higher priority comes
                    // first and ties go to the smaller distance. For example, priorities 5 for o1
                    // and 2 for o2 give 2 - 5 = -3, so o1 comes first.
                    int i = scrollState2.priority - scrollState.priority;
                    return i == 0 ? scrollState.distance - scrollState2.distance : i;
                } else if (prioritized) {
                    return -1;
                } else {
                    return 1;
                }
            default:
                // Every kind without its own case, including negative values, ends here and orders
                // promotions by min_days, ascending.
                return CompareUtils.compareNullable(((PromotionModel) o1).getMin_days(), ((PromotionModel) o2).getMin_days());
        }
    }
}
