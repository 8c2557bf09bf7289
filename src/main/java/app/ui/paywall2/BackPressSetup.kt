/*
 * Turns on the host's window mode and registers an EventBackCallback with the activity's back
 * dispatcher under the view lifecycle owner.
 */
package app.ui.paywall2

import app.dispatch2.EventBackCallback
import app.fragment.setWindowMode

class BackPressSetup(private val host: CeliacAwarenessLevelsFragment) {

    fun setUp() {
        host.setWindowMode(true)
        host.requireActivity().onBackPressedDispatcher.a(
            host.viewLifecycleOwner,
            EventBackCallback(host, 6)
        )
    }
}
