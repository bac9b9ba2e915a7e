/*
 * Immutable result holding a BMI value, a body-fat figure and a goal-weight range, with value
 * equality over those four numbers. The mutable weightValueFix1 can be set after construction and
 * is also left out of hashCode.
 */
package app.bmi;

import app.util6.WorkoutUtils;

public final /* data */ class FatBmiGoalWeight {
    public final float bmi;
    public final float fat;
    public final float goalWeightMin;
    public final float goalWeightMax;
    /** The weight these figures came from, to one decimal (0 when unknown); not part of equals. */
    public float weightValueFix1;

    /**
     * Returns the fat field through a getter.
     */
    public float getBodyFat() { return fat; }

    public FatBmiGoalWeight(
        float bmi,
        float fat,
        float goalWeightMin,
        float goalWeightMax
        )
    {
        this.bmi = bmi;
        this.fat = fat;
        this.goalWeightMin = goalWeightMin;
        this.goalWeightMax = goalWeightMax;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FatBmiGoalWeight)) return false;
        FatBmiGoalWeight that = (FatBmiGoalWeight) other;
        // Float.compare is used instead of ==, so two NaN values count as equal and 0.0f differs
        // from -0.0f.
        if (Float.compare(this.bmi, that.bmi) != 0) return false;
        if (Float.compare(this.fat, that.fat) != 0) return false;
        if (Float.compare(this.goalWeightMin, that.goalWeightMin) != 0) return false;
        return Float.compare(this.goalWeightMax, that.goalWeightMax) == 0;
    }

    public final int hashCode() {
        // Fields are folded in declaration order, starting from bmi's raw bits times 31 and ending
        // by adding goalWeightMax's raw bits.
        int result = Float.floatToIntBits(this.bmi) * 31;
        result = WorkoutUtils.hashFloat(this.fat, result, 31);
        result = WorkoutUtils.hashFloat(this.goalWeightMin, result, 31);
        result += Float.floatToIntBits(this.goalWeightMax);
        return result;
    }

    public final String toString() {
        return "FatBMIAndGoalWeight(bmi=" + this.bmi + ", fat=" + this.fat + ", goalWeightMin=" + this.goalWeightMin + ", goalWeightMax=" + this.goalWeightMax + ')';
    }
}
