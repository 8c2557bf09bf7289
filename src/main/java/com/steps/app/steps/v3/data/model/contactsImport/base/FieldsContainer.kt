/*
 * Gathers one contact's data rows into emails, numbers and names. execute is called once per
 * cursor row and, depending on the row's mime type, either appends or overwrites. The three field
 * holders keep their state across those calls, so a contact is complete only after all its rows
 * pass through the same instance.
 */
package com.steps.app.steps.v3.data.model.contactsImport.base

import android.database.Cursor
import android.provider.ContactsContract
import com.steps.app.steps.v3.data.model.contactsImport.email.EmailContainer
import com.steps.app.steps.v3.data.model.contactsImport.email.EmailElement
import com.steps.app.steps.v3.data.model.contactsImport.name.DisplaydNameElement
import com.steps.app.steps.v3.data.model.contactsImport.name.FirstNameElement
import com.steps.app.steps.v3.data.model.contactsImport.name.LastNameElement
import com.steps.app.steps.v3.data.model.contactsImport.number.NumberContainer
import com.steps.app.steps.v3.data.model.contactsImport.number.NumberElement
import java.util.LinkedList

/** The fields of one device contact, filled row by row from its contact data rows. */
class FieldsContainer {

    /**
     * Read-only view of the collected emails, numbers and names.
     */
    interface IFieldContainer {
        val emails: LinkedList<EmailContainer>
        val numbers: LinkedList<NumberContainer>
        val displayName: String?
        val firstName: String?
        val lastName: String?
    }

    class EmailField {
        val emails = LinkedList<EmailContainer>()
    }

    class NumberField {
        val numbers = LinkedList<NumberContainer>()
    }

    class NameField {
        var displaydName: String? = null
        var firstName: String? = null
        var lastName: String? = null
    }

    val emailField = EmailField()
    val numberField = NumberField()
    val nameField = NameField()

    /** Adds the cursor's current data row to the field its mime type belongs to. */
    fun execute(userId: String, cursor: Cursor) {
        // The display name comes from the first row that yields a non-empty one. An empty value is
        // stored as null, so the next row tries again, and later rows never replace a found name.
        if (nameField.displaydName.isNullOrEmpty()) {
            nameField.displaydName = DisplaydNameElement(cursor).getValue().ifEmpty { null }
        }
        // getColumnIndex returns the MIMETYPE column's text, or null when the column is absent,
        // and that text picks the field. Other mime types and null add nothing.
        when (Utilities.getColumnIndex(cursor, ContactsContract.Data.MIMETYPE)) {
            EmailElement.MIME -> emailField.emails.add(EmailContainer(cursor))
            NumberElement.MIME -> numberField.numbers.add(NumberContainer(cursor))
            // A structured-name row sets both names together, so a second such row replaces both.
            FirstNameElement.MIME -> {
                nameField.firstName = FirstNameElement(cursor).getValue()
                nameField.lastName = LastNameElement(cursor).getValue()
            }
        }
    }
}
