/*
 * Requests READ_CONTACTS through the dialog's request builder, waits for the answer and turns it
 * into one event on the dialog's view model.
 */
package invite

import android.Manifest
import kotlinx.coroutines.CoroutineScope

class ContactsPermissionCoroutine(
    private val dialog: InviteFriendsBottomSheetDialog
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val permission = Manifest.permission.READ_CONTACTS
        val permissionReq = dialog.createRequest(permission).build()
        // Suspends until the user has answered the permission prompt
        val contactsResult = permissionReq.requestPermissionsMandatory()

        // The cases are checked in this order with no else branch, so a result that matches none
        // of the three sends no event.
        when {
            contactsResult.isGranted() -> {
                dialog.viewModel.onEvent(PermissionGranted)
            }
            contactsResult.isDenied() -> {
                dialog.viewModel.onEvent(PermissionDenied)
            }
            contactsResult.isPermanentlyDenied() -> {
                dialog.viewModel.onEvent(AdminMenuItem)
            }
        }
    }
}
