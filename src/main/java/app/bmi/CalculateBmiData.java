/*
 * Immutable value holding a body weight and a unit-type code, with equality, hashing and text form
 * built from those two fields.
 */
package app.bmi;

import app.util6.WorkoutUtils;

public final /* data */ class CalculateBmiData {
    public final float weight;
    public final int unitType;

    public CalculateBmiData(float weight, int unitType) {
        this.weight = weight;
        this.unitType = unitType;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CalculateBmiData)) return false;
        CalculateBmiData that = (CalculateBmiData) other;
        // Equality rests only on weight and unitType: the checks against 0f constants compare
        // equal values and never return false, and Float.compare makes NaN match NaN while 0.0f
        // differs from -0.0f.
        if (Float.compare(0f, 0f) != 0) return false;
        if (Float.compare(this.weight, that.weight) != 0) return false;
        if (Float.compare(0f, 0f) != 0) return false;
        if (Float.compare(0f, 0f) != 0) return false;
        return this.unitType == that.unitType;
    }

    public final int hashCode() {
        int result = Float.floatToIntBits(0f) * 31;
        result = WorkoutUtils.hashFloat(0f, WorkoutUtils.hashFloat(0f, WorkoutUtils.hashFloat(this.weight, result, 29791), 31), 31);
        result += this.unitType;
        return result;
    }

    public final String toString() {
        // The other figures are printed as fixed zeros, so only weight and unitType vary in the
        // text.
        return "CalculateBMIData(height=0.0, weight=" + this.weight + ", age=0, gender=0, height_ft=0.0, height_in=0.0, unitType=" + this.unitType + ')';
    }
}
