/*
 * Builds the stored and returned contact list from a contacts-accounts response. Entries linked to
 * an account are kept once per userId. Entries without an account are merged by full name, so each
 * name's numbers end up in one entry's additionalNumbers. An entry whose phoneNumber matches an
 * imported contact's number takes that contact's avatar. The list is then saved through
 * contactsDao and mapped to models, while an error wrapper is returned unchanged.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.ContactsAccountsResponse
import com.steps.app.steps.v3.data.model.room.DeviceContactsRoom
import com.steps.app.steps.v3.domain.model.InviteFriendContact
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.CoroutineScope

class ContactsSyncLambda(
    private val wrapper: ResultWrapper<ContactsAccountsResponse>,
    private val owner: ContactsSyncRepository,
) {
    suspend operator fun invoke(scope: CoroutineScope): ResultWrapper<List<InviteFriendContact>> {
        val accountsData = wrapper.data

        // Stays empty when wrapper.data is null, so a Success then yields an empty list and
        // nothing is saved.
        var res = emptyList<DeviceContactsRoom>()
        if (accountsData != null) {
            val first = accountsData.accounts.filter { it.atlyAccount != null }.map {
                it.toRoom()
            }

            val filteredList = accountsData.accounts.filter { it.atlyAccount == null }.map {
                it.toRoom()
            }

            // Contacts sharing a full name are merged into one entry holding all their numbers
            val resultMap = mutableMapOf<String, DeviceContactsRoom>()
            filteredList.forEach {
                if (it.additionalNumbers.isEmpty()) {
                    it.additionalNumbers = emptyList()
                }
                // Example: "Ann" with 111 and then "Ann" with 222, both with no extra numbers,
                // leave one stored Ann entry whose additionalNumbers is [111, 222]; the later
                // entry itself is dropped.
                if (!resultMap.containsKey(it.fullName)) {
                    val additionalNumbersList = it.additionalNumbers.toMutableList()
                    additionalNumbersList.add(it.phoneNumber)
                    it.additionalNumbers = additionalNumbersList
                    resultMap[it.fullName] = it
                } else {
                    val additionalRes = resultMap[it.fullName]?.additionalNumbers?.toMutableList()
                        ?: mutableListOf()
                    additionalRes.add(it.phoneNumber)
                    resultMap[it.fullName]?.additionalNumbers = additionalRes
                }
            }

            val resultList = mutableListOf<DeviceContactsRoom>()

            // Keep only one entry per user id
            first.forEach { firstItem ->
                if (!resultList.any { it.userId == firstItem.userId }) {
                    resultList.add(firstItem)
                }
            }

            resultList.addAll(resultMap.values)

            // Only imported contacts with a non-empty avatarUri are candidates, and the first one
            // whose numbers contain the entry's phoneNumber is used.
            val contacts = owner.importContacts.contacts.filterNotNull().filter { it.avatarUri.isNotEmpty() }
            resultList.forEach {
                if (it.phoneNumber.isNotEmpty()) {
                    contacts.find { contact ->
                        contact.numbers.map { it.elementValue() }
                            .contains(it.phoneNumber)
                    }?.let { contact ->
                        it.imageUri = contact.avatarUri
                    }
                }
            }

            res = resultList
            owner.contactsDao.saveContacts(res)
        }

        return when (wrapper) {
            is ResultWrapper.GenericError -> wrapper
            is ResultWrapper.Success -> ResultWrapper.Success(res.map { it.toModel() })
        }
    }
}
