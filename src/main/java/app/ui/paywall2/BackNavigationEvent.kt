package app.ui.paywall2

/** Back was pressed on the awareness levels screen; [showMapLegend] is the flag it was opened with. */
data class BackNavigationEvent(val showMapLegend: Boolean) : CeliacAwarenessLevelsViewModel.Action
