/*
 * Acts as a deferred action chosen by kind. Kinds 0 and 1 call d() on the activity's back
 * dispatcher, and kind 2 asks the view model to verify the code. Any other kind returns a new
 * SmsReceiverRegistry, which the fragment's lazy broadcastManager uses.
 */
package app.verification

import media.codec.SmsReceiverRegistry

class ConfirmCodeClickAction(
    private val fragment: ConfirmCodeFragment,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                fragment.requireActivity().onBackPressedDispatcher.d()
                Unit
            }

            1 -> {
                fragment.requireActivity().onBackPressedDispatcher.d()
                Unit
            }

            2 -> {
                fragment.viewModel.verifyCode()
                Unit
            }

            else -> {
                SmsReceiverRegistry.create(fragment.requireContext())
            }
        }
}
