package H0

import androidx.compose.ui.Modifier

/** Stands for Compose UI's Modifier companion under its shortened name: w is the empty modifier. */
object i_2 {
    @JvmField
    val w: Modifier = Modifier
}
