package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import u0.o_2

/** The colour resource [colorRes] as a packed colour value, read in the composition of [composer]. */
fun resolveColor(colorRes: Int, composer: o_2): Long {
    var color = 0L
    composer.call { color = colorResource(colorRes).value.toLong() }
    return color
}

/**
 * Hands each value of this flow to [action] while [lifecycle] is at least [minState] (started when
 * null), for as long as the calling content stays composed.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun <T> Flow<T>.FlowOnLifecycle(lifecycle: Lifecycle, minState: Lifecycle.State?, action: (T) -> Any?, composer: o_2, changed: Int) {
    val flow = this
    composer.call {
        LaunchedEffect(flow, lifecycle) {
            lifecycle.repeatOnLifecycle(minState ?: Lifecycle.State.STARTED) { flow.collect { action(it) } }
        }
    }
}

/**
 * The more-options dialog's content, as the compiled dialog calls it: one option, [icon] beside
 * [title], that runs [onSelected] when tapped.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun UserMoreOptionsLayout(title: String, icon: Int, onSelected: () -> Unit, composer: o_2, changed: Int) = composer.call {
    Row(Modifier.fillMaxWidth().clickable(onClick = onSelected).padding(24.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(icon), null)
        Text(title, Modifier.padding(start = 16.dp))
    }
}
