/*
 * Handles fragment results for the contacts screen: kind 0 reads a contacts-permission answer, and
 * any other kind reads a chosen phone number. A grant removes the blur, starts the view model's
 * granted coroutine, empties the adapter and reloads the items. A refusal records
 * "doesNotHavePermission" and closes the fragment.
 */
package app.invite

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PermissionAndPhoneResultHandler(
    private val fragment: ContactsFragment,
    private val kind: Int
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                if (bundle.getBoolean("ACCESS_PERMISSION_RESULT")) {
                    fragment.showBlur(false)
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch {
                        onPermissionGrantedCoroutine(viewModel)
                    }
                    fragment.contactsAdapter.setItems(emptyList())
                    fragment.viewModel.initializeItems()
                } else {
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch {
                        trackPermissionStateCoroutine(viewModel, "doesNotHavePermission", 0)
                    }
                    fragment.close()
                }
            }
            else -> {
                // A bundle without "PHONE" ends the call here, with nothing launched or forwarded.
                val phone = bundle.getString("PHONE") ?: return
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    onPhoneSelectedCoroutine(viewModel, phone)
                }
                // The fragment's handler gets the number at once, without waiting for the launched
                // coroutine.
                fragment.phoneSelectionHandler.onPhoneSelected(phone)
            }
        }
    }
}
