/*
 * Registers a kind-0 EventBackCallback bound to the fragment's view lifecycle, then calls
 * applyFragmentFlag with false.
 */
package app.dispatch2

import viewhelpers.CursorUtil

class BackPressCoroutine(fragment: SuccessPaymentFragment) {

    val fragment = fragment

    fun run() {
        fragment.requireActivity().onBackPressedDispatcher.addCallback(
            fragment.viewLifecycleOwner,
            EventBackCallback(fragment, 0)
        )
        CursorUtil.applyFragmentFlag(
            fragment, false)
    }
}
