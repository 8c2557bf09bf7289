package app.repository

import network.api.StepsApi
import com.steps.app.steps.v3.data.model.contactsImport.ImportContacts
import com.steps.app.steps.v3.domain.model.ResultWrapper
import app.pincard.dao.ContactsDao
import errorhandling.ErrorManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.auth2.SafeApiCaller

class ContactsSyncRepository(
    val api: StepsApi,
    private val safeApiCall: SafeApiCaller,
    val contactsDao: ContactsDao,
    private val importContacts: ImportContacts,
    val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val errorManager: ErrorManager,
) {

    suspend fun syncContacts() {
        val contacts = withContext(defaultDispatcher) {
            // Only contacts not yet linked to an account or a user are sent.
            importContacts().filter { it.accountId == null && it.userId == null }
        }

        val response = safeApiCall.callSafely(ioDispatcher) {
            SyncContactsAccountsSuspend(this@ContactsSyncRepository, contacts)()
        }

        withContext(ioDispatcher) {
            when (response) {
                is ResultWrapper.Success -> importContacts().forEach { existingContact ->
                    contactsDao.updateContact(existingContact.copy(
                        accountId = existingContact.phoneNumber?.let { phoneNumber ->
                            response.response.accounts.find { account ->
                                account?.phones?.any { phone ->
                                    phoneNumber.takeLast(8) == phone.takeLast(8)
                                } ?: false
                            }
                        }?.id
                    ))
                }
                is ResultWrapper.Failure -> errorManager.notifyError(response.error)
            }
        }

    }

}
