package android.support.v4.media.session

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.DependencyProvider

/**
 * Helpers the code calls under this name: the default view-model factory of an injected activity
 * or fragment, and a typed parcelable read from a bundle.
 */
object a_2 {

    /** The scroll modifier of a lazy list (reached only by AppHelper's merged lazy-list kind): the modifier as given. */
    @JvmStatic
    fun A(
        modifier: androidx.compose.ui.Modifier, state: Any?, orientation: Any?, horizontal: Boolean, reverseLayout: Boolean,
        arrangement: Any?, interactionSource: Any?, composer: androidx.compose.runtime.p_2
    ): androidx.compose.ui.Modifier = modifier

    /**
     * The view-model factory of an injected fragment: the view models of the DI graph come from it,
     * any other from [delegate], the fragment's own saved-state factory.
     */
    @JvmStatic
    fun s(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DependencyProvider.factory(fragment, fragment.requireActivity(), delegate)

    /** The view-model factory of an injected activity, as [s] for fragments. */
    @JvmStatic
    fun m(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DependencyProvider.factory(activity, activity, delegate)

    @JvmStatic
    fun <T : Parcelable> u(bundle: Bundle, key: String, type: Class<T>): T? = BundleCompat.getParcelable(bundle, key, type)
}
