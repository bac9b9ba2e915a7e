/*
 * Deletes one body-info record on the IO dispatcher. Only if that succeeds does it remove the
 * record's register images, mirror the delete to FitnessSync when connected, and reload the view
 * model's list.
 */
package app.bodyinfo

import app.fitness.FitnessSync
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BodyInfoDeleteJob(
    private val viewModel: BodyInfoViewModel,
    private val info: MyBodyInfo
) {
    suspend fun run() {
        val repository = viewModel.repository
        val success = withContext(Dispatchers.IO) {
            repository.deleteBodyInfo(info)
        }
        // A failed delete leaves images, sync and the list untouched.
        if (success) {
            repository.getRegisterImages(info.id).forEach {
                repository.deleteBodyImage(it.id)
            }

            if (FitnessSync.isConnected(viewModel.application.applicationContext)) {
                FitnessSync.deleteBodyInfo(viewModel.application.applicationContext, info, -1L)
            }

            viewModel.loadBodyInfos()
        }
    }
}
