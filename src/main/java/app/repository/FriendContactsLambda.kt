/*
 * Loads device contacts on the owner's IO dispatcher and turns each one into FriendContact
 * entries. FriendContact.from gives a collection per contact, and these are flattened, so one
 * contact can yield several entries.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.FriendContact
import com.steps.app.steps.v3.data.model.contactsImport.base.Contact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class FriendContactsLambda(
    private val owner: ContactsSyncRepository,
) {
    suspend operator fun invoke(): List<FriendContact> {
        val res = mutableListOf<FriendContact>()
        @Suppress("UNCHECKED_CAST")
        val contacts = withContext(owner.ioDispatcher, ContactsFetchLambda(owner, null) as suspend CoroutineScope.() -> List<Contact>)
        res.addAll(contacts.map { FriendContact.from(it) }.flatten())
        return res.toList()
    }
}
