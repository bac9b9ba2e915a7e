package holder

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * One class the goal screen uses two ways: its lazy view model (handed to androidx's
 * ViewModelLazy) and its view binding, whose views the screen looks up itself and passes root
 * first and a kind number last (28).
 */
class ValueHolder private constructor(private val model: Lazy<ViewModel>?, private val views: Array<View>) {
    var kind: Int = 0

    constructor(
        viewModelClass: KClass<out ViewModel>,
        storeProducer: () -> ViewModelStore,
        factoryProducer: () -> ViewModelProvider.Factory,
        extrasProducer: () -> CreationExtras
    ) : this(androidx.lifecycle.ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer), emptyArray())

    constructor(root: View, primaryCta: View, secondaryCta: View, recycler: View, title: View, kind: Int) :
        this(null, arrayOf(root, primaryCta, secondaryCta, recycler, title)) {
        this.kind = kind
    }

    val value: ViewModel get() = model!!.value

    val root: View get() = views[0]
    val primaryCta: View get() = views[1]
    val secondaryCta: View get() = views[2]
    val recycler: View get() = views[3]
    val title: View get() = views[4]
}
