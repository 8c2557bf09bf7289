/*
 * Holds the phone number type (data2 of Android's phone_v2 contacts data row), turned into a label
 * by Utilities.getNumberType.
 */
package com.steps.app.steps.v3.data.model.contactsImport.number

import android.database.Cursor
import com.steps.app.steps.v3.data.model.contactsImport.base.ElementParent
import com.steps.app.steps.v3.data.model.contactsImport.base.Utilities

class NumberTypeElement internal constructor(c: Cursor?) : ElementParent() {
    private var value: String? = ""

    override fun getElementType() = "NumberTypeElement"

    companion object {
        const val MIME = "vnd.android.cursor.item/phone_v2"
        const val COLUMN = "data2"
    }
    init {
        setValue(c)
    }

    override fun getValue(): String? {
        return value
    }

    override fun setValue(c: Cursor?) {
        if (c == null) return

        value = Utilities.getColumnIndex(c, COLUMN)?.let { Utilities.getNumberType(it) }

        // A null cursor keeps the empty default, but a null from the column read or from
        // getNumberType gives UNKNOWN instead.
        if (value == null) value = "UNKNOWN"
    }
}
