package bodyinfo

import app.bodyinfo.BodyInfoViewModel
import app.bodyinfo.LegacyBodyInfoMigration
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The launched body of the legacy body-data migration (the completion slot is unused). */
class BodyInfoMigrationCoroutine(
    val viewModel: BodyInfoViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LegacyBodyInfoMigration(viewModel).run()
}
