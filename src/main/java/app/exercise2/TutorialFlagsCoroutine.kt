/*
 * Picks which tutorial event to post for the series screen, and the exercise info tutorial wins
 * over the delete series tooltip. Each needs its stored preference, which defaults to true, and
 * its remote config flag.
 */
package app.exercise2

import app.billing2.AppHelpers
import exercise.RemoteConfigSource

fun SeriesViewModel.checkTutorialFlags() {
    val showExerciseInfoTooltip = AppHelpers.getBooleanPreference(
        (repository as RemoteConfigSource).application, 
        "SHOW_EXERCISE_INFO_TUTORIAL", 
        true
    ) && repository.firebaseRemoteConfig.getBoolean("show_exercise_info_tutorial")
    
    if (showExerciseInfoTooltip) {
        events.postValue(LoadingResult.INSTANCE)
        return
    }

    val showDeleteSerieTooltip = AppHelpers.getBooleanPreference(
        repository.application, 
        "SHOW_DELETE_SERIES_TUTORIAL", 
        true
    ) && repository.firebaseRemoteConfig.getBoolean("show_delete_series_tutorial")
    
    if (showDeleteSerieTooltip) {
        events.postValue(ShowTooltipEvent)
    }
}
