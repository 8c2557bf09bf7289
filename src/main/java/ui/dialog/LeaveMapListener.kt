package ui.dialog

/** Told when the user confirms leaving a map. */
fun interface LeaveMapListener {
    fun onLeaveConfirmed()
}
