package i

import androidx.activity.result.ActivityResultCallback

/** An activity-result callback under the name the code implements. */
fun interface b_2<O> : ActivityResultCallback<O>
