package u0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

/**
 * Stands for Compose's ComposerImpl under its shortened name, handing on to the Composer [c] it
 * wraps: V starts a restart group, v ends it, U starts a replaceable group, t ends a group (a node
 * when true), g and i test a changed value or instance, B tells whether it is skipping, P skips
 * to the group's end and m reads a composition local. call runs a composable on it. K reads the
 * remembered value and g0 updates it; the property P is the compound key hash, p() the
 * composition locals, a the applier, O whether it is inserting; X starts a reusable node, o
 * creates a node and j0 reuses one.
 */
class o_2(@JvmField val c: Composer) {
    fun V(key: Int): o_2 = apply { c.startRestartGroup(key) }

    fun v(): i0_2? = c.endRestartGroup()?.let { i0_2(it) }

    fun U(key: Int) = c.startReplaceableGroup(key)

    fun t(isNode: Boolean) = if (isNode) c.endNode() else c.endReplaceableGroup()

    fun g(value: Any?): Boolean = c.changed(value)

    fun i(value: Any?): Boolean = c.changedInstance(value)

    fun B(): Boolean = c.skipping

    fun P() = c.skipToGroupEnd()

    fun K(): Any? = c.rememberedValue()

    fun g0(value: Any?) = c.updateRememberedValue(value)

    @OptIn(InternalComposeApi::class)
    val P: Int get() = c.compoundKeyHash

    @OptIn(InternalComposeApi::class)
    fun p(): CompositionLocalMap = c.currentCompositionLocalMap

    @Suppress("UNCHECKED_CAST")
    val a: d_2<Any?> get() = object : d_2<Any?>, Applier<Any?> by (c.applier as Applier<Any?>) {}

    val O: Boolean get() = c.inserting

    fun X() = c.startReusableNode()

    @Suppress("UNCHECKED_CAST")
    fun o(factory: Function0<*>) = c.createNode(factory as () -> Any?)

    fun j0() = c.useNode()

    @OptIn(InternalComposeApi::class)
    fun <T> m(local: CompositionLocal<T>): T = c.consume(local)

    // A composable lambda is compiled to a function of the composer and its changed flags.
    @Suppress("UNCHECKED_CAST")
    fun call(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit).invoke(c, 0)
}
