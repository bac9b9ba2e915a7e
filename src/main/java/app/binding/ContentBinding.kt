/*
 * Holds one integer kind and eight untyped fields, and kind decides what those fields mean. A kind
 * can be a view binding for one of several layouts, an alert dialog description (kind 6), an
 * in-app update helper (kind 16), a holder of WorkManager objects (kind 4), or a dispatcher of
 * Compose remember callbacks (kind 9). Each secondary constructor fixes the kind and fills the
 * fields in its own order. Each method casts the fields back to what its kind stored, so calling a
 * method meant for a different kind fails at the cast. For kind 9, recordInsertion and
 * sortPendingItems route instances into the leaving list, dispatchRememberObservers notifies the
 * leaving and remembering lists, and dispatchAbandons drains whatever stays in the abandoning set.
 */
package app.binding

import android.content.Context
import android.os.Trace
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.collection.MutableIntList
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.RememberObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import java.util.ArrayList
import kotlin.jvm.functions.Function0
import app.holder3.W0_2
import y.I_2
import y.J_2
import y.U_2
import callbacks.UpdateCallback
import dialogs.NegativeButtonListener
import dialogs.PositiveButtonListener
import includes.IncludedLayoutBinding
import promotion.PromotionState as UpdateState
import update.UpdateStateListener

// Shared holder whose fields mean different things depending on kind
class ContentBinding(@JvmField val kind: Int) : ViewBinding {
    /**
     * Kind 9 keeps a MutableIntList of afterOrder values here, index-aligned with listeners and
     * store. Kind 6 keeps the action that showDialog invokes, kind 16 the UpdateStateListener that
     * unregisterListener removes, and layout kinds a child view.
     */
    @JvmField
    var callback: Any? = null

    /**
     * For most layout kinds this is the view that getRoot returns, but kind 15 returns secondary
     * instead. Kind 9 keeps its abandoning set here, kind 6 the dialog Context, kind 4 the
     * application context and kind 16 the error callback.
     */
    @JvmField
    var root: Any? = null

    /**
     * Kind 9 keeps the leaving list here; recordInsertion and sortPendingItems append to it, and
     * dispatchRememberObservers walks it from the end. Kind 16 keeps the result launcher here.
     */
    @JvmField
    var container: Any? = null

    /**
     * Kind 9 keeps the remembering list here, notified in index order. Kind 15 keeps the
     * RelativeLayout that getRoot returns, and kind 16 keeps the cancel callback.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Kind 6 keeps the dialog title here. Kind 16 keeps an H_2 built around a new UpdateState, the
     * same instance that label also holds.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Kind 6 keeps the dialog message here. The kind 9 constructor leaves this null; if it is set,
     * dispatchRememberObservers casts it to J_2 and calls a on it for each node callback to choose
     * between release and deactivate.
     */
    @JvmField
    var label: Any? = null

    /**
     * Kind 9 keeps the instances still waiting for their afterOrder here. Position i of this list,
     * of store (priority) and of callback (afterOrder) describe one item, so all three must change
     * together. Kind 16 keeps the AppUpdateManager here.
     */
    @JvmField
    var listeners: Any? = null

    /**
     * Kind 9 keeps the priorities of the pending instances here. Kind 16 keeps the appUpdateInfo
     * Task, and kind 6 keeps a button label string.
     */
    @JvmField
    var store: Any? = null

    // The create-exercise sheet's toolbar (kind 20).
    @JvmField
    var value: Any? = null

    // The 3D exercise screen's progress bar and image (kind 10, set by the 9-argument constructor).
    @JvmField
    var progressBar: Any? = null

    /**
     * After the 9-argument constructor this holds the same object as callback, just as progressBar
     * holds the same object as store.
     */
    @JvmField
    var imageView: Any? = null

    /** The create-exercise sheet (kind 20): its root, close card, content holder, save button, image picker and toolbar. */
    constructor(
        root: View,
        callback: View,
        extra: Any?,
        label: View,
        listeners: View,
        secondary: View,
        store: View,
        value: View
    ) : this(20) {
        // container is not set, so it stays null for kind 20, and getRoot reaches its else branch
        // and casts root to ConstraintLayout.
        this.root = root
        this.callback = callback
        this.extra = extra
        this.label = label
        this.listeners = listeners
        this.secondary = secondary
        this.store = store
        this.value = value
    }

    /**
     * The kind is the last argument, and inflate passes 5. Fields are filled by position, not by
     * argument name: the second argument goes to secondary, the fifth to label and the eighth to
     * callback.
     */
    constructor(
        rootView: ViewGroup,
        titleLabel: View,
        subtitleLabel: View,
        contentLabel: View,
        btnConnectCta: View,
        btnDismissCta: Any?,
        btnContinue: View,
        btnLater: View,
        kind:Int,
    ) : this(kind) {
        root = rootView;
        secondary = titleLabel;
        container = subtitleLabel;
        extra = contentLabel;
        label = btnConnectCta;
        listeners = btnDismissCta;
        store = btnContinue;
        callback = btnLater;
        // Kind 10 (the 3D exercise screen) reads these two under their own names.
        progressBar = btnContinue
        imageView = btnLater
    }

    /**
     * Stores the texts and the action that showDialog reads. name and description go to secondary
     * and container, which showDialog never reads.
     */
    constructor(
        context: Context,
        name: String,
        description: String,
        dialogTitle: String,
        dialogDescription: String,
        positiveActionTitle: String,
        negativeActionTitle: String,
        action: () -> Any?,
    ) : this(6) {
        root = context
        secondary = name
        container = description
        extra = dialogTitle
        label = dialogDescription
        listeners = positiveActionTitle
        store = negativeActionTitle
        callback = action
    }

    // Requests the app update info and registers for install state updates
    constructor(
        activity: MainActivity,
        onError: UpdateCallback,
        onCancel: UpdateCallback,
        resultLauncher: androidx.activity.result.ActivityResultLauncher<*>,
    ) : this(16) {
        // The activity is used only as a fallback Context when applicationContext is null, which
        // keeps the manager from holding the activity otherwise.
        val context: Context = activity
        root = onError
        secondary = onCancel
        container = resultLauncher
        extra = androidx.lifecycle.H_2(UpdateState())
        // extra and label now point to one shared H_2 instance, so a change made through either
        // field is seen through both.
        label = extra
        // The served Play Core update manager; the application context keeps it from holding the activity.
        val updateManager = AppUpdateManagerFactory.create(activity.applicationContext ?: context)
        listeners = updateManager
        // This only starts the request. The Task goes into store, and nothing here waits for it or
        // attaches a completion listener.
        val task: Task<*> = updateManager.appUpdateInfo
        store = task
        val listener = UpdateStateListener(this)
        callback = listener
        // The manager keeps the listener until it is unregistered, so dispose or
        // unregisterListener has to run when this helper is finished with.
        updateManager.registerListener(listener)
    }

    /**
     * bind builds this kind. Note that the CardView goes to container and the MaterialCardView
     * goes to secondary.
     */
    constructor(
        rootLayout: ConstraintLayout,
        cardView: CardView,
        materialCardView: MaterialCardView,
        contentLayout: ConstraintLayout,
        textView: TextView,
        firstText: MaterialTextView,
        secondText: MaterialTextView,
        thirdText: MaterialTextView,
    ) : this(19) {
        root = rootLayout
        container = cardView
        secondary = materialCardView
        extra = contentLayout
        label = textView
        listeners = firstText
        store = secondText
        callback = thirdText
    }

    /**
     * getRoot casts root to CoordinatorLayout for this kind. The toolbar lands in callback and the
     * pager in store.
     */
    constructor(
        coordinator: CoordinatorLayout,
        firstButton: MaterialButton,
        secondButton: MaterialButton,
        thirdButton: MaterialButton,
        fourthButton: MaterialButton,
        toggleGroup: MaterialButtonToggleGroup,
        toolbar: MaterialToolbar,
        pager: ViewPager2,
    ) : this(2) {
        root = coordinator
        secondary = firstButton
        container = secondButton
        extra = thirdButton
        label = fourthButton
        listeners = toggleGroup
        callback = toolbar
        store = pager
    }

    /**
     * root holds the ConstraintLayout, but getRoot returns secondary, the RelativeLayout, for this
     * kind.
     */
    constructor(
        relativeLayout: RelativeLayout,
        rootLayout: ConstraintLayout,
        ctaButton: CompCtaButtonDefault,
        recyclerView: RecyclerView,
        materialSwitch: MaterialSwitch,
        firstText: MaterialTextView,
        secondText: MaterialTextView,
        thirdText: MaterialTextView,
    ) : this(15) {
        secondary = relativeLayout
        root = rootLayout
        container = ctaButton
        extra = recyclerView
        label = materialSwitch
        listeners = firstText
        store = secondText
        callback = thirdText
    }

    /**
     * includedLayout is a binding object, not a View, and it is stored in extra. container gets
     * the plain ImageView and store gets the shapeable one.
     */
    constructor(
        rootLayout: ConstraintLayout,
        cardView: MaterialCardView,
        includedLayout: IncludedLayoutBinding,
        ctaButton: CompCtaButtonDefault,
        linearLayout: LinearLayout,
        imageView: ImageView,
        shapeableImageView: ShapeableImageView,
        toolbar: MaterialToolbar,
    ) : this(11) {
        root = rootLayout
        secondary = cardView
        extra = includedLayout
        label = ctaButton
        listeners = linearLayout
        container = imageView
        store = shapeableImageView
        callback = toolbar
    }

    /**
     * Both CTA buttons are kept, in secondary and extra, and the divider is kept in callback.
     * getRoot casts root to ConstraintLayout.
     */
    constructor(
        rootLayout: ConstraintLayout,
        firstButton: CompCtaButtonDefault,
        secondButton: CompCtaButtonDefault,
        firstImage: ImageView,
        secondImage: ImageView,
        scrollView: NestedScrollView,
        textView: MaterialTextView,
        divider: View,
    ) : this(18) {
        root = rootLayout
        secondary = firstButton
        extra = secondButton
        container = firstImage
        label = secondImage
        listeners = scrollView
        store = textView
        callback = divider
    }

    /**
     * The slider goes to listeners and the inner layout to callback. getRoot casts root to
     * ConstraintLayout for kind 7.
     */
    constructor(
        rootLayout: ConstraintLayout,
        firstText: MaterialTextView,
        secondText: MaterialTextView,
        progressIndicator: LinearProgressIndicator,
        slider: Slider,
        thirdText: MaterialTextView,
        textView: TextView,
        innerLayout: ConstraintLayout,
    ) : this(7) {
        root = rootLayout
        secondary = firstText
        container = secondText
        extra = progressIndicator
        listeners = slider
        store = thirdText
        label = textView
        callback = innerLayout
    }

    /**
     * The edit text is kept in store and the input layout in listeners, so readers of this kind
     * must use those fields.
     */
    constructor(
        rootLayout: ConstraintLayout,
        cardView: CardView,
        ctaButton: CompCtaButtonDefault,
        recyclerView: RecyclerView,
        inputLayout: TextInputLayout,
        textView: TextView,
        editText: TextInputEditText,
        toolbar: MaterialToolbar,
    ) : this(3) {
        root = rootLayout
        secondary = cardView
        container = ctaButton
        extra = recyclerView
        listeners = inputLayout
        label = textView
        store = editText
        callback = toolbar
    }

    /**
     * Only the application context is stored, not the context passed in. config goes to extra,
     * database to label, spec to listeners and items to store.
     */
    constructor(
        context: Context,
        config: androidx.work.d_2,
        executor: Y2.a_2,
        processor: N2.h_2,
        database: WorkDatabase,
        spec: V2.p_2,
        items: ArrayList<*>,
    ) : this(4) {
        this.callback = Ug.a_2(10)
        this.root = context.applicationContext
        this.container = executor
        this.secondary = processor
        this.extra = config
        this.label = database
        this.listeners = spec
        this.store = items
    }

    /**
     * Every list starts empty. listeners, store and callback are the three parallel pending lists,
     * container is the leaving list and secondary is the remembering list. label stays null.
     */
    constructor(abandoning: I_2) : this(9) {
        root = abandoning
        secondary = ArrayList<Any?>()
        container = ArrayList<Any?>()
        extra = ArrayList<Any?>()
        listeners = ArrayList<Any?>()
        store = MutableIntList()
        callback = MutableIntList()
    }

    /**
     * Use this for kind 6 only. root must be a Context, and the title, message and labels must be
     * Strings or null. The stored action runs right after show() returns, not when a button is
     * pressed.
     */
    fun showDialog(){
        // The second constructor argument is the theme resource ID that this builder applies to
        // the dialog.
        val builder = MaterialAlertDialogBuilder(root as Context, 2132083520)
        builder.setTitle(extra as String?)
        builder.setMessage(label as String?)
        val positiveListener = PositiveButtonListener(this, 0)
        builder.setPositiveButton(store as String?, positiveListener)
        val negativeListener = NegativeButtonListener(0)
        builder.setNegativeButton(listeners as String?, negativeListener)
        builder.create().show()
        (callback as Function0<*>).invoke()
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ContentBinding {
            var id = 2131362050
            val cardView = com.bumptech.glide.e_2.o(view, 2131362050) as CardView?
            if (cardView != null) {
                id = 2131362173
                val materialCardView = com.bumptech.glide.e_2.o(view, 2131362173) as MaterialCardView?
                if (materialCardView != null) {
                    id = 2131362393
                    val contentLayout = com.bumptech.glide.e_2.o(view, 2131362393) as ConstraintLayout?
                    if (contentLayout != null) {
                        id = 2131363940
                        val textView = com.bumptech.glide.e_2.o(view, 2131363940) as TextView?
                        if (textView != null) {
                            id = 2131364135
                            val firstText = com.bumptech.glide.e_2.o(view, 2131364135) as MaterialTextView?
                            if (firstText != null) {
                                id = 2131364208
                                val secondText = com.bumptech.glide.e_2.o(view, 2131364208) as MaterialTextView?
                                if (secondText != null) {
                                    id = 2131364215
                                    val thirdText = com.bumptech.glide.e_2.o(view, 2131364215) as MaterialTextView?
                                    if (thirdText != null) {
                                        // The passed view itself becomes the root and must be a
                                        // ConstraintLayout, or the cast fails.
                                        return ContentBinding(
                                            view as ConstraintLayout, cardView, materialCardView, contentLayout,
                                            textView, firstText, secondText, thirdText
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the last ID tried into its resource name for the exception
            // message.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ContentBinding {
            // attachToRoot is false, so parent only supplies layout parameters, and the caller
            // must add the view to a parent itself.
            val view = inflater.inflate(2131558728, parent, false)
            var id = 2131362221
            val cardView = com.bumptech.glide.e_2.o(view, 2131362221) as MaterialCardView?
            if (cardView != null) {
                id = 2131362400
                val contentLayout = com.bumptech.glide.e_2.o(view, 2131362400) as ConstraintLayout?
                if (contentLayout != null) {
                    id = 2131362880
                    // Some views are only checked for presence and are not kept in the binding.
                    if ((com.bumptech.glide.e_2.o(view, 2131362880) as ImageView?) != null) {
                        id = 2131362957
                        if ((com.bumptech.glide.e_2.o(view, 2131362957) as AppCompatImageView?) != null) {
                            val rootLayout = view as ConstraintLayout
                            id = 2131363897
                            if ((com.bumptech.glide.e_2.o(view, 2131363897) as MaterialTextView?) != null) {
                                id = 2131363928
                                val firstText = com.bumptech.glide.e_2.o(view, 2131363928) as TextView?
                                if (firstText != null) {
                                    id = 2131363929
                                    val secondText = com.bumptech.glide.e_2.o(view, 2131363929) as TextView?
                                    if (secondText != null) {
                                        id = 2131363972
                                        if ((com.bumptech.glide.e_2.o(view, 2131363972) as MaterialTextView?) != null) {
                                            id = 2131363975
                                            val thirdText = com.bumptech.glide.e_2.o(view, 2131363975) as TextView?
                                            if (thirdText != null) {
                                                id = 2131364668
                                                val divider = com.bumptech.glide.e_2.o(view, 2131364668)
                                                if (divider != null) {
                                                    // For kind 5, cardView lands in secondary,
                                                    // contentLayout in container, firstText in label and
                                                    // secondText in listeners. thirdText goes to store
                                                    // and progressBar, and divider goes to callback and
                                                    // imageView.
                                                    return ContentBinding(
                                                        rootLayout, cardView, contentLayout, rootLayout, firstText,
                                                        secondText, thirdText, divider, 5
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * Every branch casts root to a layout type except kind 15, which returns secondary. For a kind
     * whose root is not a view, such as kind 6 with its Context, the cast fails.
     */
    override fun getRoot(): View {
        return when (kind) {
            0 -> root as ConstraintLayout
            1 -> root as ConstraintLayout
            2 -> root as CoordinatorLayout
            3 -> root as ConstraintLayout
            5 -> root as ConstraintLayout
            7 -> root as ConstraintLayout
            8 -> root as ConstraintLayout
            10 -> root as CoordinatorLayout
            11 -> root as ConstraintLayout
            13 -> root as ConstraintLayout
            14 -> root as ConstraintLayout
            15 -> secondary as RelativeLayout
            18 -> root as ConstraintLayout
            else -> root as ConstraintLayout
        }
    }

    /**
     * Creates the list the first time it is needed, and null or duplicate entries are accepted. If
     * listeners already holds something that is not a list, such as kind 16's manager, the cast
     * fails.
     */
    fun addListener(listener: Any?) {
        if ((listeners as ArrayList<Any?>?) == null) {
            listeners = ArrayList<Any?>()
        }
        (listeners as ArrayList<Any?>).add(listener)
    }

    /**
     * Use this for kind 9 only, and every entry must be a RememberObserver. Each observer is
     * removed from the set before onAbandoned runs, so if one throws it is already gone, and
     * finally still closes the trace section.
     */
    fun dispatchAbandons() {
        val abandoning = root as I_2
        if (!abandoning.isEmpty()) {
            // beginSection and endSection must pair on the same thread, which is why the end call
            // sits in finally.
            Trace.beginSection("Compose:abandons")
            try {
                val iterator = abandoning.iterator()
                while (iterator.hasNext()) {
                    val observer = iterator.next() as RememberObserver
                    iterator.remove()
                    observer.onAbandoned()
                }
            } finally {
                Trace.endSection()
            }
        }
    }

    // Queues a leaving instance; instances with a valid earlier position wait until their order is reached
    fun recordInsertion(endOrder: Int, priority: Int, afterOrder: Int, instance: Any?) {
        // Items that endOrder has already reached are flushed first, so they enter the leaving
        // list before this instance. For example, with endOrder 10, an afterOrder of 4 queues the
        // instance with its priority, while -1 or 12 sends it straight to the leaving list.
        sortPendingItems(endOrder)
        if (afterOrder >= 0 && afterOrder < endOrder) {
            (listeners as ArrayList<Any?>).add(instance)
            (store as MutableIntList).add(priority)
            (callback as MutableIntList).add(afterOrder)
        } else {
            (container as ArrayList<Any?>).add(instance)
        }
    }

    // Moves pending instances whose order is reached into the leaving list, sorted by descending order and priority
    fun sortPendingItems(endOrder: Int) {
        // position does not advance after a removal, because the next item slides into the same
        // index. For example, with afters [7, 3, 9] and endOrder 5, 7 moves, 3 stays, 9 moves, and
        // the sort turns [7, 9] into [9, 7].
        val pending = listeners as ArrayList<Any?>
        if (!pending.isEmpty()) {
            var toAdd: MutableList<Any?>? = null
            var position = 0
            var toAddPriority: MutableIntList? = null
            var toAddAfter: MutableIntList? = null
            while (true) {
                val afters = callback as MutableIntList
                if (position >= afters.size) {
                    break
                }
                // An item qualifies once endOrder is at or below its afterOrder.
                // dispatchRememberObservers passes Int.MIN_VALUE, so every pending item qualifies
                // then.
                if (endOrder <= afters[position]) {
                    val instance = pending.removeAt(position)
                    val after = afters.removeAt(position)
                    val priority = (store as MutableIntList).removeAt(position)
                    // The three temporary lists are created on the first match. When no item
                    // qualifies, nothing is allocated and the leaving list is left unchanged.
                    if (toAdd == null) {
                        toAdd = mutableListOf(instance)
                        toAddAfter = MutableIntList()
                        toAddAfter.add(after)
                        toAddPriority = MutableIntList()
                        toAddPriority.add(priority)
                        continue
                    }
                    toAdd.add(instance)
                    toAddAfter!!.add(after)
                    toAddPriority!!.add(priority)
                    continue
                }
                position++
            }
            if (toAdd != null) {
                val priorityList = toAddPriority!!
                val afterList = toAddAfter!!
                // A pairwise exchange sort that costs quadratic time in the number of moved items.
                // The instance, priority and afterOrder lists are swapped together so they stay
                // aligned, and on equal afterOrder the higher priority comes first.
                for (first in 0 until toAdd.size - 1) {
                    for (second in first + 1 until toAdd.size) {
                        val firstAfter = afterList[first]
                        val secondAfter = afterList[second]
                        if (firstAfter < secondAfter ||
                            secondAfter == firstAfter && priorityList[first] < priorityList[second]
                        ) {
                            val temp = toAdd[first]
                            toAdd[first] = toAdd[second]
                            toAdd[second] = temp
                            val tempPriority = priorityList[first]
                            priorityList[first] = priorityList[second]
                            priorityList[second] = tempPriority
                            val tempAfter = afterList[first]
                            afterList[first] = afterList[second]
                            afterList[second] = tempAfter
                        }
                    }
                }
                (container as ArrayList<Any?>).addAll(toAdd)
            }
        }
    }

    /**
     * Use this for kind 9 only. All pending items are flushed first. Then leaving entries are
     * notified from last to first, and remembering entries from first to last. Each one notified
     * is removed from the abandoning set so dispatchAbandons skips it, but neither list is cleared
     * here.
     */
    fun dispatchRememberObservers() {
        sortPendingItems(Int.MIN_VALUE)
        val leaving = container as ArrayList<Any?>
        val empty = leaving.isEmpty()
        val abandoning = root as I_2
        if (!empty) {
            Trace.beginSection("Compose:onForgotten")
            try {
                // While label is unset this is null, and every node callback then receives
                // onDeactivate.
                val releasing: U_2? = label as J_2?
                for (i in leaving.size - 1 downTo 0) {
                    val instance = leaving[i]
                    if (instance is RememberObserver) {
                        abandoning.remove(instance)
                        instance.onForgotten()
                    }
                    // An instance that is both a RememberObserver and a node callback gets both
                    // calls, with onForgotten first.
                    if (instance is ComposeNodeLifecycleCallback) {
                        if (releasing != null && releasing.a(instance)) {
                            instance.onRelease()
                        } else {
                            instance.onDeactivate()
                        }
                    }
                }
            } finally {
                Trace.endSection()
            }
        }
        val remembering = secondary as ArrayList<Any?>
        if (!remembering.isEmpty()) {
            Trace.beginSection("Compose:onRemembered")
            try {
                val size = remembering.size
                for (i in 0 until size) {
                    // Every remembering entry must be a RememberObserver, or the cast fails.
                    val observer = remembering[i] as RememberObserver
                    abandoning.remove(observer)
                    observer.onRemembered()
                }
            } finally {
                Trace.endSection()
            }
        }
    }

    /** Releases the in-app update helper (kind 16): its state listener is unregistered. */
    fun dispose() = unregisterListener()

    /**
     * Use this for kind 16 only. listeners and callback must still hold the manager and listener
     * that the constructor stored.
     */
    fun unregisterListener() {
        val updateManager = listeners as AppUpdateManager
        val listener = callback as UpdateStateListener
        updateManager.unregisterListener(listener)
    }
}
