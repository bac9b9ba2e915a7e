/*
 * Immutable, serializable value holding one calorie count. equals compares only caloriesCount, and
 * hashCode returns that count unchanged. So two models with 250 are equal and both hash to 250,
 * which keeps them consistent in hash-based collections.
 */
package app.model5;

import app.kotlin.StringFormatter;

import java.io.Serializable;

public final class CaloriesBurnModel implements Serializable {
    public final int caloriesCount;

    public CaloriesBurnModel(final int caloriesCount) {
        this.caloriesCount = caloriesCount;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof CaloriesBurnModel)) {
            return false;
        }
        final CaloriesBurnModel caloriesBurnModel = (CaloriesBurnModel) o;
        return caloriesCount == caloriesBurnModel.caloriesCount;
    }

    @Override
    public int hashCode() {
        return caloriesCount;
    }

    @Override
    public String toString() {
        return StringFormatter.append(new StringBuilder("CaloriesBurnModel(caloriesCount="), caloriesCount, ")");
    }
}
