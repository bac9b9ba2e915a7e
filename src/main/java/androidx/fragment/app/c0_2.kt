package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The activity-result contract of a kind: 1 asks for several permissions (Array<String> to
 * Map<String, Boolean>), 2 takes a picture into a Uri (Boolean), 3 starts an activity (Intent to
 * ActivityResult), 4 starts an IntentSender (IntentSenderRequest to the result type i.a_2 its
 * callers read).
 */
@Suppress("UNCHECKED_CAST")
class c0_2<I, O>(@JvmField val kind: Int) : ActivityResultContract<I, O>() {
    private val contract: ActivityResultContract<I, O> = when (kind) {
        1 -> ActivityResultContracts.RequestMultiplePermissions()
        2 -> ActivityResultContracts.TakePicture()
        3 -> ActivityResultContracts.StartActivityForResult()
        4 -> ActivityResultContracts.StartIntentSenderForResult()
        else -> throw IllegalArgumentException("Unknown contract kind $kind")
    } as ActivityResultContract<I, O>

    override fun createIntent(context: Context, input: I): Intent = contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? =
        contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): O =
        if (kind == 4) i.a_2(resultCode, intent) as O else contract.parseResult(resultCode, intent)
}
