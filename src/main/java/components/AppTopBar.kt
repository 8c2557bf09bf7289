/*
 * Builds a screen's top bar as three texts laid over one another in a fixed-height Box, plus a
 * modifier that pulses a grey placeholder background. The bar keeps no state of its own: taps go
 * straight to onBack and onAction, and when actionEnabled is false the action only stops taking
 * taps. Each element given shimmer gets its own infinite transition, because composed remembers a
 * separate one for each use.
 */
package components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.R

/** A screen's top bar: back on the left, [title] in the middle, the [actionLabel] action on the right. */
@Composable
fun AppTopBar(
    onBack: () -> Unit,
    title: String,
    titleStyle: TextStyle,
    onAction: () -> Unit,
    actionLabel: Int,
    actionColor: Color,
    actionEnabled: Boolean,
) {
    // A Box stacks its children, and each text is placed only by its own align modifier, so a long
    // title can run under the back or action text instead of being pushed aside.
    Box(Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp)) {
        Text(
            text = stringResource(R.string.back),
            modifier = Modifier.align(Alignment.CenterStart).clickable { onBack() },
        )
        Text(text = title, modifier = Modifier.align(Alignment.Center), style = titleStyle)
        // With clickable(enabled = false) the text is still drawn in actionColor but ignores taps,
        // so the caller picks a colour that shows the disabled state.
        Text(
            text = stringResource(actionLabel),
            modifier = Modifier.align(Alignment.CenterEnd).clickable(enabled = actionEnabled) { onAction() },
            color = actionColor,
        )
    }
}

/** Fills the element with a grey that pulses while its content loads. */
fun Modifier.shimmer(): Modifier = composed {
    // Alpha goes from 0.3 to 0.8 over 800 ms and back again with RepeatMode.Reverse, so one full
    // pulse takes 1600 ms and repeats for as long as the element stays composed.
    val alpha by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0.3f,
        targetValue = 0.8f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "shimmer",
    )
    background(Color.LightGray.copy(alpha = alpha))
}
