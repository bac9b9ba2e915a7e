/*
 * Keeps a share repository, a photo store and the application in private fields assigned in init.
 * It exposes one single-use share event, which shareEventView exposes again as the same object.
 */
package app.activity

import android.app.Application
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import share.PhotoStore
import app.share.ShareRepository

class ShareWorkoutViewModel2(
    repository: ShareRepository,
    shareWorkoutRepository: PhotoStore,
    application: Application
) : ViewModel() {
    private val repository: ShareRepository
    private val shareWorkoutRepository: PhotoStore
    private val application: Application

    val shareEvent = SingleLiveEvent<Any?>(0)
    val shareEventView: SingleLiveEvent<Any?> = shareEvent


    init {
        this.repository = repository
        this.shareWorkoutRepository = shareWorkoutRepository
        this.application = application
    }
}
