package H0

/** Stands for Compose's Modifier under its shortened name. */
typealias l = androidx.compose.ui.Modifier
