/*
 * Supplies one of the activity's view-model inputs on demand: type 0 gives the default factory, 1
 * the store, and any other value the creation extras.
 */
package app.ixvovik.handlers

import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

class ActivityViewModelLambda(private val activity: ShareWorkoutActivity,
    private val type: Int) : () -> Any {

    override operator fun invoke(): Any {

        when (type) {
            0 -> return activity.defaultViewModelProviderFactory

            1 -> return activity.viewModelStore

            else -> return activity.defaultViewModelCreationExtras
        }
    }
}
