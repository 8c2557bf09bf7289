/*
 * Holds the raw phone number (data1 of Android's phone_v2 contacts data row), which is read from
 * the cursor when the object is constructed.
 */
package com.steps.app.steps.v3.data.model.contactsImport.number

import android.database.Cursor
import com.steps.app.steps.v3.data.model.contactsImport.base.ElementParent
import com.steps.app.steps.v3.data.model.contactsImport.base.Utilities

class NumberElement(c: Cursor?) : ElementParent() {
    private var value: String? = ""
    override fun getElementType() = "NumberElement"

    companion object {
        const val MIME = "vnd.android.cursor.item/phone_v2"
        const val COLUMN = "data1"
    }
    init {
        setValue(c)
    }

    override fun getValue(): String? {
        return value
    }

    override fun setValue(c: Cursor?) {
        // A null cursor leaves the empty default, and a null result from the column read also
        // becomes an empty string.
        if (c == null) return

        value = Utilities.getColumnIndex(c, COLUMN)

        if (value == null) value = ""
    }
}
