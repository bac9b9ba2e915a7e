/*
 * State with exercises grouped as lists for upper and lower muscles.
 */
package workout.freestyle.ui

data class StateMuscleGroupLiveData(
    val upperMuscleTags : List<List<Exercise>>,
    val lowerMuscleTags : List<List<Exercise>>
)
