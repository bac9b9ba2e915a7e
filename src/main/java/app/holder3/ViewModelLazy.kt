package app.holder3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.galdeVik.pedro.gymWorkoutPlan.R
import kotlin.reflect.KClass

/**
 * One class the code uses two ways: a lazy view model (its class and the store, factory and extras
 * producers, handed to androidx's ViewModelLazy), and a view binding whose callers look the views up
 * themselves and pass them in order, root first and a kind number last (13 the rate dialog, 3 the
 * name editor). The companion inflates the share list's settings and card rows.
 */
class ViewModelLazy private constructor(private val model: Lazy<ViewModel>?, private val views: Array<View>) {
    var kind: Int = 0

    constructor(
        viewModelClass: KClass<out ViewModel>,
        storeProducer: () -> Any?,
        factoryProducer: () -> Any?,
        extrasProducer: () -> Any?
    ) : this(
        androidx.lifecycle.ViewModelLazy(
            viewModelClass,
            { storeProducer() as ViewModelStore },
            { factoryProducer() as ViewModelProvider.Factory },
            { extrasProducer() as CreationExtras }),
        emptyArray()
    )

    constructor(root: View, first: View, second: View, third: View, fourth: View, kind: Int) :
        this(null, arrayOf(root, first, second, third, fourth)) {
        this.kind = kind
    }

    /** A training type row of the explore screen (its views are looked up from the root). */
    constructor(root: View) : this(null, arrayOf(root))

    val value: ViewModel get() = model!!.value

    val root: View get() = views[0]

    // Rate dialog (kind 13)
    val checkBox: View get() = views[1]
    val notNowButton: View get() = views[2]
    val rateButton: View get() = views[3]
    val toggleRow: View get() = views[4]

    // Name editor (kind 3)
    val ctaButton: View get() = views[1]
    val nameEditText: View get() = views[2]
    /** The name field, as the name watcher (SimpleTextWatcher kind 2) reads it. */
    val textInputEditTextName: android.widget.EditText get() = views[2] as android.widget.EditText
    val layout: View get() = views[3]
    val toolbar: View get() = views[4]

    // Training type row: its image, the shared element when the row opens the category
    val imageViewTrainingType: View get() = root.findViewById(R.id.imageViewTrainingType)

    companion object {
        @JvmStatic
        fun inflateSettings(inflater: LayoutInflater, parent: ViewGroup?): RowBinding =
            RowBinding.bind(inflater.inflate(R.layout.item_share_settings, parent, false))

        @JvmStatic
        fun inflateCard(inflater: LayoutInflater, parent: ViewGroup?): RowBinding =
            RowBinding.bind(inflater.inflate(R.layout.item_share_card, parent, false))
    }
}
