package common

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/** The thin line under a bar, across its full width. */
@Composable
fun BottomDivider() {
    Divider()
}

/** Moves focus to [focusRequester] [delayMillis] after the caller first shows, so the keyboard opens. */
@Composable
fun FocusOnLaunch(focusRequester: FocusRequester, delayMillis: Long) {
    LaunchedEffect(focusRequester) {
        delay(delayMillis)
        focusRequester.requestFocus()
    }
}
