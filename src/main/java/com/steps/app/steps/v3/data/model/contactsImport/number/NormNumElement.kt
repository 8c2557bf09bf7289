/*
 * Holds the normalized phone number (data4 of Android's phone_v2 contacts data row), which is read
 * once from the cursor at construction.
 */
package com.steps.app.steps.v3.data.model.contactsImport.number

import android.database.Cursor
import com.steps.app.steps.v3.data.model.contactsImport.base.ElementParent
import com.steps.app.steps.v3.data.model.contactsImport.base.Utilities

class NormNumElement(c: Cursor?) : ElementParent() {
    private var value: String? = ""
    override fun getElementType() = "NormNumElement"

    companion object {
        const val MIME = "vnd.android.cursor.item/phone_v2"
        const val COLUMN = "data4"
    }
    /**
     * Runs after value's initializer, so the empty default does not overwrite what was read from
     * the cursor.
     */
    init {
        setValue(c)
    }

    override fun getValue(): String? {
        return value
    }

    override fun setValue(c: Cursor?) {
        if (c == null) return

        value = Utilities.getColumnIndex(c, COLUMN)
        if (value == null) value = ""
    }
}
