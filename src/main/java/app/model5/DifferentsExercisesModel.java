/*
 * Immutable, serializable value holding one exercise count. Equality and hash both come from
 * exercisesCount alone: hashCode returns it unchanged, so instances with 4 are equal and share
 * hash 4. Because the class is final, the instanceof check in equals cannot match a subclass.
 */
package app.model5;

import app.kotlin.StringFormatter;

import java.io.Serializable;

public final class DifferentsExercisesModel implements Serializable {
    public final int exercisesCount;

    public DifferentsExercisesModel(final int exercisesCount) {
        this.exercisesCount = exercisesCount;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof DifferentsExercisesModel)) {
            return false;
        }
        final DifferentsExercisesModel exercisesModel = (DifferentsExercisesModel) o;
        return exercisesCount == exercisesModel.exercisesCount;
    }

    @Override
    public int hashCode() {
        return exercisesCount;
    }

    @Override
    public String toString() {
        return StringFormatter.append(new StringBuilder("DifferentsExercisesModel(exercisesCount="), exercisesCount, ")");
    }
}
