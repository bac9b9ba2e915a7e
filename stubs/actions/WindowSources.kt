// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/TypedHolder.kt.
package actions

import android.app.Activity
import android.content.Intent

interface WindowSource {
    fun getActivity(): Activity

    fun startActivityForResult(intent: Intent, requestCode: Int)
}
