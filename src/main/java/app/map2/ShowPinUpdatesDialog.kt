/*
 * Screen event asking for the pin-updates dialog with the given title.
 */
package app.map2

data class ShowPinUpdatesDialog(val title: String) : ScreenEvent()
