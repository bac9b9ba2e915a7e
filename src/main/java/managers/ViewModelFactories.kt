package managers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The view-model factories of injected screens. */
object ViewModelFactories {
    /** The factory of an injected fragment, over its default one (android.support.v4.media.session.a_2.s). */
    @JvmStatic
    fun fragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        android.support.v4.media.session.a_2.s(fragment, delegate)
}
