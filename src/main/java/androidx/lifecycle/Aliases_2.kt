package androidx.lifecycle

// Lifecycle types the code names under these names; they are the library's own.

/** The ViewModel base. */
typealias g0_2 = ViewModel

/** LiveData and its mutable form. */
typealias y_2<T> = LiveData<T>
typealias b0_2<T> = MutableLiveData<T>

/** A lifecycle event. */
typealias o_2 = Lifecycle.Event

/** Owners of a lifecycle. */
typealias Y_2 = LifecycleOwner
typealias x_2 = LifecycleOwner
typealias A_2 = LifecycleOwner

/** An observer of a lifecycle. */
typealias w_2 = LifecycleObserver

/** A lifecycle's registry. */
typealias z_2 = LifecycleRegistry

/** An owner of a view-model store. */
typealias k0_2 = ViewModelStoreOwner

/** The ViewModel base, as another part of the code names it. */
typealias v0_2 = ViewModel
