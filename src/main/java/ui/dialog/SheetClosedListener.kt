package ui.dialog

/** Told when a sheet over the map is closed. */
fun interface SheetClosedListener {
    fun onSheetClosed()
}
