/*
 * Posts the contacts in a GetContactsAccountsBody and returns the raw result for
 * ContactsSyncRepository to wrap.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.FriendContact
import com.steps.app.steps.v3.data.model.request.GetContactsAccountsBody

class SyncContactsAccountsSuspend(
    private val repository: ContactsSyncRepository,
    private val contacts: List<FriendContact>
) {
    suspend operator fun invoke() = repository.api.getContactsAccounts(GetContactsAccountsBody(contacts))
}
