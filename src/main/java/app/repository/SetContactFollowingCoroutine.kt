/*
 * Updates the following flag on a stored device contact, skipping the current user and contacts
 * with no id. The contact is read by a raw query and written back.
 */
package app.repository

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.pincard.dao.DeviceContactsQuery
import com.steps.app.steps.v3.data.model.room.DeviceContactsRoom

internal suspend fun UserRepositoryImpl.setFollowingCoroutine(
    userId: String, contactId: String?, isFollowing: Boolean
) {
    val currentUserId = getCachedUser()?.id

    if (currentUserId == userId) return
    if (contactId.isNullOrEmpty()) return

    // Look up the stored contact by its id
    val query = RoomSQLiteQuery.acquire("SELECT * FROM contacts_table WHERE id = ?", 1)
    query.bindString(1, contactId)
    // The query runs outside a transaction with this signal through DeviceContactsQuery; a null
    // result means nothing is written.
    val signal = CancellationSignal()
    (CoroutinesRoom.execute(
        contactsDao.database, false, signal, DeviceContactsQuery(contactsDao, query, 0)
    ) as DeviceContactsRoom?)?.let {
        it.isFollowing = isFollowing
        contactsDao.insertDeviceContact(it)
    }
}
