/*
 * A single Function0 whose invoke switches on caseId to run one of 29 numbered cases or a default,
 * each casting the stored target and payload to the types that case expects. The three-argument
 * constructor serves any case, while the two one-argument constructors fix caseId 21 or 28 with a
 * serial name as target and a serializer as payload. Case 7 builds further instances with case 8
 * and posts them to the animator thread, so this class both schedules and runs that work. Cases 3,
 * 6, 21, 22, 25, 27, 28 and the default return a computed value, and the rest return Unit.
 */
package app.place

import android.animation.ValueAnimator
import android.util.Log
import android.view.ViewGroup
import animation.ValueAnimationTarget
import animator.CameraAnimator
import area.AreaFragment
import app.sheet2.BaseFragment
import bundles.Bundles
import camera.CameraAnimations
import camera.CameraAnimatorListener
import channels.ValueChannel
import checks.Checks
import collection.NodeVector
import com.mapbox.common.location.DeviceLocationProvider
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.MapboxStyleManager
import com.mapbox.maps.StylePropertyValueKind
import com.mapbox.maps.module.MapTelemetry
import com.mapbox.maps.threading.AnimationThreadController
import coroutines.CoroutineBuilders
import coroutinesinternal.MainDispatcherHolder
import coroutinesinternal.ScopeImpl
import descriptors.Descriptor
import descriptors.PolyKind
import descriptors.SimpleKind
import descriptors.StructKind
import drawcache.DrawCacheNode
import drawcache.DrawCacheScope
import expressions.StyleExpression
import focus.FocusPropertiesNode
import foundation.LocalReaderNode
import geometry.Bounds
import geometry.Offsets
import graphics.DrawCanvas
import handlerdispatch.HandlerDispatcherImpl
import imageloading.ImageFragment
import imageloading.ImageLoadCoroutine
import input.SelectionInput
import interop.InteropViewHolder
import java.util.Locale
import json.AlternativeNames
import json.JsonFormat
import jsonnames.NameMapping
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lambdas.IndexedLambda
import layout.LayoutLocals
import locationpuck.CompassProviderHolder
import locationpuck.HeadingListener
import locationpuck.LocationObserverImpl
import mapdelegates.MapDelegateProvider
import mapdelegates.TelemetryDelegate
import mapmodel.AreaData
import mapmodel.MapMode
import maps.Maps
import mapscreen.MapScreenFragment
import mapscreen.MapScreenState
import markers.PlaceMarker
import modifier.ModifierNode
import node.Coordinator
import node.DelegatingModifierNode
import node.HeadNode
import node.NodeUtils
import node.PlacementDelegate
import node.PlacementRequest
import node.SemanticsModifier
import platform.AccessibilityHelper
import platform.AttachListener
import platform.ComposeHostView
import platform.ComposeViewBase
import platform.NodeWithBounds
import platform.ScrollObservation
import rects.RectFactory
import runtime.ValueState
import scroll.ViewportNode
import searcharea.SearchAreaFragment
import sealedserial.SealedDescriptorLambda
import sealedserial.SealedSerializer
import selection.SelectableText
import selection.SelectionHandler
import selection.SelectionRange
import selection.TextSelectable
import semantics.SemanticsConfig
import serialinternal.EnumValuesDescriptor
import serialinternal.EnumValuesSerializer
import serialinternal.GeneratedDescriptor
import serialinternal.SingletonSerializer
import shared.SharedUtils
import styleutils.StyleValues
import targets.ImageTarget
import text.RangeState
import tracking.TableObserver
import transition.TransitionValue

/**
 * Instances never change after construction, and every cast happens inside invoke, so a target or
 * payload of the wrong type fails with a cast exception only when the lambda runs, not when it is
 * built.
 */
class DispatchFunction0 : Lambda<Any?>, Function0<Any?> {
    /**
     * Selects the branch in invoke, and any value outside 0 to 28 falls to the JSON name-map
     * default.
     */
    val caseId: Int
    /**
     * Receiver or first input of the chosen case; only case 25 casts it as nullable, where null
     * means the bounds are computed from the payload instead.
     */
    val target: Any?
    val payload: Any?

    constructor(caseId: Int, target: Any?, payload: Any?) : super(0) {
        this.caseId = caseId
        this.target = target
        this.payload = payload
    }

    /**
     * Fixes case 21, so the target is the serial name under which the sealed descriptor is built.
     */
    constructor(serializer: SealedSerializer) : super(0) {
        caseId = 21
        target = "com.steps.app.steps.v3.data.model.request.ShareDataObject"
        payload = serializer
    }

    /**
     * Fixes case 28, which builds an object-kind descriptor named kotlin.Unit for this singleton
     * serializer.
     */
    constructor(serializer: SingletonSerializer) : super(0) {
        caseId = 28
        target = "kotlin.Unit"
        payload = serializer
    }

    /**
     * Unchecked casts are needed for the Ref.ObjectRef, array and ValueState reads in several
     * branches.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each branch's last expression is the lambda's result, and side-effect cases yield Unit.
        return when (caseId) {
            // Centres the map controller on the marker's position.
            0 -> {
                (target as PlaceMapView).mapController().focusOn((payload as PlaceMarker).position)
                Unit
            }
            // Runs the node's cache-building callback with the payload draw scope.
            1 -> {
                (target as DrawCacheNode).onBuildCache.invoke(payload as DrawCacheScope)
                Unit
            }
            // The fetched focus properties are written into the caller's ObjectRef, so the caller
            // reads them from the ref rather than from the return value.
            2 -> {
                val properties = (payload as FocusPropertiesNode).fetchFocusProperties()
                (target as Ref.ObjectRef<Any?>).element = properties
                Unit
            }
            3 -> {
                // Reads the layer's "source" property, with the payload as the layer id, and
                // accepts only a constant that unwraps to a String; every other kind throws.
                val styleLayerProperty = (target as MapboxStyleManager)
                    .getStyleLayerProperty(payload as String, "source")
                when (styleLayerProperty.kind) {
                    StylePropertyValueKind.CONSTANT -> {
                        // A constant that unwraps to, say, a Double raises
                        // UnsupportedOperationException with "Double" in the message.
                        val serializable = StyleValues.unwrap(styleLayerProperty.value)
                        if (serializable !is String) {
                            throw UnsupportedOperationException(
                                "Requested type String doesn't match " + serializable.javaClass.simpleName
                            )
                        }
                        serializable
                    }
                    StylePropertyValueKind.TRANSITION -> {
                        // The value is unwrapped before the throw, so a failure inside the unwrap
                        // propagates in place of this message.
                        StyleValues.unwrapToTransition(styleLayerProperty.value)
                        throw IllegalArgumentException(
                            "Requested type String doesn't match " + TransitionValue::class.java.simpleName
                        )
                    }
                    StylePropertyValueKind.EXPRESSION -> {
                        StyleValues.unwrapToExpression(styleLayerProperty.value)
                        throw IllegalArgumentException(
                            "Requested type String doesn't match " + StyleExpression::class.java.simpleName
                        )
                    }
                    // UNDEFINED gets its own message, and any kind not matched above is reported
                    // by name as unsupported.
                    StylePropertyValueKind.UNDEFINED -> throw IllegalArgumentException("Property is undefined")
                    else -> throw UnsupportedOperationException(
                        "parsing " + styleLayerProperty.kind + " is not supported yet"
                    )
                }
            }
            4 -> {
                // Starts an image load coroutine only when the payload is the same request builder
                // the fragment currently holds, so a call for any other builder does nothing.
                val fragment = target as ImageFragment
                val requestBuilder = fragment.requestBuilder
                val other = payload as com.bumptech.glide.l<*>
                if (requestBuilder == other) {
                    // Checks that no load job is stored yet before a new one is launched.
                    Checks.requireArg("", fragment.loadJob == null)
                    val scope = fragment.scope()
                    // The launch context is the fragment scope's context combined with the main
                    // dispatcher's immediate instance.
                    val immediate = (MainDispatcherHolder.dispatcher as HandlerDispatcherImpl).immediate
                    val context = (scope as ScopeImpl).context.plus(immediate)
                    // The job is kept on the fragment, so the check above sees it on any later
                    // call for the same builder.
                    fragment.loadJob = CoroutineBuilders.launch(
                        ScopeImpl(context), null, null, ImageLoadCoroutine(fragment, other, null), 3
                    )
                }
                Unit
            }
            5 -> {
                (target as com.bumptech.glide.n_2).c(payload as ImageTarget)
                Unit
            }
            6 -> {
                // Wraps the provider's map and the telemetry payload in a new TelemetryDelegate
                // and returns it.
                val map = (target as MapDelegateProvider).mapboxMap as MapboxMap
                TelemetryDelegate(map, payload as MapTelemetry)
            }
            7 -> {
                // Each CameraAnimator gets an internal listener, attached later on the animator
                // thread by a case-8 instance, and afterwards the whole array is appended to the
                // plugin's animator list.
                val animators = target as Array<ValueAnimator>
                val plugin = payload as CameraAnimations
                for (animator in animators) {
                    if (animator is CameraAnimator<*>) {
                        AnimationThreadController.postOnAnimatorThread(
                            DispatchFunction0(8, animator, plugin) as () -> Unit
                        )
                        continue
                    }
                    // On the first element that is not a CameraAnimator this logs and returns
                    // before the list below is built, so none of the array is added to the plugin.
                    MapboxLogger.logE("Mbgl-CameraManager", "All animators must be CameraAnimator's to be registered!")
                    return Unit
                }
                val registered = plugin.animators
                // The second pass can cast every element because the loop above returns on any
                // other type.
                val list = ArrayList<CameraAnimator<*>>(animators.size)
                for (animator in animators) {
                    list.add(animator as CameraAnimator<*>)
                }
                registered.addAll(list)
                Unit
            }
            8 -> {
                // Attaches a CameraAnimatorListener bound to the plugin; when posted by case 7
                // this runs on the animator thread.
                val plugin = payload as CameraAnimations
                val listener = CameraAnimatorListener(plugin, 0)
                (target as CameraAnimator<*>).addInternalListener(listener)
                Unit
            }
            9 -> {
                // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is
                // enabled for the FragmentManager tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Animating to start")
                }
                val info = target as androidx.fragment.app.n_2
                val controller = info.f
                val animation = info.q!!
                val group = payload as ViewGroup
                controller.d(animation, androidx.fragment.app.l(info, group))
                Unit
            }
            10 -> {
                // Walks the node chain from head through each child and applies every semantics
                // node it finds to the SemanticsConfig held in the payload ref.
                val nodes = (target as androidx.compose.ui.node.a_2).y0
                // 8 marks semantics nodes
                if (((nodes.tail as ModifierNode).aggregateChildKindSet and 8) != 0) {
                    // The tail's aggregate mask covers the whole chain, so the check above skips
                    // the walk entirely when no node carries the bit.
                    var node: ModifierNode? = nodes.head as HeadNode
                    while (node != null) {
                        if ((node.kindSet and 8) != 0) {
                            var current: ModifierNode? = node
                            var stack: NodeVector? = null
                            // Depth-first over delegates: one matching delegate replaces current
                            // directly, while two or more are pushed, together with the first,
                            // onto a stack that is created lazily and popped one entry at a time.
                            while (current != null) {
                                if (current is SemanticsModifier) {
                                    val clear = current.shouldClearDescendants()
                                    val ref = payload as Ref.ObjectRef<Any?>
                                    // A clearing node puts a new SemanticsConfig marked as
                                    // clearing into the ref, and every later node in the walk
                                    // writes into that new config.
                                    if (clear) {
                                        val config = SemanticsConfig()
                                        ref.element = config
                                        config.isClearing = true
                                    }
                                    // Precondition: the ref must already hold a SemanticsConfig
                                    // whenever no clearing node came first, since neither this
                                    // cast nor applySemantics creates one.
                                    if (current.mergeDescendants()) {
                                        (ref.element as SemanticsConfig).isMerging = true
                                    }
                                    current.applySemantics(ref.element as SemanticsConfig)
                                } else if ((current.kindSet and 8) != 0 && current is DelegatingModifierNode) {
                                    var delegate = current.firstDelegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 8) != 0) {
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    // Capacity 16; the stack is created only when a
                                                    // second matching delegate appears.
                                                    stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.delegateChild
                                    }
                                    // With exactly one match the walk continues with that delegate
                                    // and does not pop.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // With zero or several matches the next node comes from the stack,
                                // and this node's walk ends once pop yields null.
                                current = NodeUtils.pop(stack)
                            }
                        }
                        node = node.child
                    }
                }
                Unit
            }
            11 -> {
                // Places the delegate's outer coordinator through the lookahead's placement scope
                // when a lookahead exists, and otherwise through the owning host view's scope.
                val delegate = target as PlacementDelegate
                val lookahead = delegate.outerCoordinator().lookahead
                val placementScope = lookahead?.placementScope
                    ?: (NodeUtils.requireOwner(delegate.layoutNode) as ComposeHostView).placementScope
                val request = payload as PlacementRequest
                val layerBlock = request.layerBlock
                // Without a layer block the plain placement is used; with one, the block is passed
                // on with the same position and z-index.
                if (layerBlock == null) {
                    placementScope.placeAt(delegate.outerCoordinator(), request.position, request.zIndex)
                } else {
                    placementScope.placeWithLayerAt(
                        delegate.outerCoordinator(), request.position, request.zIndex, layerBlock
                    )
                }
                Unit
            }
            12 -> {
                (target as Coordinator).drawInto(payload as DrawCanvas)
                Unit
            }
            13 -> {
                (target as ValueChannel).post(payload)
                Unit
            }
            14 -> {
                // Detaches an interop view: it is removed from the handler group without a layout
                // request, and then the pair is dropped from both the holder-to-node and
                // node-to-holder maps.
                val host = target as ComposeHostView
                val group = host.androidViewsHandler
                val view = payload as InteropViewHolder
                group.removeViewInLayout(view)
                val layoutNodeToHolder = host.androidViewsHandler.layoutNodeToHolder
                // The node removed from the holder map becomes the key for the reverse removal, so
                // both maps lose the same pair in one pass.
                val layoutNode = host.androidViewsHandler.holderToLayoutNode.remove(view)
                layoutNodeToHolder.remove(layoutNode)
                view.importantForAccessibility = 0
                Unit
            }
            15 -> {
                // Compares current scroll values with the last recorded ones, and only if either
                // axis moved does it refresh the focused node's screen bounds, invalidate the
                // view, record the ranges and report a subtree change.
                val observation = target as ScrollObservation
                val horizontal = observation.horizontalRange
                val vertical = observation.verticalRange
                val oldX = observation.oldXValue
                val oldY = observation.oldYValue
                // Example: an old X of 40 and a current horizontal value of 55 give deltaX 15,
                // while a missing range or old value counts as 0.
                val deltaX = if (horizontal != null && oldX != null) {
                    (horizontal.value.invoke() as Number).toFloat() - oldX
                } else 0f
                val deltaY = if (vertical != null && oldY != null) {
                    (vertical.value.invoke() as Number).toFloat() - oldY
                } else 0f
                if (deltaX != 0f || deltaY != 0f) {
                    val helper = payload as AccessibilityHelper
                    val virtualId = helper.toVirtualViewId(observation.semanticsNodeId)
                    val focused = helper.currentNodes()[helper.focusedVirtualViewId] as NodeWithBounds?
                    if (focused != null) {
                        // An IllegalStateException while updating the focused node's bounds is
                        // swallowed so the rest of the update still runs.
                        try {
                            val info = helper.focusedNodeInfo
                            if (info != null) {
                                info.setBoundsInScreen(helper.boundsInScreen(focused))
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    helper.view.invalidate()
                    val scrolled = helper.currentNodes()[virtualId] as NodeWithBounds?
                    if (scrolled != null) {
                        val semanticsNode = scrolled.node
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.layoutNode
                            if (layoutNode != null) {
                                if (horizontal != null) {
                                    helper.horizontalScrollRanges[virtualId] = horizontal
                                }
                                if (vertical != null) {
                                    helper.verticalScrollRanges[virtualId] = vertical
                                }
                                helper.onSubtreeChanged(layoutNode)
                            }
                        }
                    }
                }
                // The old values are refreshed even when nothing moved, so the next call measures
                // from this read.
                if (horizontal != null) {
                    observation.oldXValue = horizontal.value.invoke() as Float
                }
                if (vertical != null) {
                    observation.oldYValue = vertical.value.invoke() as Float
                }
                Unit
            }
            16 -> {
                (target as ComposeViewBase).removeOnAttachStateChangeListener(payload as AttachListener)
                Unit
            }
            17 -> {
                (target as androidx.lifecycle.w_2).b(payload as androidx.lifecycle.B_2)
                Unit
            }
            18 -> {
                // Reads the layout local through the payload node and hands it back through the
                // target ref.
                val value = NodeUtils.currentValueOf(payload as LocalReaderNode, LayoutLocals.layoutLocal)
                (target as Ref.ObjectRef<Any?>).element = value
                Unit
            }
            19 -> {
                (target as TableObserver).onTablesChanged(payload as Array<String>)
                Unit
            }
            20 -> {
                // Opens a sheet for the visible area: both branches capture the same centre, zoom,
                // bearing, two corner coordinates and map id under the OBJECT key, and only the
                // fragment type differs.
                val state = target as MapScreenState
                val mode = state.mode
                val map = state.map
                val screen = payload as MapScreenFragment
                val fragment: BaseFragment
                if (mode == MapMode.SEARCH) {
                    val data = AreaData(
                        screen.center(),
                        screen.zoom(),
                        screen.bearing(),
                        screen.firstCorner().latitude(),
                        screen.firstCorner().longitude(),
                        screen.secondCorner().latitude(),
                        screen.secondCorner().longitude(),
                        map.id
                    )
                    fragment = SearchAreaFragment()
                    fragment.arguments = Bundles.fromPairs(Pair("OBJECT", data))
                } else {
                    val data = AreaData(
                        screen.center(),
                        screen.zoom(),
                        screen.bearing(),
                        screen.firstCorner().latitude(),
                        screen.firstCorner().longitude(),
                        screen.secondCorner().latitude(),
                        screen.secondCorner().longitude(),
                        map.id
                    )
                    fragment = AreaFragment()
                    fragment.arguments = Bundles.fromPairs(Pair("OBJECT", data))
                }
                screen.openSheet(fragment)
                Unit
            }
            // Builds a sealed-kind descriptor under the serial name in target, with an empty
            // descriptor array and a builder lambda bound to the serializer.
            21 -> SharedUtils.buildDescriptor(
                target as String,
                PolyKind.SEALED,
                arrayOf<Descriptor>(),
                SealedDescriptorLambda(payload as SealedSerializer, 1)
            )
            22 -> {
                // Builds a SelectionHandler from the current selection range and the selectable's
                // current text range, both read when the lambda runs.
                val range = (target as ValueState<*>).value as SelectionRange
                val selectable = payload as TextSelectable
                val textRange = (selectable.state.rangeState as RangeState).value as IntRange
                val input = SelectionInput(textRange, range)
                SelectionHandler(selectable as SelectableText, range, input)
            }
            23 -> {
                (target as DeviceLocationProvider).removeLocationObserver(payload as LocationObserverImpl)
                Unit
            }
            24 -> {
                // Removes one heading listener, and only when that removal succeeded and left no
                // listeners does it unregister the compass from the sensor manager.
                val compass = (target as CompassProviderHolder).compass
                val listener = payload as HeadingListener
                val listeners = compass.listeners
                if (listeners.remove(listener) && listeners.isEmpty()) {
                    val rotationSensor = compass.rotationSensor
                    val sensorManager = compass.sensorManager
                    // With a rotation sensor, only that sensor is unregistered; otherwise both the
                    // accelerometer and the magnetometer are.
                    if (rotationSensor != null) {
                        sensorManager.unregisterListener(compass, rotationSensor)
                    } else {
                        sensorManager.unregisterListener(compass, compass.accelerometer)
                        sensorManager.unregisterListener(compass, compass.magnetometer)
                    }
                }
                Unit
            }
            25 -> {
                // Returns the given bounds when non-null; otherwise it returns a rect at the zero
                // offset sized to the viewport node, or null when the node has no coordinates.
                val bounds = target as Bounds?
                var result: Bounds? = null
                if (bounds == null) {
                    val coordinates = (payload as ViewportNode).coordinates()
                    if (coordinates != null) {
                        val size = SharedUtils.toSize(coordinates.size())
                        result = RectFactory.fromOffsetAndSize(Offsets.zero, size)
                    }
                } else {
                    result = bounds
                }
                result
            }
            26 -> {
                // Reads the animator's value and fraction once, feeds both to the target, then
                // passes the same value to the listener if one is set.
                val animator = target as ValueAnimator
                val animatedValue = animator.animatedValue
                val animatedFraction = animator.animatedFraction
                val animation = payload as ValueAnimationTarget
                animation.onUpdate(animatedFraction, animatedValue)
                val listener = animation.listener
                listener?.invoke(animatedValue)
                Unit
            }
            27 -> {
                // Builds an enum descriptor named by the payload, with one element per enum value
                // added by name in the order of the values array.
                val serializer = target as EnumValuesSerializer
                val values = serializer.values
                val descriptor: GeneratedDescriptor = EnumValuesDescriptor(payload as String, values.size)
                for (value in values) {
                    descriptor.addElement(value.name, false)
                }
                descriptor
            }
            // Same construction as case 21 but with object kind and a builder lambda bound to the
            // singleton serializer.
            28 -> SharedUtils.buildDescriptor(
                target as String,
                StructKind.OBJECT,
                arrayOf<Descriptor>(),
                IndexedLambda(payload as SingletonSerializer, 12)
            )
            else -> {
                // Builds the name-to-index map used when decoding JSON. For example, an enum with
                // elements A and B, the alias "x" on A and case-insensitive enums on gives {x=0,
                // a=0, b=1} in insertion order.
                val map = LinkedHashMap<String, Int>()
                val json = payload as JsonFormat
                val caseInsensitive = json.config.caseInsensitiveEnums
                val descriptor = target as Descriptor
                // Lowercasing applies only when the config enables case-insensitive enums and the
                // descriptor is an enum.
                val lowercase = caseInsensitive && descriptor.kind() == SimpleKind.ENUM
                val strategy = NameMapping.strategy(descriptor, json)
                val count = descriptor.elementCount()
                for (index in 0 until count) {
                    val annotations = descriptor.elementAnnotations(index) as Iterable<*>
                    val matching = ArrayList<AlternativeNames>()
                    for (annotation in annotations) {
                        if (annotation is AlternativeNames) {
                            matching.add(annotation)
                        }
                    }
                    // Only a lone AlternativeNames annotation is honoured; with none or several,
                    // no aliases are added for that element.
                    val alternative = if (matching.size == 1) matching[0] else null
                    if (alternative != null) {
                        val names = alternative.names
                        if (names != null) {
                            for (alias in names) {
                                var name = alias
                                if (lowercase) {
                                    name = name.lowercase(Locale.ROOT)
                                }
                                NameMapping.putName(map, descriptor, name, index)
                            }
                        }
                    }
                    // An element's own name is added lowercased in case-insensitive enum mode, or as
                    // the naming strategy maps it when there is one.
                    val elementName = if (lowercase) {
                        descriptor.elementName(index).lowercase(Locale.ROOT)
                    } else strategy?.serialNameForJson(descriptor, index, descriptor.elementName(index))
                    // With neither lowercasing nor a strategy, elementName is null and the
                    // element's own name is not put into the map.
                    if (elementName != null) {
                        NameMapping.putName(map, descriptor, elementName, index)
                    }
                }
                // An empty result is replaced by Maps.empty() instead of the new LinkedHashMap.
                if (map.isEmpty()) Maps.empty() else map
            }
        }
    }
}
