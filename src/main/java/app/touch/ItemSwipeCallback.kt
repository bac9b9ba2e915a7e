/*
 * Handles the view of an item being moved for an ExerciseAdapter, and the scroll step that
 * follows. On its first active call, applyChildTranslation stores the view's K_2.i value under a
 * tag and lifts the view above every other child. resetItemView restores that value, clears the
 * tag and translation, then settles the move with the assistant activity. The companion converts
 * direction flags between relative and absolute forms.
 */
package app.touch

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.KeepChangesDialog
import app.listeners.WorkoutAssistantDialogCallbacks
import app.billing2.AppHelpers as PreferenceUtils
import u2.l0_2
import ui.workout.assistant.ExerciseAdapter
import ui.workout.assistant.ExerciseListCallbacks
import ui.workout.assistant.ExerciseViewHolder
import y1.K_2
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign

class ItemSwipeCallback(val host: ExerciseAdapter) {
        /**
         * A pixel size read on the first interpolateScrollDistance call and reused after that; -1
         * means it has not been read yet.
         */
        var lastSwipeWidth = -1

        fun resetItemView(viewHolder: l0_2) {
            val view = viewHolder.a
            val originalElevation = view.getTag(2131363107)

            // The value is restored only when it is a Float; the tag is cleared either way, so the
            // next applyChildTranslation stores a fresh one.
            if (originalElevation != null && originalElevation is Float) {
                K_2.s(view, originalElevation)
            }

            view.setTag(2131363107, null)
            view.translationX = 0f
            view.translationY = 0f

            if (viewHolder is ExerciseViewHolder) {
                viewHolder.primaryView.alpha = 1.0f
                viewHolder.tertiaryView.alpha = 1.0f
                viewHolder.secondaryView.alpha = 1.0f
                viewHolder.o()
            }

            // Once a move ends, either ask whether to keep the new order or apply it as configured
            val moveListener = host.moveListener
            if (moveListener != null) {
                // owner must be an ExerciseListCallbacks or the cast throws; without an
                // assistantListener, no preference is read and the tracker is not reset.
                val assistantListener = (moveListener.owner as ExerciseListCallbacks).assistantListener
                if (assistantListener != null) {
                    val activity = assistantListener.activity
                    // Both preferences default to true, so with none stored the dialog is shown;
                    // with asking off, changes apply unless change_database_when_move is false.
                    if (!PreferenceUtils.getBoolean(activity, "ask_change_database_when_move", true)) {
                        if (PreferenceUtils.getBoolean(activity, "change_database_when_move", true)) {
                            activity.applyDatabaseChanges()
                        }
                    } else {
                        val fragmentManager = activity.supportFragmentManager
                        val keepChangesCallback = WorkoutAssistantDialogCallbacks(activity)
                        val dialog = KeepChangesDialog()
                        dialog.keepChangesCallback = keepChangesCallback
                        dialog.show(fragmentManager, "REMOVE_DIALOG")
                    }
                    activity.moveTracker.reset()
                }
            }
        }

        fun interpolateScrollDistance(
            view: RecyclerView,
            viewSize: Int,
            velocity: Int,
            scrollDuration: Long
        ): Int {
            if (lastSwipeWidth == -1) {
                lastSwipeWidth = view.resources.getDimensionPixelSize(2131165399)
            }

            val swipeRange = lastSwipeWidth
            val absVelocity = abs(velocity)
            val sign = sign(velocity.toDouble()).toInt()
            // For example, viewSize 1000 and velocity -500 give ratio 0.5 and sign -1, so distance
            // is -lastSwipeWidth times the interpolation of 0.5; a speed above viewSize caps the
            // ratio at 1.
            val distanceRatio = min(1.0f, absVelocity * 1.0f / viewSize)
            val distance = (sign * swipeRange * distanceInterpolator.getInterpolation(distanceRatio)).toInt()

            // Durations up to 2000 scale linearly, so 500 gives 0.25; longer ones use 1.
            val durationRatio: Float = if (scrollDuration <= 2000L) {
                scrollDuration / 2000f
            } else {
                1.0f
            }
            var scrollDistance = (distance *
                    durationInterpolator.getInterpolation(durationRatio)).toInt()

            // A step that truncates to 0 becomes 1 for positive velocity and -1 otherwise, so the
            // result is never 0, even for velocity 0.
            if (scrollDistance == 0) {
                scrollDistance = if (velocity > 0) 1 else -1
            }

            return scrollDistance
        }

        companion object {
            @JvmField
            val durationInterpolator = H2.b_2(3)
            @JvmField
            val distanceInterpolator = H2.b_2(4)

            /**
             * Converts a direction-relative set of flags to absolute-left-right flags depending
             * on the layout direction of the RecyclerView.
             *
             * @param flags The flag value that include direction relative flags such as
             * START.
             * @param layoutDirection The layout direction of the associated view.
             * @return Updated flags which only includes absolute direction values.
             */
            @JvmStatic
            fun toAbsoluteFlags(flags: Int, layoutDirection: Int): Int {
                var flags = flags
                val masked = flags and (0x303030)
                // Only the bits of 0x303030 (0x10 and 0x20 in each of three bytes) are rewritten;
                // flags without them return unchanged.
                if (masked == 0) {
                    return flags
                }
                flags = flags and masked.inv()
                // LTR shifts two bits down: 0x10 becomes 0x04 and 0x20 becomes 0x08. RTL swaps
                // them: 0x10 shifts once to 0x08 and stays, while 0x20 lands on 0x10, inside the
                // mask, and moves two more to 0x04.
                if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    flags = flags or (masked shr 2)
                } else {
                    val masked2 = masked shr 1
                    flags = flags or ((0x303030).inv() and masked2)
                    flags = flags or ((masked2 and (0x303030)) shr 2)
                }
                return flags
            }

            /** Converts absolute left/right flags to direction-relative start/end flags. */
            @JvmStatic
            fun toRelativeFlags(flags: Int, layoutDirection: Int): Int {
                var flags = flags
                val masked = flags and (0xc0c0c)
                if (masked == 0) {
                    return flags
                }
                flags = flags and masked.inv()
                // This mirrors the conversion above over 0x0c0c0c: LTR turns 0x04 into 0x10 and
                // 0x08 into 0x20; RTL turns 0x04, via 0x08, into 0x20, and 0x08 into 0x10.
                if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    flags = flags or (masked shl 2)
                } else {
                    val masked2 = masked shl 1
                    flags = flags or ((0xc0c0c).inv() and masked2)
                    flags = flags or ((masked2 and (0xc0c0c)) shl 2)
                }
                return flags
            }

            @JvmStatic
            fun applyChildTranslation(
                recyclerView: RecyclerView,
                viewHolder: l0_2,
                dX: Float,
                dY: Float,
                isCurrentlyActive: Boolean
            ) {
                val view = viewHolder.a
                if (isCurrentlyActive && view.getTag(2131363107) == null) {
                    val originalElevation = K_2.i(view)
                    // maxElevation starts at 0, so only positive values count; for example, other
                    // children at 2 and 4 lift the view to 5, and if all are 0 or less it gets 1.
                    var maxElevation = 0f
                    var i = 0
                    val childCount = recyclerView.childCount
                    while (i < childCount) {
                        val child = recyclerView.getChildAt(i)
                        if (child !== view) {
                            val childElevation = K_2.i(child)
                            if (childElevation > maxElevation) {
                                maxElevation = childElevation
                            }
                        }
                        i++
                    }
                    K_2.s(view, maxElevation + 1f)
                    view.setTag(2131363107, originalElevation)
                }
                // Translation is set on every call, active or not.
                view.translationX = dX
                view.translationY = dY
            }
        }
    }
