/*
 * Reads the email label column of the cursor's current row and stores it as the element's value. A
 * null read is replaced by an empty string, so getValue yields non-null text once the element is
 * built.
 */
package com.steps.app.steps.v3.data.model.contactsImport.email

import android.database.Cursor
import android.provider.ContactsContract

import com.steps.app.steps.v3.data.model.contactsImport.base.ElementParent
import com.steps.app.steps.v3.data.model.contactsImport.base.Utilities

class EmailLabelElement(cursor: Cursor?) : ElementParent() {

    companion object {
        const val MIME = ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
        const val COLUMN = ContactsContract.CommonDataKinds.Email.LABEL
    }

    private val elementType = "EmailLabelElement"
    private var value: String? = ""

    /**
     * The stored value must be declared above this block, or its initializer would run after the
     * read and reset the value to empty.
     */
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
     * With a null cursor, nothing is read and the value stays at its initial empty string.
     */
    override fun setValue(cursor: Cursor?) {
        if(cursor == null) return
        value = Utilities.getColumnIndex(cursor, COLUMN)
        if (this.getValue() == null) {
            value = ""
        }
    }
}
