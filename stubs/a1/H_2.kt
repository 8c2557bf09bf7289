package a1

/** Stands for Compose UI's MeasurePolicy under its shortened name. */
typealias H_2 = androidx.compose.ui.layout.MeasurePolicy
