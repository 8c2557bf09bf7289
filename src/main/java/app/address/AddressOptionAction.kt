/*
 * Zero-argument callback that posts a result under STEP_ADDRESS_KEY and then dismisses the dialog.
 * Kind 0 posts NAVIGATE_OPTION = true, and any other kind posts COPY_OPTION = true.
 */
package app.address

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class AddressOptionAction(
        val owner: AddressDialogFragment,
        val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment = owner
                fragment.setFragmentResult("STEP_ADDRESS_KEY", bundleOf("NAVIGATE_OPTION" to true))
                fragment.dismiss()
            }
            else -> {
                val fragment = owner
                fragment.setFragmentResult("STEP_ADDRESS_KEY", bundleOf("COPY_OPTION" to true))
                fragment.dismiss()
            }
        }
    }
}
