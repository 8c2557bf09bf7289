// Stand-in for Compose Material 2's containers (androidx.compose.material:material, not served
// here): surfaces, cards, dividers and the screen scaffold, laid out by the served Material 3 and
// foundation.
package androidx.compose.material

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class Shapes internal constructor(val small: CornerBasedShape = RoundedCornerShape(4.dp))

/**
 * Material 2 reads its shapes from the enclosing theme, but this object always gives one fixed set
 * with 4 dp small corners.
 */
object MaterialTheme {
    val shapes = Shapes()
}

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@RequiresOptIn
annotation class ExperimentalMaterialApi

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = androidx.compose.material3.MaterialTheme.colorScheme.surface,
    content: @Composable () -> Unit,
) {
    androidx.compose.material3.Surface(modifier = modifier, shape = shape, color = color, content = content)
}

@ExperimentalMaterialApi
@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.small,
    backgroundColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.surface,
    elevation: Dp = 1.dp,
    content: @Composable () -> Unit,
) {
    androidx.compose.material3.Surface(onClick, modifier, shape = shape, color = backgroundColor, shadowElevation = elevation, content = content)
}

/**
 * The default colour is black at 12% alpha, where Material 2 uses the theme's onSurface at that
 * alpha.
 */
@Composable
fun Divider(modifier: Modifier = Modifier, color: Color = Color.Black.copy(alpha = 0.12f), thickness: Dp = 1.dp) {
    Box(modifier.fillMaxWidth().height(thickness).background(color))
}

@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    androidx.compose.material3.Scaffold(modifier = modifier, topBar = topBar, content = content)
}
