/*
 * Loads contacts in two passes. Filtered cached contacts are shown first, then the synced
 * contacts, filtered the same way, replace phoneNumberItems and the shown items. A failed sync
 * sends an ErrorEvent.
 */
package app.invite

import errors.ErrorMapper
import app.repository.loadCachedContacts
import androidx.lifecycle.viewModelScope
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun ChoosePhoneNumberViewModel.loadContacts() {
    val cachedContacts = withContext(contactsRepository.ioDispatcher) {
        contactsRepository.loadCachedContacts()
    }

    val firstFetch = withContext(defaultDispatcher) {
        cachedContacts.filterNumbers()
    }

    // An empty filtered cache skips this early update, and the sync result below is applied either
    // way.
    if (firstFetch.isNotEmpty()) {
        phoneNumberItems = firstFetch.toMutableList()
        val list = firstFetch.toMutableList().map { ContactItem(it) }
        updateItems(list)
    }

    val wrapper = contactsRepository.syncContacts()
    val contacts = when (wrapper) {
        is ResultWrapper.Success -> wrapper.value
        is ResultWrapper.GenericError -> {
            sendEvent(
                ErrorEvent(ErrorMapper.mapError(errorManager, wrapper.error))
            )
            // A failed sync goes on with no contacts, so the final update and setState still run.
            emptyList()
        }
    }

    if (contacts.any { it.userId != null && it.isFollowing }) {
        // The reload runs in its own coroutine, so this function does not wait for it.
        viewModelScope.launch {
            viewModelLoad()
        }
    }

    val res = withContext(defaultDispatcher) {
        contacts.filterNumbers()
    }

    phoneNumberItems = res
    val list = res.map { ContactItem(it) }

    updateItems(list)
    setState("hasPermission", phoneNumberItems.size)
}
