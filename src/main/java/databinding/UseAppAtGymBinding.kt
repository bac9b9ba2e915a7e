package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of the "use the app at the gym" screen (layout use_app_at_gym): its close button. */
class UseAppAtGymBinding(private val rootView: View, val closeButton: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): UseAppAtGymBinding {
            val view = inflater.inflate(R.layout.use_app_at_gym, null, false)
            return UseAppAtGymBinding(view, view.findViewById(R.id.closeButton))
        }
    }
}
