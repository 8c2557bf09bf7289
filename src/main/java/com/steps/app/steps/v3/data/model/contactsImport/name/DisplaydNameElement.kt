/*
 * Reads the primary display name column of the cursor's current row and keeps it in displayName.
 * getValue narrows the return type to a non-null String by mapping null to empty. The nested
 * interface declares a non-null displayName property.
 */
package com.steps.app.steps.v3.data.model.contactsImport.name

import android.database.Cursor
import android.provider.ContactsContract

import com.steps.app.steps.v3.data.model.contactsImport.base.ElementParent
import com.steps.app.steps.v3.data.model.contactsImport.base.Utilities

class DisplaydNameElement(cursor: Cursor?) : ElementParent() {

    companion object {
        const val MIME = ""
        const val COLUMN = ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY
    }

    interface IDisplaydNameElement {
        val displayName:String
    }

    private val elementType = "DisplaydNameElement"
    private var displayName: String? = ""

    init {
        setValue(cursor)
    }

    override fun getElementType(): String {
        return elementType
    }

    /**
     * The elvis fallback lets callers use this result without null checks, unlike the email
     * elements, whose getValue stays nullable.
     */
    override fun getValue(): String {
        return displayName ?: ""
    }

    /**
     * Called from init, after displayName's initializer has run. A null cursor leaves the empty
     * default in place.
     */
    override fun setValue(cursor: Cursor?) {
        if(cursor == null) return
        displayName = Utilities.getColumnIndex(cursor, COLUMN)
        if (displayName == null) {
            displayName = ""
        }
    }
}
