/*
 * Wraps many small deferred actions in one zero-argument function object, and picks one of them by
 * caseIndex on each invoke. Each branch casts receiver and argument to the types it expects, so a
 * mismatched pair fails with ClassCastException only when invoked. Some branches undo
 * registrations: attach listeners, lifecycle observers, constraint listeners and Android view
 * holders. Others compute a value: view-model provider factories, a lazy-list item provider,
 * bounds, styled text or a data file. Only case 11 writes back into its holder and case 6 into its
 * observation; otherwise nothing persists between calls beyond the three constructor values.
 */
package app.path

import android.content.Context
import android.support.v4.media.session.FileProducers
import android.view.KeyEvent
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.State
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import app.evrotix.fragment.EvroTixFragment
import app.dialogs.NameEditFragment
import app.discovery.DiscoveryFragment
import app.editexercise.EditExerciseHistoricDialog
import app.editexercise.EditWorkoutExerciseDialog
import app.exercise.detail.FilterDialogFragment
import app.exercise.ui.ExerciseSearchFragment
import app.exercise.ui.TimePickerDialog
import app.freestyle.ui.FreestyleWorkoutFragment
import app.helpers.DataStoreDelegate
import app.screens.HostFragment
import app.statistics.MuscleStatisticsFragment
import app.workout.assistant2.CurrentExerciseFragment
import app.workout.assistant2.WorkoutSuperSerieFragment
import app.workout.ui2.EditWorkoutExerciseFragment
import collection.MutableHashSet
import com.bumptech.glide.SizeConversions
import constraints.ConstraintController
import constraints.ConstraintListener
import draw.CacheDrawNode
import draw.CacheDrawScope
import flow.ValueReceiver
import geometry.Bounds
import interop.FactoryHolderView
import keys.KeyIndexMap
import layout.PlacementScope
import lazylist.IntervalContent
import lazylist.ItemProvider
import lazylist.ListState
import node.BoundsNode
import node.Coordinator
import node.CoordinatorScope
import node.LayerBlockHolder
import node.MeasureDelegate
import node.Owners
import node.PlaceRequest
import platform.AccessibilityDelegate
import platform.AndroidComposeHost
import platform.AttachListener
import platform.ComposeHostView
import platform.DestroyObserver
import platform.ScrollObservation
import platform.SemanticsEntry
import shapes.RectFactory
import styling.StyleHolder
import styling.TransformScope
import text.StyleBuilder
import text.StyledText
import unit.IntOffsets

/**
 * The untyped receiver and argument let one class carry every branch, and any caseIndex outside 0
 * to 28 falls into the final else branch.
 */
class ComposeCallback(val caseIndex: Int, val receiver: Any?, val argument: Any?) : () -> Any? {

    /**
     * Side-effect branches end in Unit; the other branches return their computed value, which may
     * be null.
     */
    override operator fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                (receiver as ValueReceiver).accept(argument)
                Unit
            }

            1 -> {
                val delegate = receiver as MeasureDelegate
                // Places through the scope of the coordinator that wraps the outer one, and falls
                // back to the placement scope of the layout node's owner, cast to
                // AndroidComposeHost, when nothing wraps it.
                val placementScope = delegate.outerCoordinator().wrappedBy?.placementScope
                    ?: (Owners.requireOwner(delegate.layoutNode) as AndroidComposeHost).placementScope
                val request = argument as PlaceRequest
                val layerBlock = request.layerBlock
                // Both branches mark the placement and shift the requested position by
                // apparentToRealOffset; they differ only in passing the layer block. For example,
                // position (10, 20) with offset (2, 0) places at (12, 20).
                if (layerBlock == null) {
                    val placeable = delegate.outerCoordinator()
                    val position = request.position
                    val zIndex = request.zIndex
                    PlacementScope.markPlacement(placementScope, placeable)
                    placeable.placeAt(IntOffsets.plus(position, placeable.apparentToRealOffset), zIndex, null)
                } else {
                    val placeable = delegate.outerCoordinator()
                    val position = request.position
                    val zIndex = request.zIndex
                    PlacementScope.markPlacement(placementScope, placeable)
                    placeable.placeAt(IntOffsets.plus(position, placeable.apparentToRealOffset), zIndex, layerBlock)
                }
                Unit
            }

            2 -> {
                // The source may supply no layer block, and then nothing runs; otherwise a fresh
                // CoordinatorScope around the given coordinator is built for each call.
                val layerBlock = (receiver as LayerBlockHolder).source.layerBlock()
                if (layerBlock != null) {
                    layerBlock.invoke(CoordinatorScope(argument as Coordinator))
                }
                Unit
            }

            // Forces the lazy owner here; if it supplies its own default factory that factory
            // wins, and a null or plain owner falls back to the fragment's factory. Cases 12, 13,
            // 16 to 18, 20 to 22, 24 to 28 and else repeat this with other fragment or dialog
            // receivers.
            3 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner?
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as HostFragment).defaultViewModelProviderFactory
            }

            4 -> AndroidComposeHost.handleKeyEvent(receiver as AndroidComposeHost, argument as KeyEvent)
            5 -> {
                val host = receiver as AndroidComposeHost
                val view = argument as FactoryHolderView
                // The view is removed from layout first, then both maps are cleared: removing the
                // view from holderToLayoutNode returns its layout node, which is then the key
                // removed from layoutNodeToHolder, so neither direction keeps a stale entry.
                host.androidViewsHandler.removeViewInLayout(view)
                host.androidViewsHandler.layoutNodeToHolder.remove(
                    host.androidViewsHandler.holderToLayoutNode.remove(
                        view
                    )
                )
                // Zero is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, handing the detached view's
                // accessibility importance back to the platform default.
                view.setImportantForAccessibility(0)
                Unit
            }

            6 -> {
                val observation = receiver as ScrollObservation
                val horizontal = observation.horizontalRange
                val vertical = observation.verticalRange
                val oldHorizontal = observation.oldHorizontal
                val oldVertical = observation.oldVertical
                // Each delta is the current scroll value minus the last recorded one, or zero if
                // that axis or its previous value is absent. For example, 150f after 100f gives
                // 50f.
                val deltaX = if (horizontal != null &&
                    oldHorizontal != null
                ) (horizontal.value.invoke() as Number).toFloat() - oldHorizontal else 0.0f
                val deltaY = if (vertical != null &&
                    oldVertical != null
                ) (vertical.value.invoke() as Number).toFloat() - oldVertical else 0.0f
                // Accessibility work runs only when at least one axis actually moved.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val semanticsId = observation.semanticsNodeId
                    val delegate = argument as AccessibilityDelegate
                    val virtualId = delegate.semanticsIdToVirtualId(semanticsId)
                    // Refresh the screen bounds of the focused node after the scroll.
                    val focused = delegate.currentSemanticsNodes().get(delegate.focusedVirtualViewId) as SemanticsEntry?
                    if (focused != null) {
                        // An IllegalStateException while refreshing the focused node's bounds is
                        // dropped, so the invalidate and subtree notification below still happen.
                        try {
                            val nodeInfo = delegate.focusedNodeInfo
                            if (nodeInfo != null) {
                                val rect = delegate.boundsInScreen(focused)
                                nodeInfo.info.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }

                    delegate.view.invalidate()
                    // Stores the scroll ranges under the virtual id and notifies a subtree change
                    // only when the entry, its semantics node and its layout node all exist.
                    val entry = delegate.currentSemanticsNodes().get(virtualId) as SemanticsEntry?
                    entry?.semanticsNode?.layoutNode?.let { layoutNode ->
                        if (horizontal != null) {
                            delegate.horizontalScrollAxes.set(virtualId, horizontal)
                        }
                        if (vertical != null) {
                            delegate.verticalScrollAxes.set(virtualId, vertical)
                        }
                        delegate.notifySubtreeChanged(layoutNode)
                    }
                }
                // The old values are refreshed on every call, even with zero delta, so the next
                // call measures from the latest position.
                if (horizontal != null) {
                    observation.oldHorizontal = horizontal.value.invoke() as Float?
                }
                if (vertical != null) {
                    observation.oldVertical = vertical.value.invoke() as Float?
                }
                Unit
            }

            // Unregisters the attach-state listener from the host view.
            7 -> {
                (receiver as ComposeHostView).removeOnAttachStateChangeListener(argument as AttachListener)
                Unit
            }

            // Detaches the destroy observer from the lifecycle.
            8 -> {
                (receiver as Lifecycle).removeObserver(argument as DestroyObserver)
                Unit
            }

            9 -> {
                val content = (receiver as State<*>).value as IntervalContent
                val listState = argument as ListState
                // The key map is built from the IntRange currently held by the scroll position's
                // nearest-range state, paired with the current interval content read from the
                // state.
                val keyIndexMap = KeyIndexMap(listState.scrollPosition.nearestRangeState.value as IntRange, content)
                ItemProvider(listState, content, keyIndexMap)
            }

            10 -> {
                // Existing bounds are returned unchanged. Without them, bounds come from the node
                // only while it is attached: a rectangle at origin 0L with the node's size. A
                // detached node yields null.
                val bounds = receiver as Bounds?
                if (bounds == null) {
                    val source = (argument as BoundsNode).takeIf { it.node().isAttached }
                    source?.let { RectFactory.create(0L, SizeConversions.toSize(it.size)) }
                } else {
                    bounds
                }
            }

            11 -> {
                // With no transforms the cached text is reused; otherwise the source is copied
                // into a builder and every transform runs in list order on one scope. The outcome
                // is cached in the holder, and a null holder or null result falls back to the
                // argument.
                val holder = receiver as StyleHolder?
                var result: StyledText? = null
                if (holder != null) {
                    val transforms = holder.transforms
                    // Rebuild the styled text by applying every transform to the source.
                    result = if (transforms.isEmpty()) {
                        holder.cached
                    } else {
                        val builder = StyleBuilder()
                        builder.append(holder.source)
                        val scope = TransformScope(builder)
                        for (i in 0 until transforms.size) {
                            @Suppress("UNCHECKED_CAST")
                            (transforms[i] as (TransformScope) -> Any?).invoke(scope)
                        }
                        builder.build()
                    }
                    holder.cached = result
                }
                result ?: argument as StyledText?
            }

            12 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner?
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as NameEditFragment).defaultViewModelProviderFactory
            }

            13 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner?
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as EvroTixFragment).defaultViewModelProviderFactory
            }

            // Produces the data file from the context and the delegate's name.
            14 -> (receiver as Context).let {
                FileProducers.produceFile(
                    it,
                    (argument as DataStoreDelegate).name
                )
            }

            15 -> {
                val tracker = (receiver as ConstraintController).tracker
                val listener = argument as ConstraintListener
                // Holding the tracker lock keeps the removal and the empty check atomic against
                // other users of that lock. Tracking stops only when this call really removed the
                // listener and left the set empty, so removing an absent listener changes nothing.
                synchronized(tracker.lock) {
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                Unit
            }

            16 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner?
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as FilterDialogFragment).defaultViewModelProviderFactory
            }

            17 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner?
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as DiscoveryFragment).defaultViewModelProviderFactory
            }

            18 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner?
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as MuscleStatisticsFragment).defaultViewModelProviderFactory
            }

            19 -> {
                val set = receiver as MutableHashSet
                val elements = set.elements
                val metadata = set.metadata
                // Metadata packs eight one-byte slot states per Long. Groups run from 0 to size
                // minus 2, so the final Long is never read; with fewer than two Longs nothing is
                // scanned.
                val lastIndex = metadata.size - 2
                // Walk the metadata groups and report every element in an occupied slot.
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = metadata[index]
                        // A group is skipped only when every byte has its top bit set and its
                        // lowest bit clear; any other group is scanned byte by byte.
                        if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // The expression gives 8 for every group before lastIndex and 7 at
                            // lastIndex. For example, with lastIndex 3, index 1 gives (1 -
                            // 3).inv() = 1, which shifts to 0, so 8 slots; index 3 gives 0.inv() =
                            // -1, which shifts to 1, so 7 slots.
                            val bitCount = 8 - ((index - lastIndex).inv() ushr 31)
                            for (offset in 0 until bitCount) {
                                // A low byte under 128, top bit clear, marks an occupied slot. Its
                                // element sits at group times 8 plus offset; for example, group 2,
                                // offset 3 is element 19. Shifting by 8 brings the next byte down.
                                if ((slot and 0xFFL) < 128L) {
                                    val element = elements[(index shl 3) + offset]
                                    (argument as CompositionImpl).recordWriteOf(element)
                                }
                                slot = slot shr 8
                            }
                            // A partial count only happens on the last group, so the scan ends
                            // there.
                            if (bitCount != 8) {
                                break
                            }
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                Unit
            }

            20 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner?
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as EditExerciseHistoricDialog).defaultViewModelProviderFactory
            }

            21 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner?
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as EditWorkoutExerciseDialog).defaultViewModelProviderFactory
            }

            22 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner?
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as EditWorkoutExerciseDialog).defaultViewModelProviderFactory
            }

            // Runs the node's draw-cache builder against the supplied cache scope.
            23 -> {
                (receiver as CacheDrawNode).onBuildDrawCache.invoke(argument as CacheDrawScope)
                Unit
            }

            24 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner?
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as ExerciseSearchFragment).defaultViewModelProviderFactory
            }

            25 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner?
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as TimePickerDialog).defaultViewModelProviderFactory
            }

            26 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner?
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as EditWorkoutExerciseFragment).defaultViewModelProviderFactory
            }

            27 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner?
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as FreestyleWorkoutFragment).defaultViewModelProviderFactory
            }

            28 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner?
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as CurrentExerciseFragment).defaultViewModelProviderFactory
            }

            else -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner?
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as WorkoutSuperSerieFragment).defaultViewModelProviderFactory
            }
        }
    }
}
