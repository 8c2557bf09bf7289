package u0

/** Stands for Compose's CompositionLocalMap under its shortened name. */
typealias e0_2 = androidx.compose.runtime.CompositionLocalMap
