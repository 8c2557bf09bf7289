/*
 * Wraps a BasicTextField in the material filled decoration box, so the app's fields share one
 * clipped grey background, default padding and placeholder handling. The line limits set
 * single-line mode for both the inner field and the decoration. One interaction source is handed
 * to both, so the focus and press state the decoration reads matches the field.
 */
package fields

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import textlimits.LineLimits

/** The app's filled text field: one line unless [lineLimits] gives a range, [placeholder] while empty. */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    textStyle: TextStyle = TextStyle.Default,
    placeholder: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    lineLimits: LineLimits? = null,
    shape: Shape,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
) {
    // Remembered so that the same source survives recomposition; a new one on each pass would lose
    // the focus state that the decoration box reads.
    val interactionSource = remember { MutableInteractionSource() }
    // With no lineLimits the field is single-line, with both line counts at 1. Given lineLimits,
    // its range's min and max set the counts: for example, 2 and 5 let the field grow from two
    // lines up to five.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.clip(shape).background(Color(0xFFF2F2F2), shape),
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = lineLimits == null,
        minLines = lineLimits?.range?.min ?: 1,
        maxLines = lineLimits?.range?.max ?: 1,
        interactionSource = interactionSource,
        decorationBox = { inner ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value,
                innerTextField = inner,
                enabled = true,
                singleLine = lineLimits == null,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = placeholder,
                contentPadding = contentPadding,
            )
        },
    )
}
