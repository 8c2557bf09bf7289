/*
 * Reads the phone label column of the cursor's current row and stores it as the element's value. A
 * null read becomes an empty string, and the element exposes the value through the ElementParent
 * getters.
 */
package com.steps.app.steps.v3.data.model.contactsImport.name

import android.database.Cursor
import android.provider.ContactsContract

import com.steps.app.steps.v3.data.model.contactsImport.base.ElementParent
import com.steps.app.steps.v3.data.model.contactsImport.base.Utilities

class LabelElement(cursor: Cursor?) : ElementParent() {

    companion object {
        const val MIME = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        const val COLUMN = ContactsContract.CommonDataKinds.Phone.LABEL
    }

    private val elementType = "LabelElement"
    private var value: String? = ""

    /**
     * Depends on value being declared above. Otherwise its initializer would run afterwards and
     * wipe out the label just read.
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
     * A null cursor skips the read entirely and the empty default is kept.
     */
    override fun setValue(cursor: Cursor?) {
        if(cursor == null) return
        value = Utilities.getColumnIndex(cursor, COLUMN)
        if (this.getValue() == null) {
            value = ""
        }
    }
}
