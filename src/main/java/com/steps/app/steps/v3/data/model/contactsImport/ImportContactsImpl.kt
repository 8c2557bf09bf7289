package com.steps.app.steps.v3.data.model.contactsImport

import android.content.Context
import android.provider.ContactsContract
import com.steps.app.steps.v3.data.model.contactsImport.base.Contact
import errorhandling.ErrorManager
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The device's contacts: every data row of the contacts provider (names, phone numbers, emails)
 * fed to the Contact of its contact id. Without the contacts permission the list is empty.
 */
class ImportContactsImpl(
    private val context: Context,
    private val errorManager: ErrorManager,
) : ImportContacts {
    override val contacts: CopyOnWriteArrayList<Contact>
        get() {
            val byId = LinkedHashMap<Long, Contact>()
            try {
                context.contentResolver.query(ContactsContract.Data.CONTENT_URI, null, null, null, null)?.use { cursor ->
                    val idColumn = cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        byId.getOrPut(id) { Contact(id) }.execute(cursor, "")
                    }
                }
            } catch (e: SecurityException) {
                Timber.e(errorManager.toAppError("contacts", e))
            }
            return CopyOnWriteArrayList(byId.values)
        }
}
