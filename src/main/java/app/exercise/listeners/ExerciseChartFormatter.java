/*
 * Turns a chart axis value into label text for ExerciseDetailsActivity, with the kind choosing the
 * style. The styles are a label from getChartLabels, a whole number with the chart unit, a number
 * with at most one decimal and that unit, an x-axis name from getChartData, or a weight value that
 * switches to seconds below one. Each call of b reads the activity's current lists and units, so
 * the labels follow later data changes.
 */
package app.exercise.listeners;

import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetailsActivity;

import app.billing2.AppHelpers;

public final class ExerciseChartFormatter extends J4.e_2 {
    public final ExerciseDetailsActivity activity;
    public final int kind;

    public ExerciseChartFormatter(ExerciseDetailsActivity exerciseDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = exerciseDetailsActivity;
    }

    @Override
    public final String b(float f) {
        switch (this.kind) {
            case 0:
                // Only values from 0 up to, but not including, the label count give a label, truncated
                // to an index: 2.7 gives label 2. Values below 0, or past the end, give an empty
                // string.
                if (f >= 0.0f && f < ((float) this.activity.getChartLabels().size())) {
                    return this.activity.getChartLabels().get((int) f);
                }
                return "";
            case 1:
                return ((int) f) + " " + this.activity.getChartUnit();
            case 2:
                // Whole values print without a decimal, so 5.0 gives "5" followed by the unit. Any
                // other value passes through AppHelpers.roundToTenth before Float.toString.
                String formattedValue = f == ((float) ((int) f)) ? Integer.toString((int) f) : Float.toString(AppHelpers.roundToTenth(f));
                return formattedValue + " " + this.activity.getChartUnit();
            case 3:
                int i = (int) f;
                ExerciseDetailsActivity exerciseDetailsActivity = this.activity;
                // The value is truncated to an index, so 2.9 reads entry 2. An index at or past
                // the list size gives a single space, and a null entry throws
                // NullPointerException, which is caught to give an empty string.
                if (i >= exerciseDetailsActivity.getChartData().size()) {
                    return " ";
                }
                try {
                    return exerciseDetailsActivity.getChartData().get(i).getNome_eixo_x();
                } catch (NullPointerException unused) {
                    return "";
                }
            default:
                String unit = this.activity.getWeightUnit();
                // Values strictly between 0 and 1 are multiplied by 60 and shown in seconds, so
                // 0.5 becomes "30 s". A value of 1.5 keeps the weight unit and is truncated to 1.
                if (f > 0.0f && f < 1.0f) {
                    f *= 60.0f;
                    unit = "s";
                }
                return Integer.toString((int) f) + " " + unit;
        }
    }
}
