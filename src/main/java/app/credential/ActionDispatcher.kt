/*
 * Implements a one-argument function whose behaviour is chosen by the integer kind fixed at
 * construction. Each branch casts the stored target, and usually the argument, to the types that
 * branch expects, so a kind paired with the wrong target throws ClassCastException on its first
 * call. The branches cancel a signal, register map gesture listeners, fill serial descriptor
 * builders, consume scroll deltas, copy gesture attributes from a TypedArray into a settings
 * builder, and react to job or future completion. No state is kept beyond target and kind; every
 * change lands on the target or the argument.
 */
package app.credential

import android.content.res.TypedArray
import android.os.CancellationSignal
import android.view.Choreographer
import app.map.gesture.GestureListener
import app.map.gesture.GesturesPluginImpl
import app.map.gesture.MapViewStyleable
import builtinserializers.BuiltinSerializersHelper
import collectionsutil.EmptyLists
import collectionsutil.ListUtils
import com.mapbox.maps.ScreenCoordinate
import composeeffects.ComposeEffect
import composeruntime.ChoreographerHolder
import composeruntime.ComposeCallback
import composeruntime.FloatProvider
import composeruntime.FloatState
import composeruntime.Recomposer
import composeruntime.RecomposerState
import coroutinejobs.Job2
import coroutinejobs.JobImpl
import descriptorbuilders.SerialDescriptors
import futures.FutureHolder
import gesturesettings.GesturesSettingsBuilder
import httputil.HeaderDefaults
import lazyscroll.ScrollController
import lazyscroll.ScrollPosition
import lazystate.LazyScope
import lazystate.LazyStateHolder
import maplisteners.OnMapClickListener
import maplisteners.OnMapLongClickListener
import maplisteners.OnMoveListener
import mathutil.MathUtils
import matrices.MatrixHolder
import pagerposition.DragAnchors
import pagerstate.ListItemLayout
import pagerstate.ListLayoutInfo
import pagerstate.ListScrollState
import pagerstate.ScrollableHolder
import rendernodes.RenderTargets
import rendernodes.ViewTransform
import resources.ResourceHandle
import scrolling.DispatchAction
import scrolling.ScrollOffset
import scrollmodes.ScrollMode
import serialcore.KSerializer
import serialcore.SerializationConfig
import serialdescriptors.NoOpBuilderAction
import serialdescriptors.PolymorphicDescriptor
import serialdescriptors.PolymorphicKinds
import serialdescriptors.SerialDescriptor
import serialdescriptors.SerialDescriptorBuilder
import serialinternal.AnnotatedSerializer
import serialinternal.PluginGeneratedSerialDescriptor
import serialinternal.PrimitiveDescriptor
import serialinternal.StringSerializer
import serialinternal.TripleSerializer
import sheetstore.SheetFailure
import sheetstore.SheetHolder
import staterequests.StateRequest
import staterequests.StateResolver
import stateflows.StateFlowImpl
import transfers.TransferSession
import treeencoding.NodeCollector
import treenodes.TreeNode
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Single-argument callback whose behaviour is selected by [kind] and applied to [target].
 */
class ActionDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Most branches return Unit; kinds 5, 10 and 17 return a consumed Float, 9 and 13 a String, 7
     * and 8 a new ComposeEffect, 18 a resolved value and 20 the target itself. Any kind outside
     * 0..24 reaches the last branch, which passes the argument to the target as a ComposeCallback.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                (target as CancellationSignal).cancel()
                return Unit
            }
            1 -> {
                // Kinds 1 to 3 need the argument to be the GesturesPluginImpl implementation, not
                // just any GestureListener, and append the stored listener to the matching list.
                val plugin = (o as GestureListener) as GesturesPluginImpl
                plugin.onMapClickListeners.add(target as OnMapClickListener)
                return Unit
            }
            2 -> {
                val plugin = (o as GestureListener) as GesturesPluginImpl
                plugin.onMapLongClickListeners.add(target as OnMapLongClickListener)
                return Unit
            }
            3 -> {
                val plugin = (o as GestureListener) as GesturesPluginImpl
                plugin.onMoveListeners.add(target as OnMoveListener)
                return Unit
            }
            4 -> {
                // Element 0 is "type", a string, and element 1 is "value", an open polymorphic
                // descriptor; indices follow the order of the element calls.
                val builder = o as SerialDescriptorBuilder
                BuiltinSerializersHelper.serializer(kotlin.jvm.internal.K_2.a)
                val stringDescriptor: PrimitiveDescriptor = StringSerializer.descriptor
                val noAnnotations = EmptyLists.INSTANCE
                builder.element("type", stringDescriptor, noAnnotations, false)
                val config = target as SerializationConfig
                // The nested descriptor wraps a string taken from the config's base class in
                // Polymorphic<...> and has no child descriptors.
                builder.element(
                    "value",
                    SerialDescriptors.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + (config.baseClass as kotlin.jvm.internal.h_2).b() + ">",
                        PolymorphicKinds.OPEN,
                        emptyArray<SerialDescriptor>(),
                        NoOpBuilderAction.INSTANCE
                    ),
                    noAnnotations,
                    false
                )
                // The builder's annotations are replaced by the config's list, not merged with it.
                builder.annotations = config.annotations
                return Unit
            }
            // Scroll delta for a ScrollController; it is negated first, so a positive input is
            // checked against forward scrolling.
            5 -> {
                var f = -(o as Number).toFloat()
                val x = target as ScrollController
                // A blocked direction consumes nothing: input 2.0 gives f = -2.0, and with
                // canScrollForward false the branch returns -0.0f.
                if (f < 0.0f && !x.canScrollForward() || f > 0.0f && !x.canScrollBackward()) {
                    f = 0.0f
                } else {
                    // Precondition: earlier calls must have left at most 0.5 pending; otherwise an
                    // IllegalStateException is thrown.
                    if (!(Math.abs(x.pendingScroll) <= 0.5f)) {
                        throw IllegalStateException("entered drag with non-zero pending scroll: " + x.pendingScroll)
                    }
                    // Totals of 0.5 or less only accumulate and are applied once a later call
                    // pushes them past 0.5.
                    x.pendingScroll += f
                    if (Math.abs(x.pendingScroll) > 0.5f) {
                        val value = x.positionState.value as ScrollPosition
                        val f1 = x.pendingScroll
                        // The pending value is rounded to a whole step, e.g. -3.2 becomes -3.
                        val c1 = MathUtils.roundToInt(f1)
                        val previous = x.previousPosition
                        val c2 = value.tryScroll(c1, !x.hasLookahead)
                        // When a previous position exists it must also accept the step; if the
                        // current position rejects it, the previous one is not tried.
                        if (if (c2 && previous != null) previous.tryScroll(c1, true) else c2) {
                            x.applyPosition(value, x.hasLookahead, true)
                            x.scrollAppliedState.value = Unit
                            // The notified amount is the difference between the pending value
                            // before this step and its value now.
                            x.notifyScroll(f1 - x.pendingScroll, value)
                        } else {
                            // A rejected step calls the remeasurement object when one is set and
                            // reports against the current position.
                            val remeasurement = x.remeasurement
                            remeasurement?.j()
                            x.notifyScroll(f1 - x.pendingScroll, x.currentPosition())
                        }
                    }
                    // Anything still above 0.5 counts as unconsumed: f = -3.2 with -0.9 left
                    // pending becomes -2.3, the pending value is cleared, and the branch returns
                    // 2.3.
                    if (!(Math.abs(x.pendingScroll) <= 0.5f)) {
                        f -= x.pendingScroll
                        x.pendingScroll = 0.0f
                    }
                }
                return -f
            }
            // Every boolean defaults to true when its attribute is absent.
            6 -> {
                val builder = o as GesturesSettingsBuilder
                val x = target as TypedArray
                builder.rotateEnabled = x.getBoolean(MapViewStyleable.mapbox_MapView_mapbox_gesturesRotateEnabled, true)
                builder.pinchToZoomEnabled = x.getBoolean(MapViewStyleable.mapbox_MapView_mapbox_gesturesPinchToZoomEnabled, true)
                builder.scrollEnabled = x.getBoolean(MapViewStyleable.mapbox_MapView_mapbox_gesturesScrollEnabled, true)
                builder.simultaneousRotateAndPinchToZoomEnabled = x.getBoolean(
                    MapViewStyleable.mapbox_MapView_mapbox_gesturesSimultaneousRotateAndPinchToZoomEnabled,
                    true
                )
                builder.pitchEnabled = x.getBoolean(MapViewStyleable.mapbox_MapView_mapbox_gesturesPitchEnabled, true)
                // The stored integer indexes ScrollMode.values(), defaulting to index 2; a value
                // outside the enum's range throws ArrayIndexOutOfBoundsException.
                builder.scrollMode = ScrollMode.values()[x.getInt(MapViewStyleable.mapbox_MapView_mapbox_gesturesScrollMode, 2)]
                builder.doubleTapToZoomInEnabled =
                    x.getBoolean(MapViewStyleable.mapbox_MapView_mapbox_gesturesDoubleTapToZoomInEnabled, true)
                builder.doubleTouchToZoomOutEnabled =
                    x.getBoolean(MapViewStyleable.mapbox_MapView_mapbox_gesturesDoubleTouchToZoomOutEnabled, true)
                builder.quickZoomEnabled = x.getBoolean(MapViewStyleable.mapbox_MapView_mapbox_gesturesQuickZoomEnabled, true)
                // The focal point is set only when both X and Y exist; with either missing,
                // focalPoint is written as null, replacing any earlier value.
                var coordinate: ScreenCoordinate? = null
                val focalPointX = MapViewStyleable.mapbox_MapView_mapbox_gesturesFocalPointX
                if (x.hasValue(focalPointX)) {
                    val focalPointY = MapViewStyleable.mapbox_MapView_mapbox_gesturesFocalPointY
                    if (x.hasValue(focalPointY)) {
                        coordinate = ScreenCoordinate(
                            x.getFloat(focalPointX, 0.0f).toDouble(),
                            x.getFloat(focalPointY, 0.0f).toDouble()
                        )
                    }
                }
                builder.focalPoint = coordinate
                builder.pinchToZoomDecelerationEnabled =
                    x.getBoolean(MapViewStyleable.mapbox_MapView_mapbox_gesturesPinchToZoomDecelerationEnabled, true)
                builder.rotateDecelerationEnabled =
                    x.getBoolean(MapViewStyleable.mapbox_MapView_mapbox_gesturesRotateDecelerationEnabled, true)
                builder.scrollDecelerationEnabled =
                    x.getBoolean(MapViewStyleable.mapbox_MapView_mapbox_gesturesScrollDecelerationEnabled, true)
                builder.increaseRotateThresholdWhenPinchingToZoom = x.getBoolean(
                    MapViewStyleable.mapbox_MapView_mapbox_gesturesIncreaseRotateThresholdWhenPinchingToZoom,
                    true
                )
                builder.increasePinchToZoomThresholdWhenRotating = x.getBoolean(
                    MapViewStyleable.mapbox_MapView_mapbox_gesturesIncreasePinchToZoomThresholdWhenRotating,
                    true
                )
                builder.zoomAnimationAmount = x.getFloat(MapViewStyleable.mapbox_MapView_mapbox_gesturesZoomAnimationAmount, 1.0f)
                builder.pinchScrollEnabled = x.getBoolean(MapViewStyleable.mapbox_MapView_mapbox_gesturesPinchScrollEnabled, true)
                return Unit
            }
            // Kinds 7 and 8 ignore the argument and return a new ComposeEffect on every call.
            7 -> {
                return ComposeEffect(target as LazyStateHolder, 4)
            }
            8 -> {
                return ComposeEffect(target as LazyScope, 5)
            }
            // Formats the element at an index as "name: serialName", e.g. "value: X"; kind 13 does
            // the same for PluginGeneratedSerialDescriptor.
            9 -> {
                val index = (o as Number).toInt()
                val descriptor = target as PolymorphicDescriptor
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName()
            }
            // Scroll delta for a ListScrollState; the return value is the full delta unless the
            // target offset had to be clamped, in which case it is the clamped part.
            10 -> {
                val delta = (o as Number).toFloat()
                val x = target as ListScrollState
                val position = x.scrollPosition
                val currentItem = (position.currentItemState as FloatProvider).currentValue().toFloat()
                val pageOffset = position.pageOffsetState as FloatState
                val scrolledItems = pageOffset.floatValue() + currentItem
                val owner = position.owner as ListScrollState
                // The absolute offset is rebuilt from the item position: currentItem 2, pageOffset
                // 0.25 and a page size with spacing of 100 give 225.
                val currentOffset = MathUtils.roundToInt(scrolledItems * owner.pageSizeWithSpacing()).toFloat()
                // accumulatedDelta carries the previous call's fractional remainder, so sub-unit
                // movement survives across calls.
                val target4 = currentOffset + delta + x.accumulatedDelta
                // At 990 with a maximum of 1000, a delta of 30 targets 1020, clamps to 1000 and
                // consumes 10.
                val clamped = target4.coerceIn(0.0f, x.maxScrollOffset)
                val wasClamped = target4 != clamped
                val consumed = clamped - currentOffset
                x.lastScrollDelta = consumed
                // Direction is updated only on actual movement, so a zero result keeps the last
                // direction.
                if (Math.abs(consumed) != 0.0f) {
                    x.scrollingForwardState.value = consumed > 0.0f
                }
                val consumedInt = MathUtils.roundToInt(consumed)
                val value = x.layoutInfoState.value as ListLayoutInfo
                // Content moves opposite to the scroll: consumed 30.2 rounds to 30 and gives shift
                // -30.
                val shift = -consumedInt
                val itemSizeWithSpacing = value.itemSize + value.itemSpacing
                // Try to shift the existing layout in place instead of requesting a remeasure
                if (!value.remeasureNeeded) {
                    val items = value.visibleItems
                    if (!items.isEmpty() && value.firstVisibleItem != null) {
                        // The current item's offset must stay inside one slot, [0, itemSize +
                        // itemSpacing): offset 10, slot 100 and shift -30 give 40, which
                        // qualifies.
                        val newOffset = value.currentItemOffset - shift
                        if (newOffset >= 0 && newOffset < itemSizeWithSpacing) {
                            // A zero slot size yields a fraction of 0 instead of dividing by zero.
                            val fraction = if (itemSizeWithSpacing != 0) {
                                shift.toFloat() / itemSizeWithSpacing
                            } else {
                                0.0f
                            }
                            val newFraction = value.currentItemOffsetFraction - fraction
                            // The fractional offset must stay strictly between -0.5 and 0.5, or
                            // the code falls through to the remeasure path.
                            if (value.currentItem != null && !(newFraction >= 0.5f) && !(newFraction <= -0.5f)) {
                                val first = ListUtils.first(items) as ListItemLayout
                                val last = ListUtils.last(items) as ListItemLayout
                                val viewportEnd = value.viewportEndOffset
                                val viewportStart = value.viewportStartOffset
                                // A negative shift compares how far the first and last items
                                // extend past the viewport start and end; a non-negative one
                                // compares how far those edges lie beyond the items. The smaller
                                // margin must exceed the shift's size.
                                val fits = if (shift < 0) {
                                    Math.min(first.offset + itemSizeWithSpacing - viewportStart,
                                        last.offset + itemSizeWithSpacing - viewportEnd) > -shift
                                } else {
                                    Math.min(viewportStart - first.offset, viewportEnd - last.offset) > shift
                                }
                                if (fits) {
                                    value.currentItemOffsetFraction -= fraction
                                    value.currentItemOffset -= shift
                                    val size = items.size
                                    for (i in 0 until size) {
                                        val item = items[i] as ListItemLayout
                                        item.offset += shift
                                        val offsets = item.placeableOffsets
                                        val length = offsets.size
                                        for (j in 0 until length) {
                                            val vertical = item.isVertical
                                            // placeableOffsets is read as pairs, and only one
                                            // entry of each pair moves: odd indices for vertical
                                            // items, even indices for horizontal ones.
                                            if (vertical && j % 2 == 1 || !vertical && j % 2 == 0) {
                                                offsets[j] += shift
                                            }
                                        }
                                    }
                                    // A positive shift moves content back, which leaves room to
                                    // scroll forward again.
                                    if (!value.canScrollForward && shift > 0) {
                                        value.canScrollForward = true
                                    }
                                    x.applyLayoutInfo(value, true)
                                    x.remeasureTriggerState.value = Unit
                                    // The fractional leftover is kept for the next call, e.g. 30.2
                                    // - 30 = 0.2.
                                    x.accumulatedDelta = consumed - consumedInt
                                    // When unclamped, the caller sees the whole input as used even
                                    // though its fraction is deferred.
                                    return if (wasClamped) consumed else delta
                                }
                            }
                        }
                    }
                }
                // The whole-unit shift becomes a page fraction: 30 over a page size of 100 adds
                // 0.3 to pageOffset, and a zero page size adds nothing.
                val pageDelta = if (owner.pageSizeWithSpacing() == 0) 0.0f else consumedInt.toFloat() / owner.pageSizeWithSpacing()
                pageOffset.setFloatValue(pageOffset.floatValue() + pageDelta)
                val remeasurement = x.remeasurementState.value as androidx.compose.ui.node.a_2?
                remeasurement?.j()
                x.accumulatedDelta = consumed - consumedInt
                return if (wasClamped) consumed else delta
            }
            11 -> {
                // The argument is written as an absolute offset, not added as a delta.
                val floatValue = (o as Number).toFloat()
                (target as ScrollableHolder).scrollState.offset.setFloatValue(floatValue)
                return Unit
            }
            12 -> {
                val builder = o as SerialDescriptorBuilder
                builder.annotations = (target as AnnotatedSerializer).annotations
                return Unit
            }
            13 -> {
                val index = (o as Number).toInt()
                val descriptor = target as PluginGeneratedSerialDescriptor
                return descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).serialName()
            }
            // Elements first, second and third take indices 0, 1 and 2, each using its component
            // serializer's descriptor.
            14 -> {
                val builder = o as SerialDescriptorBuilder
                val serializer = target as TripleSerializer
                val descriptor = serializer.firstSerializer.descriptor
                val noAnnotations = EmptyLists.INSTANCE
                builder.element("first", descriptor, noAnnotations, false)
                builder.element("second", serializer.secondSerializer.descriptor, noAnnotations, false)
                builder.element("third", serializer.thirdSerializer.descriptor, noAnnotations, false)
                return Unit
            }
            15 -> {
                val node = o as TreeNode
                val collector = target as NodeCollector
                // The node is stored under the last entry of the collector's tagStack.
                collector.putElement(ListUtils.last(collector.tagStack) as String, node)
                return Unit
            }
            16 -> {
                val values = (o as MatrixHolder).values
                val transform = target as ViewTransform
                // The holder's matrix values are passed with the transform to its owner's
                // transformToScreen.
                RenderTargets.requireOwner(transform).transformToScreen(transform, values)
                return Unit
            }
            // The delta is cut so the offset stays within [0, maxOffset], and the applied amount
            // is returned.
            17 -> {
                var floatValue = (o as Number).toFloat()
                val x = target as ScrollOffset
                val f = x.offset.floatValue() + floatValue
                val max = x.maxOffset
                val e = max.floatValue()
                val offset = x.offset
                // Offset 90, maximum 100 and delta 25 overshoot to 115, so only 10 is applied; a
                // delta of -120 is cut to -90 and lands on 0.
                if (f > e) {
                    floatValue = max.floatValue() - offset.floatValue()
                } else if (f < 0.0f) {
                    floatValue = -offset.floatValue()
                }
                offset.setFloatValue(offset.floatValue() + floatValue)
                return floatValue
            }
            18 -> {
                val request = o as StateRequest
                // A new request with its first field set to null is resolved, so the caller's
                // request object is not modified here.
                val copy = StateRequest(null, request.descriptor, request.style, request.synthesis, request.cacheKey)
                return (target as StateResolver).resolve(copy).value
            }
            19 -> {
                val e = o as Throwable?
                val x = target as SheetHolder
                // A non-null throwable is queued as a SheetFailure; in either case the handle is
                // closed if it is initialized.
                if (e != null) {
                    x.messages.offer(SheetFailure(e))
                }
                if (x.handle.isInitialized()) {
                    (x.handle.value as ResourceHandle).close()
                }
                return Unit
            }
            20 -> {
                return target as KSerializer?
            }
            21 -> {
                val e = o as Throwable?
                val x = target as FutureHolder
                // Success requires the future to be done already, otherwise an
                // IllegalArgumentException is thrown.
                if (e == null) {
                    if (!x.future.isDone()) {
                        throw IllegalArgumentException("Failed requirement.")
                    }
                } else if (e is CancellationException) {
                    // Passing true allows a running task to be interrupted.
                    x.future.cancel(true)
                } else {
                    // Failures are unwrapped one level: a wrapper around an IOException sets the
                    // IOException, and an exception with no cause is set as it is.
                    val future = x.future
                    val cause = e.cause
                    future.setException(cause ?: e)
                }
                return Unit
            }
            // Only marks the session as failed; the argument must be an IOException or the cast
            // throws.
            22 -> {
                o as IOException
                HeaderDefaults.EMPTY_HEADERS
                (target as TransferSession).ioFailed = true
                return Unit
            }
            23 -> {
                ChoreographerHolder.choreographer.removeFrameCallback(target as Choreographer.FrameCallback)
                return Unit
            }
            // The cancellation built here keeps the job's throwable, if any, as its cause.
            24 -> {
                val e = o as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed")
                cancellation.initCause(e)
                val x = target as Recomposer
                // The checks and updates run under stateLock, so other holders of that lock see
                // them together.
                synchronized(x.stateLock) {
                    val job: Job2? = x.effectJob
                    // With an effect job present, the job is cancelled, pendingContinuation is
                    // cleared, and a DispatchAction holding this recomposer and the throwable runs
                    // once the job completes.
                    if (job != null) {
                        val stateFlow: StateFlowImpl = x.stateFlow
                        stateFlow.compareAndSet(null, RecomposerState.ShuttingDown)
                        Recomposer.sharedState
                        job.cancel(cancellation)
                        x.pendingContinuation = null
                        val action = DispatchAction(13, x, e)
                        (job as JobImpl).invokeOnCompletion(action)
                    } else {
                        // Without a job, the cancellation directly becomes the close cause.
                        x.closeCause = cancellation
                        val stateFlow: StateFlowImpl = x.stateFlow
                        stateFlow.compareAndSet(null, RecomposerState.ShutDown)
                    }
                }
                return Unit
            }
            else -> {
                (target as ComposeCallback).accept(o)
                return Unit
            }
        }
    }
}
