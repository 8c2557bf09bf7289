/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * composer and change flags, in the shape of a restart lambda. Kind 0 collects a flow against a
 * lifecycle through ErrorMapper.collectWithLifecycleAsEffect, and kind 1 passes a map item, its
 * two click handlers and a modifier to com.bumptech.glide.d_2.H. The changed argument is ignored,
 * and the stored changedFlags are used instead.
 */
package app.ui.anim

import app.map.screen.MapItem
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.lifecycle.v_2
import androidx.lifecycle.w_2
import effects.ErrorMapper
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/** Re-invokes one of two functions with the captured arguments, chosen by [kind]. */
class LambdaInvoker private constructor(
    private val kind: Int,
    private val subject: Any,
    private val block: Function1<*, *>,
    private val extra: Any,
    private val extraTwo: Any,
    private val changedFlags: Int
) : Function2<Any?, Any?, Any?>
{

    /**
     * Stores onMapClicked in block, onManageClick in extra and modifier in extraTwo.
     */
    constructor(
        item: MapItem,
        onMapClicked: Function1<*, *>,
        onManageClick: Function1<*, *>,
        modifier: Modifier,
        changedFlags: Int
    ) : this(1, item, onMapClicked, onManageClick, modifier, changedFlags)

    /**
     * The slot order differs from the other constructor: block keeps the action, while lifecycle
     * goes to extra and minActiveState to extraTwo.
     */
    constructor(
        flow: af.Z_2<*>,
        lifecycle: w_2,
        minActiveState: v_2,
        block: Function1<*, *>,
        changedFlags: Int
    ) : this(0, flow, block, lifecycle, minActiveState, changedFlags)

    override fun invoke(composer: Any?, changed: Any?): Any?
    {
        when (kind)
        {
            0 ->
            {
                @Suppress("UNCHECKED_CAST")
                val flow = subject as af.Z_2<Any?>
                val lifecycle = extra as w_2
                @Suppress("UNCHECKED_CAST")
                val action = block as Function1<Any?, Unit>
                val minActiveState = extraTwo as v_2
                // Sets the lowest bit of the saved flags before passing them through
                // updateChangedFlags.
                ErrorMapper.collectWithLifecycleAsEffect(
                    flow,
                    lifecycle,
                    minActiveState,
                    action,
                    composer as u0.o_2,
                    updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }
            else ->
            {
                val item = subject as MapItem
                @Suppress("UNCHECKED_CAST")
                val onMapClicked = block as Function1<Any?, Unit>
                @Suppress("UNCHECKED_CAST")
                val onManageClick = extra as Function1<Any?, Unit>
                val modifier = extraTwo as Modifier
                com.bumptech.glide.d_2.H(
                    item,
                    onMapClicked,
                    onManageClick,
                    modifier,
                    composer as u0.o_2,
                    updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }
        }
    }
}
