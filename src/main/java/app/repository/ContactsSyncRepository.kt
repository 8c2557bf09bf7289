/*
 * Syncs device contacts with server accounts. syncContacts gathers contacts with
 * FriendContactsLambda, posts them through SyncContactsAccountsSuspend inside the safe caller on
 * ioDispatcher, and passes the wrapped response to ContactsSyncLambda on that same dispatcher. The
 * helpers receive this repository and read its public api field.
 */
package app.repository

import network.api.StepsApi
import com.steps.app.steps.v3.data.model.contactsImport.ImportContacts
import com.steps.app.steps.v3.domain.model.ResultWrapper
import app.pincard.dao.ContactsDao
import errorhandling.ErrorManager
import com.steps.app.steps.v3.domain.model.InviteFriendContact
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.auth2.SafeApiCaller

class ContactsSyncRepository(
    val api: StepsApi,
    private val safeApiCall: SafeApiCaller,
    val contactsDao: ContactsDao,
    val importContacts: ImportContacts,
    val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val errorManager: ErrorManager,
) {

    /**
     * Sends the device's contacts to the server and stores the accounts it answers with.
     */
    suspend fun syncContacts(): ResultWrapper<List<InviteFriendContact>> {
        // Contacts are gathered in the caller's context; only the request and the response
        // handling are moved to ioDispatcher.
        val contacts = FriendContactsLambda(this)()
        // callSafely returns the outcome as a ResultWrapper, so the next step runs whether the
        // request succeeded or failed.
        val response = safeApiCall.callSafely(ioDispatcher) {
            SyncContactsAccountsSuspend(this@ContactsSyncRepository, contacts)()
        }
        // withContext waits for any child work launched in the scope handed to the lambda before
        // syncContacts returns.
        return withContext(ioDispatcher) { ContactsSyncLambda(response, this@ContactsSyncRepository)(this) }
    }

    suspend fun saveInviteContact(contact: InviteFriendContact) = SaveInviteContactSuspend(this, contact)()

    /**
     * filterNotNull drops empty lookups, so nothing is emitted until a row for that number exists.
     */
    fun getContactFlow(phoneNumber: String) = contactsDao.getContactFlow(phoneNumber).filterNotNull().map { it.toModel() }
}
