package app.explore.model

/**
 * Position of the explore slider's bottom sheet; PREVIOUS brings back the one it had before it hid.
 */
enum class SheetState {
    EXPAND,
    HALF,
    COLLAPSE,
    HIDE,
    PREVIOUS
}
