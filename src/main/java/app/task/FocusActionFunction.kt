/*
 * Implements a zero-argument callable whose action is picked by caseIndex. invoke casts the stored
 * receiver to the type that case expects, runs one action on it, and returns that action's result
 * or Unit. Most branches forward a single call, such as clearing focus, reloading or releasing a
 * source, refreshing records, opening a landing screen or scrolling. Case 0 wraps a view's
 * content-capture session. Case 10 runs a whole focus invalidation pass over the sets held by a
 * FocusTransactionScope, draining them in a fixed order before running the scope's block.
 */
package app.task

import android.os.Build
import android.content.Intent
import android.view.View
import androidx.compose.ui.focus.a_2
import app.callbacks2.FocusOwnerCallbacks
import app.contentcapture.ContentCaptureApi29
import app.contentcapture.ContentCaptureApi29Helper
import app.contentcapture.ContentCaptureSessionCompat
import app.evrotix.adapter.WeekStatusViewHolder
import app.exercise2.RecordsRefreshAction
import app.focus.FilterItem
import app.focus.FilterUtils
import app.focus.FocusState
import app.focus.FocusTargetHolder
import app.focus.FocusTransactionScope
import app.freestyle.ui.FreestyleWorkoutFragment
import app.billing2.AppHelpers
import app.node.DelegatingNode
import app.node.NodeTraversal
import app.ixvovik.handlers.ShapeUpdater
import app.statistics.MuscleStatisticsFragment
import app.vector.NodeStack
import app.workout.assistant2.ScrollHelper
import app.workout.ui2.HistoricExercisesFragment
import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.FreestyleWorkoutActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity
import util.chain.FocusNode

/**
 * Apart from receiver, caseIndex is the only value invoke reads. Values 0 to 15 each have their
 * own branch, and every other value, negatives included, falls to the else branch, which does the
 * same as 15.
 */
class FocusActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Builds the reference with arity 0 and flags 0, and always names
     * MuscleStatisticsFragment.itemBlurClicked as owner, name and signature, whatever caseIndex
     * is; the action actually run is chosen in invoke from caseIndex alone.
     */
    constructor(receiver: Any?, caseIndex: Int) : this(
        0,
        receiver,
        MuscleStatisticsFragment::class.java,
        "itemBlurClicked",
        "itemBlurClicked()V",
        0,
        caseIndex
    )

    /**
     * Each branch casts receiver with as, so a receiver of another type makes the call throw
     * before any action runs. Branches that only perform an action yield Unit; only branches 0 and
     * 2 return a computed value.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val view = receiver as View
                when {
                    // Importance is set only on SDK 30 (R) and above, and before the session
                    // lookup, so on SDK 29 the session is fetched without it.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                        ContentCaptureApi29.setImportant(view, 1)
                    }
                }
                // On SDK 29 and above, when the view has a session, the branch yields a wrapper of
                // that session and the view; below 29, or with no session, it yields null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val session = ContentCaptureApi29Helper.getContentCaptureSession(view)
                    if (session != null) {
                        return ContentCaptureSessionCompat(session, view)
                    }
                }
                null
            }
            1 -> {
                val chipHandle = receiver as ChipViewHolder
                // clearFocus runs only when isFocused or hasFocus() is true, so a holder that
                // reports neither is left untouched.
                if (chipHandle.isFocused || chipHandle.hasFocus()) {
                    chipHandle.clearFocus()
                }
                Unit
            }
            // The chip state is this branch's return value, handed back to the caller as is.
            2 -> (receiver as ChipViewHolder).getChipState()
            3 -> {
                (receiver as ReloadableSource).reload()
                Unit
            }
            4 -> {
                (receiver as ReloadableSource).release()
                Unit
            }
            // Indexes 5 and 6 run the same call, as do 7 and 8 below.
            5 -> {
                (receiver as MuscleStatisticsFragment).itemBlurClicked()
                Unit
            }
            6 -> {
                (receiver as MuscleStatisticsFragment).itemBlurClicked()
                Unit
            }
            7 -> {
                (receiver as FocusOwnerCallbacks).invalidate()
                Unit
            }
            8 -> {
                (receiver as FocusOwnerCallbacks).invalidate()
                Unit
            }
            9 -> {
                val parent = receiver as ShapeUpdater
                // The share screen's own check: asks for the missing camera and gallery grants, or
                // opens the picker when both are held.
                app.ixvovik.handlers.WorkoutShareCallback(parent.activity, 0).invoke()
                Unit
            }
            10 -> {
                // Runs in four stages over the scope's sets. Property nodes fill targetNodes;
                // event nodes read targetNodes and fill changedTargets; targets are refreshed and
                // dispatched; then block runs. Each stage empties the set it consumed, and the
                // final checks need all three node sets empty again after block.
                val scope = receiver as FocusTransactionScope
                val props = scope.propertyNodes
                val propKeys = props.keys
                val propMeta = props.metadata
                // The metadata array is walked up to index size - 2. With fewer than two words
                // propLastIndex is negative, the loop is skipped, and only the clear below runs.
                val propLastIndex = propMeta.size - 2
                val outputTargets = scope.targetNodes
                // Each metadata word holds eight slot bytes; a byte below 0x80 marks an occupied slot
                if (propLastIndex >= 0) {
                    var pi = 0
                    while (true) {
                        var slot = propMeta[pi]
                        // When this masked value equals the mask, the whole word is passed over
                        // without entering the per-byte loop.
                        if ((slot and (slot.inv() shl 7) and -9187201950435737472L) != -9187201950435737472L) {
                            // pjCount is 8 for every word before the last and 7 for the last. At
                            // pi = 3 with propLastIndex = 5, pi - propLastIndex = -2, inv gives 1,
                            // and ushr 31 gives 0. At pi = 5 the difference is 0, inv gives -1,
                            // and ushr 31 gives 1.
                            val pjCount = 8 - (((pi - propLastIndex).inv()) ushr 31)
                            var pj = 0
                            while (pj < pjCount) {
                                // The low byte is the current slot; shifting slot right by 8 after
                                // each step brings the next slot's byte down.
                                if ((slot and 255L) < 128L) {
                                    // The key index is word times 8 plus byte, so word 2, byte 3
                                    // reads key 19.
                                    val idx = (pi shl 3) + pj
                                    val owner0 = propKeys[idx] as FocusNode
                                    val node0 = owner0.node
                                    // Unattached property nodes are skipped entirely and add no
                                    // targets.
                                    if (node0.isAttached) {
                                        var current0: FocusNode? = owner0.node
                                        var stack0: NodeStack? = null
                                        // First walk: starting at the node itself, follow
                                        // delegation through nodes carrying kind bit 1024, adding
                                        // every FilterItem met to targetNodes.
                                        while (true) {
                                            val thisNode = current0
                                            if (thisNode == null) break
                                            if (thisNode is FilterItem) {
                                                outputTargets.add(thisNode)
                                            } else if ((thisNode.kindSet and 1024) != 0 && thisNode is DelegatingNode) {
                                                var child = thisNode.child
                                                var hits = 0
                                                while (child != null) {
                                                    if ((child.kindSet and 1024) != 0) {
                                                        hits++
                                                        if (hits == 1) {
                                                            current0 = child
                                                        } else {
                                                            if (stack0 == null) stack0 = NodeStack(arrayOfNulls<FocusNode>(16))
                                                            if (current0 != null) {
                                                                stack0.push(current0)
                                                                current0 = null
                                                            }
                                                            stack0.push(child)
                                                        }
                                                    }
                                                    child = child.next
                                                }
                                                // A single matching delegate is visited directly
                                                if (hits == 1) {
                                                    continue
                                                }
                                            }
                                            // Reached after a FilterItem, after a node without the
                                            // bit, or after a delegate with zero or several
                                            // matching children; the walk ends when popOrNull
                                            // yields null.
                                            current0 = NodeTraversal.popOrNull(stack0)
                                        }
                                        // Second walk: the node's descendants. The guard throws
                                        // IllegalStateException with the shown message for an
                                        // unattached node.
                                        val stem = owner0.node
                                        if (!stem.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val walkStack = NodeStack(arrayOfNulls<FocusNode>(16))
                                        val nextChild = stem.next
                                        // The walk stack is seeded with stem.next when present,
                                        // otherwise with stem's children through pushChildren.
                                        if (nextChild == null) {
                                            NodeTraversal.pushChildren(walkStack, stem)
                                        } else {
                                            walkStack.push(nextChild)
                                        }
                                        while (walkStack.isNotEmpty()) {
                                            // Nodes come off the end of the stack, so the most
                                            // recently pushed node is handled first.
                                            val popped = walkStack.removeAt(walkStack.size - 1)
                                            // A popped node whose aggregateKindSet lacks bit 1024
                                            // is not scanned; its children are pushed instead so
                                            // the descent continues.
                                            if ((popped.aggregateKindSet and 1024) == 0) {
                                                NodeTraversal.pushChildren(walkStack, popped)
                                                continue
                                            }
                                            var key: FocusNode? = popped
                                            // Otherwise the next chain from the popped node is
                                            // scanned for the first node with the bit, which is
                                            // expanded by the same delegation walk. The popped
                                            // node's children are not pushed in this case, so the
                                            // descent stops there.
                                            while (key != null) {
                                                if ((key.kindSet and 1024) != 0) {
                                                    var leaf: FocusNode? = key
                                                    var nested2: NodeStack? = null
                                                    while (leaf != null) {
                                                        if (leaf is FilterItem) {
                                                            outputTargets.add(leaf)
                                                        } else if ((leaf.kindSet and 1024) != 0 && leaf is DelegatingNode) {
                                                            var c2 = leaf.child
                                                            var n2 = 0
                                                            while (c2 != null) {
                                                                if ((c2.kindSet and 1024) != 0) {
                                                                    n2++
                                                                    if (n2 == 1) {
                                                                        leaf = c2
                                                                    } else {
                                                                        if (nested2 == null) nested2 = NodeStack(arrayOfNulls<FocusNode>(16))
                                                                        if (leaf != null) {
                                                                            nested2.push(leaf)
                                                                            leaf = null
                                                                        }
                                                                        nested2.push(c2)
                                                                    }
                                                                }
                                                                c2 = c2.next
                                                            }
                                                            if (n2 == 1) {
                                                                continue
                                                            }
                                                        }
                                                        leaf = NodeTraversal.popOrNull(nested2)
                                                    }
                                                    // Only the first matching node in the chain is
                                                    // expanded.
                                                    break
                                                }
                                                key = key.next
                                            }
                                        }
                                    }
                                }
                                pj++
                                slot = slot shr 8
                            }
                            if (pjCount != 8) break
                        }
                        if (pi == propLastIndex) break
                        pi++
                    }
                }
                // Emptying the property set here is what the Unprocessed FocusProperties check
                // after block relies on.
                props.clear()

                val events = scope.eventNodes
                val evtKeys = events.keys
                val evtMeta = events.metadata
                val evtLastIndex = evtMeta.size - 2
                val changed = scope.changedTargets
                if (evtLastIndex >= 0) {
                    var ei = 0
                    while (true) {
                        var slot = evtMeta[ei]
                        if ((slot and (slot.inv() shl 7) and -9187201950435737472L) != -9187201950435737472L) {
                            val ejCount = 8 - (((ei - evtLastIndex).inv()) ushr 31)
                            var ej = 0
                            while (ej < ejCount) {
                                if ((slot and 255L) < 128L) {
                                    val idx = (ei shl 3) + ej
                                    // Each event key is cast to both FocusTargetHolder and
                                    // FocusNode, so it must be both.
                                    val owner1 = evtKeys[idx] as FocusTargetHolder
                                    val node1 = (owner1 as FocusNode).node
                                    // A detached holder gets Inactive and no walk is made.
                                    if (!node1.isAttached) {
                                        owner1.onFocusEvent(FocusState.Inactive)
                                    } else {
                                        // skip records that a FilterItem already in targetNodes
                                        // was found, filter1 keeps the last FilterItem seen, and
                                        // hasFilter turns true on the second one. Traced: after
                                        // filters F1 and then F2, the first gives filter1 = F1
                                        // with hasFilter false, and the second sets hasFilter true
                                        // and filter1 = F2.
                                        var skip = false
                                        var parent1: FocusNode? = node1
                                        var filter1: FilterItem? = null
                                        var hasFilter = false
                                        var stack1: NodeStack? = null
                                        // These are the same two walks as in the property stage,
                                        // self-delegation first and then descendants, but each
                                        // FilterItem is inspected rather than added.
                                        while (true) {
                                            val checkNode = parent1
                                            if (checkNode == null) {
                                                break
                                            }
                                            if (checkNode is FilterItem) {
                                                if (filter1 != null) hasFilter = true
                                                // A target already queued by the property stage goes
                                                // to changedTargets, so the target stage dispatches
                                                // it even when its state did not change.
                                                if (outputTargets.contains(checkNode)) {
                                                    changed.add(checkNode)
                                                    skip = true
                                                }
                                                filter1 = checkNode
                                            } else if ((checkNode.kindSet and 1024) != 0 && checkNode is DelegatingNode) {
                                                var ch1 = checkNode.child
                                                var count1 = 0
                                                while (ch1 != null) {
                                                    if ((ch1.kindSet and 1024) != 0) {
                                                        count1++
                                                        if (count1 == 1) {
                                                            parent1 = ch1
                                                        } else {
                                                            if (stack1 == null) stack1 = NodeStack(arrayOfNulls<FocusNode>(16))
                                                            if (parent1 != null) {
                                                                stack1.push(parent1)
                                                                parent1 = null
                                                            }
                                                            stack1.push(ch1)
                                                        }
                                                    }
                                                    ch1 = ch1.next
                                                }
                                                if (count1 == 1) {
                                                    continue
                                                }
                                            }
                                            parent1 = NodeTraversal.popOrNull(stack1)
                                        }
                                        val stem1 = (owner1 as FocusNode).node
                                        if (!stem1.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val walkStack1 = NodeStack(arrayOfNulls<FocusNode>(16))
                                        val senk = stem1.next
                                        if (senk == null) {
                                            NodeTraversal.pushChildren(walkStack1, stem1)
                                        } else {
                                            walkStack1.push(senk)
                                        }
                                        while (walkStack1.isNotEmpty()) {
                                            val popped1 = walkStack1.removeAt(walkStack1.size - 1)
                                            if ((popped1.aggregateKindSet and 1024) == 0) {
                                                NodeTraversal.pushChildren(walkStack1, popped1)
                                                continue
                                            }
                                            var leaf1: FocusNode? = popped1
                                            while (leaf1 != null) {
                                                if ((leaf1.kindSet and 1024) != 0) {
                                                    var filterCursor: FocusNode? = leaf1
                                                    var mutStack: NodeStack? = null
                                                    while (filterCursor != null) {
                                                        if (filterCursor is FilterItem) {
                                                            if (filter1 != null) hasFilter = true
                                                            if (outputTargets.contains(filterCursor)) {
                                                                changed.add(filterCursor)
                                                                skip = true
                                                            }
                                                            filter1 = filterCursor
                                                        } else if ((filterCursor.kindSet and 1024) != 0 && filterCursor is DelegatingNode) {
                                                            var gch = filterCursor.child
                                                            var gc = 0
                                                            while (gch != null) {
                                                                if ((gch.kindSet and 1024) != 0) {
                                                                    gc++
                                                                    if (gc == 1) {
                                                                        filterCursor = gch
                                                                    } else {
                                                                        if (mutStack == null) mutStack = NodeStack(arrayOfNulls<FocusNode>(16))
                                                                        if (filterCursor != null) {
                                                                            mutStack.push(filterCursor)
                                                                            filterCursor = null
                                                                        }
                                                                        mutStack.push(gch)
                                                                    }
                                                                }
                                                                gch = gch.next
                                                            }
                                                            if (gc == 1) {
                                                                continue
                                                            }
                                                        }
                                                        filterCursor = NodeTraversal.popOrNull(mutStack)
                                                    }
                                                    break
                                                }
                                                leaf1 = leaf1.next
                                            }
                                        }
                                        // Targets already in the changed set report their own event
                                        if (!skip) {
                                            // With no FilterItem the holder gets Inactive, with
                                            // exactly one it gets that filter's state, and with
                                            // two or more the state comes from
                                            // FilterUtils.resolveFocusState.
                                            if (!hasFilter) {
                                                if (filter1 != null) {
                                                    owner1.onFocusEvent(filter1.getFocusState())
                                                } else {
                                                    owner1.onFocusEvent(FocusState.Inactive)
                                                }
                                            } else {
                                                owner1.onFocusEvent(FilterUtils.resolveFocusState(owner1))
                                            }
                                        }
                                    }
                                }
                                ej++
                                slot = slot shr 8
                            }
                            if (ejCount != 8) break
                        }
                        if (ei == evtLastIndex) break
                        ei++
                    }
                }
                // Emptying the event set here is what the Unprocessed FocusEvent check after block
                // relies on.
                events.clear()

                val tgtKeys = outputTargets.keys
                val tgtMeta = outputTargets.metadata
                val tgtLastIndex = tgtMeta.size - 2
                if (tgtLastIndex >= 0) {
                    var ti = 0
                    while (true) {
                        var slot = tgtMeta[ti]
                        if ((slot and (slot.inv() shl 7) and -9187201950435737472L) != -9187201950435737472L) {
                            val tiCount = 8 - (((ti - tgtLastIndex).inv()) ushr 31)
                            var tj = 0
                            while (tj < tiCount) {
                                if ((slot and 255L) < 128L) {
                                    val idx = (ti shl 3) + tj
                                    val filterNode = tgtKeys[idx] as FilterItem
                                    // Detached targets are neither refreshed nor dispatched.
                                    if (filterNode.isAttached) {
                                        // State is read before and after refreshFocusState.
                                        // Dispatch happens when the two differ or when the event
                                        // stage put the node in changedTargets, so an unchanged
                                        // state still dispatches for a node found there.
                                        val before = filterNode.getFocusState()
                                        filterNode.refreshFocusState()
                                        val after = filterNode.getFocusState()
                                        if (before != after || changed.contains(filterNode)) {
                                            FilterUtils.dispatchFocusStateChange(filterNode)
                                        }
                                    }
                                }
                                tj++
                                slot = slot shr 8
                            }
                            if (tiCount != 8) break
                        }
                        if (ti == tgtLastIndex) break
                        ti++
                    }
                }

                // targets aliases targetNodes and changedSink aliases changedTargets; both are
                // emptied before block runs.
                val targets = outputTargets
                targets.clear()
                val changedSink = scope.changedTargets
                changedSink.clear()
                scope.block.invoke()
                // block must leave the property, event and target sets empty. Any leftover entry
                // sends the matching message to AppHelpers.throwIllegalState, checked in that
                // order.
                if (!props.isEmpty()) {
                    AppHelpers.throwIllegalState(
                        "Unprocessed FocusProperties nodes"
                    )
                }
                if (!events.isEmpty()) {
                    AppHelpers.throwIllegalState(
                        "Unprocessed FocusEvent nodes"
                    )
                }
                if (!targets.isEmpty()) {
                    AppHelpers.throwIllegalState(
                        "Unprocessed FocusTarget nodes"
                    )
                }
                Unit
            }
            11 -> {
                val interopLike = receiver as a_2
                // b is invoked only when d's getFocusState() returns Inactive; any other state
                // does nothing.
                if (interopLike.d.getFocusState() == FocusState.Inactive) {
                    interopLike.b.invoke()
                }
                Unit
            }
            12 -> {
                // Reading viewModelLazy.value yields the fragment's view model, whose pager is
                // then sent RecordsRefreshAction.
                val viewModel = (receiver as HistoricExercisesFragment).viewModelLazy.value
                val vm = viewModel
                vm.pager.send(RecordsRefreshAction)
                Unit
            }
            13 -> {
                // Branches 13 and 14 both open LandingPageActivity: here from the activity itself,
                // and in 14 from the fragment's context.
                val activity = receiver as FreestyleWorkoutActivity
                activity.startActivity(
                    Intent(activity, LandingPageActivity::class.java)
                )
                Unit
            }
            14 -> {
                val fragment = receiver as FreestyleWorkoutFragment
                fragment.startActivity(
                    Intent(fragment.context, LandingPageActivity::class.java)
                )
                Unit
            }
            15 -> {
                val helper = receiver as ScrollHelper
                helper.scrollTitleNextIntoView()
                Unit
            }
            else -> {
                // Every index other than 0 to 15 lands here and repeats the action of 15.
                val helper = receiver as ScrollHelper
                helper.scrollTitleNextIntoView()
                Unit
            }
        }
    }
}
