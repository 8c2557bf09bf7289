/*
 * Serves as a no-argument callback bound to the confirmation dialog, with the type fixed at
 * construction choosing between plain dismissal and posting a result.
 */
package app.place

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class DialogActionCallback(
    private val owner: DeleteReviewConfirmationDialog,
    private val type: Int
) : () -> Unit {
    
    override fun invoke() {
        // Type 0 only closes the dialog; any other type confirms the deletion first
        if (type == 0) {
            owner.dismiss()
            return
        }
        
        val dialog = owner
        
        val pair1 = Pair("CONFIRM", true)
        // Null when the dialog has no arguments or no OBJECT_ID entry.
        val placeId = dialog.arguments?.getString("OBJECT_ID")
        val pair2 = Pair("OBJECT_ID", placeId)
        
        val bundle = bundleOf(pair1, pair2)
        dialog.setFragmentResult("DELETE_REVIEW_KEY", bundle)
        
        dialog.dismiss()
    }
}
