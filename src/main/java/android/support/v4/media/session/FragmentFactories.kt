package android.support.v4.media.session

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

object FragmentFactories {
    /** The view-model factory of an injected fragment, as [a_2.s]. */
    @JvmStatic
    fun create(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory = a_2.s(fragment, delegate)
}
