package i0

import androidx.compose.ui.Modifier

/** Stands for Compose foundation's VerticalAlignElement (internal to the library): a row's child centred vertically. */
fun VerticalAlignElement(): Modifier = v_2.c(Modifier)
