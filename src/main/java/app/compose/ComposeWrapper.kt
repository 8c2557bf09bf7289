/*
 * Packages a label, composable lambda, theme, modifier, clock and flags as a two-argument
 * function, so a composer can invoke it later and render them through CacheUtils.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import cache.CacheUtils
import clock.Clock
import lambdas.ComposableLambda
import modifier.Modifier
import theme.Theme

internal class ComposeWrapper(
    val label: String,
    val component: ComposableLambda,
    val state: Theme,
    val modifier: Modifier,
    val options: Clock,
    val flags: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        // The incoming changed value is ignored; the stored flags, with the lowest bit forced on,
        // go through updateChangedFlags instead.
        val updated = updateChangedFlags(flags or 1)
        CacheUtils.render(label, component, state, modifier, options, composer, updated)
    }
}
