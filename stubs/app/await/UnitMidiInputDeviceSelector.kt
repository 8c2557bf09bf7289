// The runtime-permissions library's suspending send (see stubs/h6) under the name the gallery
// calls it by; it hands on to UiHelpers.requestPermissions.
package app.await

import app.ui.util2.UiHelpers
import h6.c_2

object UnitMidiInputDeviceSelector {
    suspend fun requestPermissions(request: c_2): Any? = UiHelpers.requestPermissions(request)
}
