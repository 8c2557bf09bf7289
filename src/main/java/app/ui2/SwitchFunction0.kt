/*
 * Runs one of many unrelated actions chosen by mode against an untyped target, casting the target
 * to whatever that branch needs, so a target of the wrong type throws ClassCastException. Modes 0
 * to 28 each have a branch, and every other value, including negative ones, flips a ToggleCell.
 * Branches that only cause side effects return Unit or true, and the rest return a value they read
 * or an object they build from the target. The branches share no state beyond the target, and none
 * depends on another having run first. The largest branch, mode 5, searches a modifier node, its
 * delegates and then its children for the first DrawModifierNode.
 */
package app.ui2

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.credentials.exceptions.GetCredentialUnsupportedException

import cells.ToggleCell
import chain.ChainFlags
import chain.ModifierChain
import collection.MutableVector
import collections.EmptyMapFactory
import compose.ComposeScope
import compose.CompositionHelper
import compose.NodeOwner
import cursor.CursorUtil_Holder
import datastore.DataStoreWrapper
import db.CacheOpenHelper
import db.DbCallbacks
import db.DbConfig
import descriptors.ContextualDescriptor
import descriptors.DescriptorKind
import descriptors.PolymorphicDescriptor
import descriptors.SerialDescriptor
import app.credential.ActionDispatcher
import dispatch.CredentialCallback
import draw.DrawModifierNode
import draw.TraversalMode
import encoding.DescriptorUtils
import format.ValueFormatter
import geometry.Rect
import input.InputViewHolder
import layout.LayoutHolder
import layout.TextLayoutHolder
import login.LoginCallbackWrapper
import node.ModifierNode
import paint.PaintHolder
import pins.DiscretePin
import pins.PinPermissionButton
import provider.Provider2
import reflect.ReflectionHelpers
import request.NodeRequests
import runtime.StateValue
import scope.CoroutineScope
import scroll.ConditionHolder
import scroll.ScrollOffset
import selection.ActionHolder
import selection.LayoutState
import selection.ModifierSession
import selection.PendingRequest
import selection.RetainHolder
import selection.SelectionManager
import serialization.SerializationConfig
import session.ApplicationSession
import ui.dialog.MapPinUpdatesBottomSheet
import snapshot.SnapshotChain
import source.SnapshotSource
import state.ErrorSink
import state.LocalKeys
import state.StateHolder
import store.DataStoreHolder
import text.TextPair
import textinfo.TextInfo
import app.util.AppUtils
import utils.Wrappers
import values.ValueSource

import java.io.File
import java.util.NoSuchElementException

class SwitchFunction0(
    val mode: Int,
    val target: Any,
) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        0 -> {
            (target as (ApplicationSession) -> Unit).invoke(HomeTrackerHolder.defaultSession)
            Unit
        }
        1 -> ValueFormatter.format((target as CoroutineScope).current())
        2 -> {
            (target as StateHolder).current = null
            Unit
        }
        3 -> {
            ((target as kotlin.jvm.internal.G_2).w as () -> Unit).invoke()
            Unit
        }
        4 -> {
            val g = androidx.compose.foundation.gestures.a_2.c
            val scope = target as ComposeScope
            // The composition local is read first, so the view hierarchy is walked only when it
            // reports false.
            val handled = scope.read(g) as Boolean
            // True when the local is set or an ancestor ViewGroup delays child pressed state
            if (!handled) {
                val h = CompositionHelper.level
                val p = CreationKeys.currentValueOf(scope, AndroidCompositionLocals_androidKt.f)
                var view: ViewParent? = (p as View).parent
                var delayed = false
                // The walk stops at the first parent that is not a ViewGroup, which includes null,
                // and returns false unless some ancestor asked to delay child pressed state.
                while (true) {
                    val group = view as? ViewGroup
                    if (group == null) break
                    if (group.shouldDelayChildPressedState()) {
                        delayed = true
                        break
                    }
                    view = group.parent
                }
                delayed
            } else true
        }
        5 -> {
            val owner = target as NodeOwner
            var node: ModifierNode? = owner.node
            var stack: MutableVector? = null
            var found: DrawModifierNode? = null
            // First the node itself and its delegates of kind 0x400
            while (node != null) {
                if (node is DrawModifierNode) {
                    found = node
                    break
                }
                // When exactly one delegate carries the bit, the search moves onto it without
                // using the stack. When a second one appears, the delegate already chosen and
                // every later match are pushed onto the stack so they can be popped one by one.
                if ((node.kindSet and 0x400) != 0 && node is DelegatingNode) {
                    var delegate: ModifierNode? = node.delegate
                    var count = 0
                    while (delegate != null) {
                        if ((delegate.kindSet and 0x400) != 0) {
                            count++
                            if (count == 1) {
                                node = delegate
                            } else {
                                if (stack == null) {
                                    stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                }
                                if (node != null) {
                                    stack.add(node)
                                    node = null
                                }
                                stack.add(delegate)
                            }
                        }
                        delegate = delegate.child
                    }
                    // The delegate picked above is examined again on the next pass. With zero or
                    // several matches, the next node comes from the stack instead, and the loop
                    // ends once pop yields null.
                    if (count == 1) {
                        continue
                    }
                }
                node = CreationKeys.pop(stack)
            }
            // Then the children, depth first, taking the first node of kind 0x400 on each branch
            if (found == null) {
                val self = owner.node
                // Searching the children requires an attached node, so the lookup fails loudly
                // instead of returning false.
                if (!self.isAttached) {
                    throw IllegalStateException("visitChildren called on an unattached node")
                }
                val branches = MutableVector(arrayOfNulls<ModifierNode>(16))
                val first = self.child
                // With no child link, the children are gathered through addChildren; otherwise the
                // head of the child chain is the first branch to visit.
                if (first == null) {
                    CreationKeys.addChildren(branches, self)
                } else {
                    branches.add(first)
                }
                search@ while (branches.isNotEmpty()) {
                    val removed = branches.removeAt(branches.size - 1) as ModifierNode
                    // If the aggregate kind set lacks bit 0x400, no node in this chain can match,
                    // so it is skipped and its children are queued.
                    if ((removed.aggregateKindSet and 0x400) == 0) {
                        CreationKeys.addChildren(branches, removed)
                        continue
                    }
                    var branch: ModifierNode? = removed
                    // Child links are followed only until the first node carrying the bit. If
                    // neither it nor its delegates is a DrawModifierNode, the break below abandons
                    // the rest of that chain without queuing anything deeper.
                    while (branch != null) {
                        if ((branch.kindSet and 0x400) != 0) {
                            var item: ModifierNode? = branch
                            var delegates: MutableVector? = null
                            while (item != null) {
                                if (item is DrawModifierNode) {
                                    found = item
                                    break@search
                                }
                                if ((item.kindSet and 0x400) != 0 && item is DelegatingNode) {
                                    var delegate: ModifierNode? = item.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            count++
                                            if (count == 1) {
                                                item = delegate
                                            } else {
                                                if (delegates == null) {
                                                    delegates = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (item != null) {
                                                    delegates.add(item)
                                                    item = null
                                                }
                                                delegates.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                item = CreationKeys.pop(delegates)
                            }
                            break
                        }
                        branch = branch.child
                    }
                }
            }
            val traversal = TraversalMode.INITIAL
            // The result is false when nothing was found. An active node is resolved directly, and
            // an inactive one gets a request with code 7 and the INITIAL traversal mode.
            when {
                found == null -> false
                found.state().active -> ReflectionHelpers.resolve(found)
                else -> NodeRequests.request(found, 7, traversal)
            }
        }
        6 -> {
            val config = target as DbConfig
            // A database is moved into the no-backup directory only when it has a name and the
            // flag asks for it; otherwise the name is passed through unchanged, even if it is
            // null.
            val helper = if (config.name != null && config.useNoBackupDirectory) {
                CacheOpenHelper(
                    config.context, File(config.context.noBackupFilesDir, config.name)
                        .absolutePath, DbCallbacks(), config.callback, config.allowDataLoss
                )
            } else {
                CacheOpenHelper(
                    config.context, config.name, DbCallbacks(), config.callback, config.allowDataLoss
                )
            }
            // Write-ahead logging is configured on the helper after it is built, so both
            // constructor paths get the same setting.
            helper.setWriteAheadLoggingEnabled(config.writeAheadLogging)
            helper
        }
        7 -> (target as ActionHolder).condition.invoke() as Boolean
        8 -> {
            val p = target as SelectionManager
            // Resume queued requests from the newest until one no longer fits
            while (true) {
                // Requests are peeked from the end of the vector, so the most recently queued one
                // is tried first.
                if (!p.requests.items.isNotEmpty()) {
                    break
                }

                if (p.requests.items.isEmpty()) {
                    throw NoSuchElementException("MutableVector is empty.")
                }

                val pendingEntry = p.requests.items.content[p.requests.items.size - 1] as PendingRequest
                val invoke = pendingEntry.bounds.invoke() as Rect?
                val viewport = p.viewport
                // A request whose bounds are null counts as fitting and is resumed. The first
                // request whose bounds do not fit the viewport stops the loop and stays queued,
                // along with everything queued before it.
                if (invoke != null && !p.fits(invoke, viewport)) {
                    break
                }
                (p.requests.items.removeAt(p.requests.items.size - 1) as PendingRequest).continuation.resumeWith(Unit)
            }
            // The pending check is cleared only once the current bounds are known and fit the
            // viewport; otherwise it stays set for a later pass.
            if (p.pendingCheck) {
                val bounds = p.currentBounds()
                if (bounds != null && p.fits(bounds, p.viewport)) {
                    p.pendingCheck = false
                }
            }
            // The scroll offset is recomputed even when no request was resumed.
            p.scrollState.value = SelectionManager.computeOffset(p)
            Unit
        }
        9 -> {
            val retainState = (target as RetainHolder).retainState
            // The tracker and the flag are checked before the toggle, and a missing toggle counts
            // as off.
            if (retainState.tracker.isActive() || (retainState.flag.value as Boolean)) {
                true
            } else {
                (retainState.toggle?.isOn() == true)
            }
        }
        10 -> {
            // The local is read only for the effect of reading it, and its value is discarded.
            CreationKeys.currentValueOf(
                target as ModifierSession, LocalKeys.key
            )
            Unit
        }
        11 -> DataStoreWrapper(target as DataStoreHolder)
        12 -> {
            ((target as CredentialCallback) as ErrorSink).onError(GetCredentialUnsupportedException("Your device doesn't support credential manager"))
            Unit
        }
        // The polymorphic descriptor is built with no element descriptors, and its builder gets an
        // ActionDispatcher in mode 4 over the same configuration, whose context also goes into the
        // contextual wrapper.
        13 -> ContextualDescriptor(
            AppUtils.buildDescriptor(
                "kotlinx.serialization.Polymorphic", DescriptorKind.POLYMORPHIC, arrayOf<SerialDescriptor>(),
                ActionDispatcher(target as SerializationConfig, 4)
            ), (target as SerializationConfig).context
        )
        14 -> SnapshotChain(target as SnapshotSource, EmptyMapFactory.empty())
        15 -> TextInfo(
            ((target as TextPair).paintHolder as PaintHolder).paint.textLocale,
            ((target as TextPair).layoutHolder as TextLayoutHolder).layout.text
        )
        16 -> {
            val mbs = target as MapPinUpdatesBottomSheet
            mbs.dismiss()
            Unit
        }
        17 -> {
            val descriptor = target as PolymorphicDescriptor
            DescriptorUtils.create(
                descriptor,
                descriptor.serialName
            )
        }
        18 -> LayoutHolder(
            (target as TextLayoutHolder).layout
        )
        19 -> (
                (target as StateValue<*>).value as List<*>
                )
        20 -> ((target as ConditionHolder).compute())
        21 -> (
                ScrollOffset(
                    target as LayoutState,
                    0.0f
                )
                )
        22 -> {
            val pin = target as DiscretePin
            // The selection is cleared before semantics, measurement and draw are invalidated, so
            // each pass sees the null value.
            pin.selection.value = null
            CreationKeys.invalidateSemantics(pin)
            CreationKeys.invalidateMeasurement(pin)
            CreationKeys.invalidateDraw(pin)
            true
        }
        23 -> {
            val button = target as PinPermissionButton
            // This follows the same steps as mode 22: clear the state, then invalidate semantics,
            // measurement and draw, then return true.
            button.state.value = null
            CreationKeys.invalidateSemantics(button)
            CreationKeys.invalidateMeasurement(button)
            CreationKeys.invalidateDraw(button)
            true
        }
        // "input_method" is the platform's input method service name, taken from the context of
        // the wrapped view.
        24 -> ((target as LoginCallbackWrapper).view as View).context
            .getSystemService("input_method") as InputMethodManager
        25 -> (
                BaseInputConnection(
                    (target as InputViewHolder).view, false
                )
                )
        26 -> Wrappers.wrap((target as Provider2).provide())
        27 -> ((target as CursorUtil_Holder).source as ValueSource).next()
        28 -> ModifierChain.unwrap(target as ModifierChain).combine(
            ChainFlags.DEFAULT
        )
        else -> {
            target as ToggleCell
            // The stored value must be a non-null Boolean, because the cast would fail on anything
            // else.
            target.checked.value = !(target.checked.value as Boolean)
            Unit
        }
    }
}
