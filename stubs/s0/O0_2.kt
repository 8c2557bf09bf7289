package s0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import u0.o_2

/**
 * Stands for Compose Material's Scaffold under its shortened name: b lays [topBar] over [content]
 * with the material stand-in's Scaffold. The callers leave the other slots, the drawer and the
 * colours at their defaults.
 */
object O0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        modifier: Modifier, scaffoldState: Any?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?,
        floatingActionButton: Any?, floatingActionButtonPosition: Int, isFloatingActionButtonDocked: Boolean,
        drawerContent: Any?, drawerGesturesEnabled: Boolean, drawerShape: Any?, drawerElevation: Float,
        drawerBackgroundColor: Long, drawerContentColor: Long, drawerScrimColor: Long,
        backgroundColor: Long, contentColor: Long, content: Any,
        composer: o_2, changed: Int, changed1: Int, defaults: Int,
    ) = composer.call {
        Scaffold(
            modifier = modifier,
            topBar = { (topBar as? (Composer, Int) -> Any?)?.invoke(currentComposer, 0) },
            content = { padding: PaddingValues -> a1.W_2.run(content, padding, currentComposer, 0) },
        )
    }
}
