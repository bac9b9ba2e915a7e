package app.dispatch

import androidx.customview.widget.ViewDragHelper
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior

// The library steps TaskRunnable's kinds 4, 11 and 16 run (ViewPager's end of scroll, BottomSheetBehavior's
// settle, LiveData's posted value): package-private or protected in the served libraries, so reached by reflection.

private fun <T> Class<T>.member(name: String, vararg types: Class<*>) = getDeclaredMethod(name, *types).apply { isAccessible = true }

private fun <T> Class<T>.field(name: String) = getDeclaredField(name).apply { isAccessible = true }

internal fun ViewPager.setScrollState(state: Int) {
    ViewPager::class.java.member("setScrollState", Int::class.javaPrimitiveType!!).invoke(this, state)
}

internal fun ViewPager.populate() {
    ViewPager::class.java.member("populate").invoke(this)
}

internal val BottomSheetBehavior<*>.viewDragHelper: ViewDragHelper?
    get() = BottomSheetBehavior::class.java.field("viewDragHelper").get(this) as ViewDragHelper?

internal fun BottomSheetBehavior<*>.setStateInternal(state: Int) {
    BottomSheetBehavior::class.java.member("setStateInternal", Int::class.javaPrimitiveType!!).invoke(this, state)
}

internal fun ViewDragHelper.continueSettling(): Boolean = continueSettling(true)

internal val LiveData<*>.mDataLock: Any get() = LiveData::class.java.field("mDataLock").get(this)!!

internal var LiveData<*>.mPendingData: Any?
    get() = LiveData::class.java.field("mPendingData").get(this)
    set(value) = LiveData::class.java.field("mPendingData").set(this, value)

/** LiveData's marker for "no value pending". */
internal val liveDataNotSet: Any? get() = LiveData::class.java.field("NOT_SET").get(null)

internal fun <T> LiveData<T>.setValue(value: T) {
    LiveData::class.java.member("setValue", Any::class.java).invoke(this, value)
}

// Kind 17: a request manager made off the main thread joins its lifecycle later (c: its lifecycle, i: addListener).
internal val com.bumptech.glide.n_2.c: com.bumptech.glide.manager.Lifecycle
    get() = com.bumptech.glide.RequestManager::class.java.field("lifecycle").get(manager) as com.bumptech.glide.manager.Lifecycle

internal fun com.bumptech.glide.manager.Lifecycle.i(owner: com.bumptech.glide.n_2) = addListener(owner.manager)
