/*
 * Reads the family-name column of the cursor's current row into lastName. getValue returns
 * non-null text by mapping null to an empty string. The nested interface declares a non-null
 * lastName property, and MIME names the structured-name item type.
 */
package com.steps.app.steps.v3.data.model.contactsImport.name

import android.database.Cursor
import android.provider.ContactsContract

import com.steps.app.steps.v3.data.model.contactsImport.base.ElementParent
import com.steps.app.steps.v3.data.model.contactsImport.base.Utilities

class LastNameElement(cursor: Cursor?) : ElementParent() {

    companion object {
        const val MIME = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
        const val COLUMN = ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME
    }

    interface ILastNameElement {
        val lastName:String
    }

    private val elementType = "LastNameElement"
    private var lastName: String? = ""

    /**
     * Runs after lastName's initializer, so the family name read here is not overwritten by the
     * empty default.
     */
    init {
        setValue(cursor)
    }

    override fun getElementType(): String {
        return elementType
    }

    /**
     * The elvis operator makes the declared return type non-null, so callers can use the name
     * without a null check.
     */
    override fun getValue(): String {
        return lastName ?: ""
    }

    /**
     * A null cursor returns at once. Otherwise a null read is normalised to empty, so lastName
     * holds a string after any call.
     */
    override fun setValue(cursor: Cursor?) {
        if(cursor == null) return
        lastName = Utilities.getColumnIndex(cursor, COLUMN)
        if (lastName == null) {
            lastName = ""
        }
    }
}
