package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import app.ui.text.TextLines
import app.ui.util2.UiHelpers

/** The app's text field: [UiHelpers.EditableTextField] with the default colours. */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    textStyle: TextStyle,
    placeholder: @Composable (() -> Unit)?,
    lines: TextLines,
    shape: Shape,
    contentPadding: PaddingValues,
) = UiHelpers.EditableTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    textStyle = textStyle,
    placeholder = placeholder,
    lineLimits = lines,
    shape = shape,
    colors = TextFieldDefaults.textFieldColors(),
    contentPadding = contentPadding,
)
