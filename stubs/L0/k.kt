package L0

/** Stands for Compose UI's FocusRequester under its shortened name. */
typealias k = androidx.compose.ui.focus.FocusRequester

/** FocusRequester.requestFocus under its shortened name. */
fun k.a() = requestFocus()
