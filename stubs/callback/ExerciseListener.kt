// Stand-in for Facebook's web-dialog completion listener under the renamed name DelegateHandler implements.
package callback

import android.os.Bundle
import com.facebook.FacebookException

interface ExerciseListener {
    fun a(bundle: Bundle?, e: FacebookException?)
}
