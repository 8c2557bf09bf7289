package util

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

object CursorUtil {
    /** Sets the status bar's icons back to dark ([light] true) or light; a detached fragment is skipped. */
    fun restoreLightStatusBar(fragment: Fragment, light: Boolean) {
        val window = fragment.activity?.window ?: return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }

    /** [restoreLightStatusBar] under the names the paywall screens call it by. */
    fun update(fragment: Fragment, light: Boolean) = restoreLightStatusBar(fragment, light)

    fun setActive(fragment: Fragment, light: Boolean) = restoreLightStatusBar(fragment, light)

    fun setFlag(fragment: Fragment, light: Boolean) = restoreLightStatusBar(fragment, light)

    /** [createComposeView] for a composable [content], as the map description editor hands it. */
    @JvmName("createComposableView")
    fun createComposeView(fragment: Fragment, content: @Composable () -> Unit): View = app.util.createComposeView(fragment, content)

    /** The fragment's whole view: a Compose view that shows [content] until the fragment's view goes. */
    @Suppress("UNCHECKED_CAST")
    fun createComposeView(fragment: Fragment, content: Function2<Composer, Int, *>): View =
        ComposeView(fragment.requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(content as @Composable () -> Unit)
        }
}
