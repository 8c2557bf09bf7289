package input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import theme.LocalAppTypography

/** The text being entered on an input screen. */
data class InputState(val text: String = "")

/** An input screen's field, focused when shown; each edit goes to [onEvent] as the new text. */
@Composable
fun InputContent(state: InputState, focusRequester: FocusRequester, onEvent: (Any?) -> Unit) {
    BasicTextField(
        value = state.text,
        onValueChange = { onEvent(it) },
        modifier = Modifier.fillMaxWidth().padding(16.dp).focusRequester(focusRequester),
        textStyle = LocalAppTypography.current.body,
    )
    LaunchedEffect(focusRequester) { focusRequester.requestFocus() }
}
