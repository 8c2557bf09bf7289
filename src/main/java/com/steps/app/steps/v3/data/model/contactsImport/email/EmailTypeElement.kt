/*
 * Reads the email type column of the cursor's current row, converts the result with
 * Utilities.getEmailType, and stores that string as the element's value. If either the read or the
 * conversion gives null, the value falls back to OTHER.
 */
package com.steps.app.steps.v3.data.model.contactsImport.email

import android.database.Cursor
import android.provider.ContactsContract

import com.steps.app.steps.v3.data.model.contactsImport.base.ElementParent
import com.steps.app.steps.v3.data.model.contactsImport.base.Utilities

class EmailTypeElement(cursor: Cursor?) : ElementParent() {

    companion object {
        const val MIME = ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
        const val COLUMN = ContactsContract.CommonDataKinds.Email.TYPE
    }

    private val elementType = "EmailTypeElement"
    private var value: String? = ""

    init {
        setValue(cursor)
    }

    override fun getElementType(): String {
        return elementType
    }

    override fun getValue(): String? {
        return value
    }

    /**
     * A null cursor returns before any fallback, so the value stays at its initial empty string
     * rather than becoming OTHER.
     */
    override fun setValue(cursor: Cursor?) {
        if(cursor == null) return
        //need to convert int to related string type
        val emailType = Utilities.getColumnIndex(cursor, COLUMN)
        // The conversion is skipped when the read gives null, so getEmailType never receives null
        // from this method.
        value = if(emailType != null) {
            Utilities.getEmailType(emailType)
        } else null

        // This one check covers both a null read and a null conversion, so any element built with
        // a cursor holds a non-null value.
        if (this.getValue() == null) {
            value = "OTHER"
        }
    }
}
