package i0

import androidx.compose.ui.layout.MeasurePolicy

/**
 * Stands for Compose foundation's Spacer measure policy under its shortened name (internal to
 * foundation): c takes the size its constraints fix and places nothing.
 */
object n_2 {
    @JvmField
    val c = MeasurePolicy { _, constraints ->
        val width = if (constraints.hasFixedWidth) constraints.maxWidth else 0
        val height = if (constraints.hasFixedHeight) constraints.maxHeight else 0
        layout(width, height) {}
    }
}
