/*
 * Contact holds one contact id and, on the first execute call, creates a FieldsContainer that
 * reads cursor rows for a user. The emails, numbers and names it exposes come from that container,
 * and map turns them into a SendContact request. Before execute is called, the getters return
 * empty lists or null, so map would send only the id and an empty name.
 */
package com.steps.app.steps.v3.data.model.contactsImport.base

import android.database.Cursor

import com.steps.app.steps.v3.data.model.contactsImport.email.EmailContainer
import com.steps.app.steps.v3.data.model.contactsImport.number.NumberContainer
import com.steps.app.steps.v3.data.model.request.SendContact

import java.util.LinkedList

class Contact(val contactId: Long) : FieldsContainer.IFieldContainer {

    private var fields: FieldsContainer? = null

    var avatarLocalPath: String = ""
    var avatarUri = ""
    var avatarMD5 = ""

    public var id: Long = 0L

    init {
        id = contactId
    }

    /**
     * The container is created once and reused by every later call, so each cursor row goes to the
     * same fields.
     */
    fun execute(c: Cursor, userId: String) {
        if (fields == null) {
            fields = FieldsContainer()
        }
        fields?.execute(userId, c)
    }

    override val emails: LinkedList<EmailContainer>
        get() {
            return fields?.emailField?.emails ?: LinkedList()
        }

    override val numbers: LinkedList<NumberContainer>
        get() {
            return fields?.numberField?.numbers ?: LinkedList()
        }

    override val displayName: String?
        get() {
            return fields?.nameField?.displaydName
        }

    override val firstName: String?
        get() {
            return fields?.nameField?.firstName
        }

    override val lastName: String?
        get() {
            return fields?.nameField?.lastName
        }

    /**
     * A null display name becomes an empty string, and each number and email is converted by its
     * own map.
     */
    fun map(): SendContact {
        return SendContact(
            id.toString(),
            fullName = displayName ?: "",
            phoneNumbers = numbers.map { it.map() },
            emails = emails.map { it.map() }

        )
    }

    override fun toString(): String {
        return "Contact(id=$contactId, avatarLocalPath='$avatarLocalPath', avatarUri='$avatarUri', avatarMD5='$avatarMD5')"
    }

}
