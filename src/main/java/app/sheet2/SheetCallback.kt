package app.sheet2

/** Told when a sheet is dismissed. */
fun interface SheetCallback {
    fun onDismiss()
}
