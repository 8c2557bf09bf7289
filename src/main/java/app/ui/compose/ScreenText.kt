package app.ui.compose

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource

/** The string [id] in the current locale. */
@Composable
fun localizedString(@StringRes id: Int): String = stringResource(id)

/** Moves the focus to [focusRequester]'s field once, when this enters the composition. */
@Composable
fun RequestFocusOnLaunch(focusRequester: FocusRequester) {
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
}
