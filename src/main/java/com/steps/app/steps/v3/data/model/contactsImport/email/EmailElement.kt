/*
 * Reads the email address column of the cursor's current row into the element's stored value,
 * which the ElementParent getters expose. If the read gives null, the value becomes an empty
 * string.
 */
package com.steps.app.steps.v3.data.model.contactsImport.email

import android.database.Cursor
import android.provider.ContactsContract

import com.steps.app.steps.v3.data.model.contactsImport.base.ElementParent
import com.steps.app.steps.v3.data.model.contactsImport.base.Utilities

class EmailElement(cursor: Cursor?) : ElementParent() {

    companion object {
        const val MIME = ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
        const val COLUMN = ContactsContract.CommonDataKinds.Email.ADDRESS

    }

    private val elementType = "EmailElement"
    private var value: String? = ""

    /**
     * This block runs after value's initializer because it is declared later. If the value
     * declaration moved below this block, its empty default would overwrite the address read here.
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
     * A null cursor returns at once and keeps the initial empty string. So getValue does not
     * return null after construction either way.
     */
    override fun setValue(cursor: Cursor?) {
        if(cursor == null) return
        value = Utilities.getColumnIndex(cursor, COLUMN)
        if (this.getValue() == null) {
            value = ""
        }
    }
}
