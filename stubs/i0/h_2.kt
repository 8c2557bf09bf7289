package i0

import androidx.compose.foundation.layout.Arrangement

/** Stands for Compose foundation's horizontal Arrangement type under its shortened name. */
typealias h_2 = Arrangement.Horizontal
