package app.exercise.tabs

import android.view.View
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior

// Material's hide-on-scroll behavior under the short names the bottom-bar scroll listener calls:
// s slides the bar out (scrolling down), t brings it back.
internal fun <V : View> HideBottomViewOnScrollBehavior<V>.s(child: V) = slideDown(child)

internal fun <V : View> HideBottomViewOnScrollBehavior<V>.t(child: V) = slideUp(child)
