package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** Stands for Compose UI's focusRequester modifier under its shortened name: a attaches [requester]. */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)
}
