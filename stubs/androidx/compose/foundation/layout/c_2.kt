package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** Stands for Compose's size modifiers under their shortened names: c fills the whole size. */
object c_2 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()
}
