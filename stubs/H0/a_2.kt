package H0

import androidx.compose.ui.Alignment

/** Stands for Compose UI's Alignment companion under its shortened name: l0 top, m0 centred vertically, n0 start, o0 centred horizontally. */
object a_2 {
    @JvmField
    val l0: Alignment.Vertical = Alignment.Top

    @JvmField
    val m0: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val n0: Alignment.Horizontal = Alignment.Start

    @JvmField
    val o0: Alignment.Horizontal = Alignment.CenterHorizontally
}
