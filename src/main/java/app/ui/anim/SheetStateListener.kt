package app.ui.anim

/** Told when a bottom sheet's screen should redraw what its state shows (StepFragmentCallbacks). */
interface SheetStateListener {
    fun refreshBinding()
}
