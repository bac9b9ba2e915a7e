/*
 * Supplies lazily computed values for an activity, picking one of four results by kind: a
 * SavedStateViewModelFactory, the result of reportFullyDrawn, a Params pairing the activity's
 * fully-drawn executor with a kind-1 instance, or a new FocusOwnerCallbacks.
 */
package app.callbacks2

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateViewModelFactory

class ActivityLazyInit(
    val activity: ActivityResult,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when(kind){
            0->{
               return activity.let {
                   // When the activity has no intent, the factory gets null default arguments
                   // instead of the intent's extras.
                   SavedStateViewModelFactory(it.application, it, if (it.intent != null) it.intent.extras else null)
               }

            }
            1->{
                return activity.reportFullyDrawn()
            }
            2->{
                return Params(
                    activity.reportFullyDrawnExecutor,
                    ActivityLazyInit(activity,1)
                )

            }
            else->{
                val activity = activity
                val fragment = FocusOwnerCallbacks(ActivityTask(activity, 1))

                // Below API 33 the callbacks object is returned without being registered.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        activity.addObserverForBackInvoker(fragment)
                    } else {
                        // Registration must happen on the main thread, so an off-main caller hands
                        // it to DeferredTaskRunnable kind 0 and gets the object back before it is
                        // registered.
                        Handler(Looper.getMainLooper()).post(
                            DeferredTaskRunnable(
                                0,
                                activity,
                                fragment
                            )
                        )
                    }
                }
                return fragment

            }
        }
    }

}
