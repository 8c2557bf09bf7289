// Stand-in for Compose Material 2's text-field parts (androidx.compose.material:material, not
// served here): the colours, the indicator line under a field and the box that lays a field out
// with its label, placeholder and icons, on the served foundation.
package androidx.compose.material

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

class TextFieldColors internal constructor(
    private val textColor: Color,
    private val backgroundColor: Color,
    private val cursorColor: Color,
    private val focusedIndicatorColor: Color,
    private val unfocusedIndicatorColor: Color,
    private val errorColor: Color,
) {
    fun textColor(enabled: Boolean): State<Color> = mutableStateOf(if (enabled) textColor else textColor.copy(alpha = 0.38f))

    fun backgroundColor(enabled: Boolean): State<Color> = mutableStateOf(backgroundColor)

    fun cursorColor(isError: Boolean): State<Color> = mutableStateOf(if (isError) errorColor else cursorColor)

    internal fun indicatorColor(isError: Boolean, focused: Boolean) =
        if (isError) errorColor else if (focused) focusedIndicatorColor else unfocusedIndicatorColor
}

object TextFieldDefaults {
    val MinWidth = 280.dp

    /**
     * Background and unfocused line are black tints here; Material 2 takes them from its theme's
     * onSurface colour.
     */
    @Composable
    fun textFieldColors(
        backgroundColor: Color = Color.Black.copy(alpha = 0.12f),
        cursorColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
        focusedIndicatorColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
    ) = TextFieldColors(
        textColor = androidx.compose.material3.LocalContentColor.current,
        backgroundColor = backgroundColor,
        cursorColor = cursorColor,
        focusedIndicatorColor = focusedIndicatorColor,
        unfocusedIndicatorColor = Color.Black.copy(alpha = 0.42f),
        errorColor = androidx.compose.material3.MaterialTheme.colorScheme.error,
    )

    /** Draws the line under a field: 2dp in the focused or error colour, 1dp otherwise. */
    fun Modifier.indicatorLine(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource,
        colors: TextFieldColors,
    ): Modifier = composed {
        val focused by interactionSource.collectIsFocusedAsState()
        val width = if (enabled && (focused || isError)) 2.dp else 1.dp
        // No animation or disabled colour here, unlike Material 2: a disabled field keeps the
        // error or unfocused colour.
        val color = colors.indicatorColor(isError, enabled && focused)
        drawBehind {
            val stroke = width.toPx()
            val y = size.height - stroke / 2
            drawLine(color, Offset(0f, y), Offset(size.width, y), stroke)
        }
    }

    /** Lays out a field: leading icon, then the label over the text (or its placeholder while empty), then trailing icon. */
    @Composable
    fun TextFieldDecorationBox(
        value: String,
        innerTextField: @Composable () -> Unit,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: VisualTransformation,
        interactionSource: InteractionSource,
        isError: Boolean = false,
        label: @Composable (() -> Unit)? = null,
        placeholder: @Composable (() -> Unit)? = null,
        leadingIcon: @Composable (() -> Unit)? = null,
        trailingIcon: @Composable (() -> Unit)? = null,
        colors: TextFieldColors = textFieldColors(),
        contentPadding: PaddingValues = PaddingValues(16.dp),
    ) {
        // The label stays fixed, colours and error go unused, and emptiness ignores
        // visualTransformation, unlike Material 2's floating, tinted label.
        Row(Modifier.padding(contentPadding), verticalAlignment = Alignment.CenterVertically) {
            leadingIcon?.invoke()
            Column(Modifier.weight(1f)) {
                label?.invoke()
                Box {
                    if (value.isEmpty()) placeholder?.invoke()
                    innerTextField()
                }
            }
            trailingIcon?.invoke()
        }
    }
}
