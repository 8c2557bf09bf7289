/*
 * Builds a Material-style underlined text field on BasicTextField and turns each nullable
 * parameter into a default. One interaction source is shared by the indicator line, the field and
 * the decoration box, so focus and press state reach both the underline and the label. Background,
 * text and cursor colours come from the TextFieldColors object, and only the cursor colour depends
 * on isError.
 */
package inputs

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextFieldDefaults.indicatorLine
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A form's underlined field, every part given in order (null for the default): text, edit,
 * modifier, read-only, error, style, label, placeholder, icons, one line, transformation,
 * keyboard, lines, interaction, colours and shape.
 */
@Composable
fun FormTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    readOnly: Boolean,
    isError: Boolean,
    textStyle: TextStyle,
    label: @Composable (() -> Unit)?,
    placeholder: @Composable (() -> Unit)?,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    singleLine: Boolean,
    visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    maxLines: Int?,
    minLines: Int?,
    interactionSource: MutableInteractionSource?,
    colors: TextFieldColors,
    shape: Shape?,
) {
    // The remembered source survives recomposition when the caller passes none. A fresh source on
    // each pass would drop focus state between the field and its decoration.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    // The field and the decoration box get the same transformation, so the decoration judges
    // emptiness and the label from the same text the field shows.
    val transformation = visualTransformation ?: VisualTransformation.None
    // The enabled flag is passed as true here and to the decoration box, so the disabled colours
    // are never read.
    val background by colors.backgroundColor(true)
    val textColor by colors.textColor(true)
    // With isError true, colors supplies its error cursor colour, which becomes the SolidColor
    // brush below.
    val cursor by colors.cursorColor(isError)
    // singleLine forces maxLines to 1. Otherwise a null maxLines means no limit, e.g. singleLine
    // false and maxLines null gives Int.MAX_VALUE. A null minLines becomes 1.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .background(background, shape ?: RectangleShape)
            .indicatorLine(true, isError, source, colors),
        readOnly = readOnly,
        textStyle = textStyle.copy(color = textColor),
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions = keyboardActions ?: KeyboardActions.Default,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines ?: Int.MAX_VALUE,
        minLines = minLines ?: 1,
        visualTransformation = transformation,
        interactionSource = source,
        cursorBrush = SolidColor(cursor),
        decorationBox = { inner ->
            TextFieldDefaults.TextFieldDecorationBox(
                value, inner, true, singleLine, transformation, source, isError,
                label, placeholder, leadingIcon, trailingIcon, colors,
            )
        },
    )
}
