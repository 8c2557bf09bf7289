/*
 * Converts one invite contact with toRoom and inserts it into the local store through contactsDao.
 */
package app.repository

import com.steps.app.steps.v3.domain.model.InviteFriendContact

internal class SaveInviteContactSuspend(private val dataSource: ContactsSyncRepository, private val contact: InviteFriendContact) {
    suspend operator fun invoke() {
        dataSource.contactsDao.insertDeviceContact(contact.toRoom())
    }
}
