/*
 * Immutable, serializable value holding one workout count, compared by workoutCount only. hashCode
 * is the count itself, for example 12 for a model of 12 workouts, which matches equals. toString
 * passes the prefix, the count and a closing parenthesis to StringFormatter.append.
 */
package app.model5;

import app.kotlin.StringFormatter;

import java.io.Serializable;

public final class WorkoutsRegisteredModel implements Serializable {

    public final int workoutCount;

    public WorkoutsRegisteredModel(final int workoutCount) {
        this.workoutCount = workoutCount;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof WorkoutsRegisteredModel)) {
            return false;
        }
        final WorkoutsRegisteredModel workoutsRegisteredModel = (WorkoutsRegisteredModel) o;
        return workoutCount == workoutsRegisteredModel.workoutCount;
    }

    @Override
    public int hashCode() {
        return workoutCount;
    }

    @Override
    public String toString() {
        return StringFormatter.append(new StringBuilder("WorkoutsRegisteredModel(workoutCount="), workoutCount, ")");
    }
}
