/*
 * A composable function object that uses the action number to choose one of eight content
 * composables and hands it onAction. Before the call, onAction is cast to the type that composable
 * expects. Action values outside 0 to 6 fall through to the paywall content.
 */
package app.dispatch2

import androidx.compose.runtime.Composable
import app.common.AppUtils
import app.explore.model.CallbackDispatcher
import app.map.scene.EventHandlerAdapter
import app.paywallui.PaywallComposables
import app.ui.map.EventDispatchFunction
import app.ui.paywall.PaywallActionDispatcher
import app.utils.ComposeAndroidHelpers
import bundles.BundleUtils
import viewhelpers.ErrorMapper

class ComposableEventFunction(
    val additionalDebug: Int,
    val action: Int,
    val onAction: Function1<Any?, Unit>
) {

    @Composable
    operator fun invoke() {
        // Cases 1 and 3 pass onAction uncast. In every other case, the cast throws
        // ClassCastException if onAction's runtime type does not match.
        when (action) {
            0 -> ComposeAndroidHelpers.HelpSection(onAction as ActionReference)
            1 -> ErrorMapper.Content(onAction)
            2 -> app.util5.AppUtils.ScaffoldContent(onAction as EventHandlerAdapter)
            3 -> AppUtils.renderSurface(onAction)
            4 -> ComposeAndroidHelpers.EventButton(onAction as CallbackDispatcher)
            5 -> com.bumptech.glide.d_2.I(onAction as CallbackDispatcher)
            6 -> BundleUtils.EventContent(onAction as EventDispatchFunction)
            else -> PaywallComposables.PaywallContent(onAction as PaywallActionDispatcher)
        }
    }
}
