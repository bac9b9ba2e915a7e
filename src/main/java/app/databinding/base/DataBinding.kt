package app.databinding.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The data-binding inflation helper under the name the old CTA button imports. */
object DataBinding {
    @JvmStatic
    fun inflateInternal(
        inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean, bindingComponent: DataBindingComponent?
    ): ViewDataBinding = databinding.DataBinding.inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent)
}
