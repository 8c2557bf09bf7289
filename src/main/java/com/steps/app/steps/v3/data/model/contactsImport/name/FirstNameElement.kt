/*
 * Reads the given-name column of the cursor's current row into the element's value, replacing a
 * null read with an empty string. The nested interface declares a non-null firstName property. The
 * MIME constant names the structured-name item type that the column belongs to.
 */
package com.steps.app.steps.v3.data.model.contactsImport.name

import android.database.Cursor
import android.provider.ContactsContract

import com.steps.app.steps.v3.data.model.contactsImport.base.ElementParent
import com.steps.app.steps.v3.data.model.contactsImport.base.Utilities

class FirstNameElement(cursor: Cursor?) : ElementParent() {

    companion object {
        const val MIME = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
        const val COLUMN = ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME
    }

    interface IFirstNameElement {
        val firstName:String
    }

    private val elementType = "FirstNameElement"
    private var value: String? = ""

    /**
     * The read runs here, after value's initializer. Declaring value below this block would let
     * its empty default overwrite the given name.
     */
    init {
        setValue(cursor)
    }

    override fun getElementType(): String {
        return elementType
    }

    /**
     * The return type stays nullable even though setValue and the initializer both leave an empty
     * string rather than null.
     */
    override fun getValue(): String? {
        return value
    }

    /**
     * With a null cursor, the method returns without reading and the value keeps its initial empty
     * string.
     */
    override fun setValue(cursor: Cursor?) {
        if(cursor == null) return
        value = Utilities.getColumnIndex(cursor, COLUMN)
        if (this.getValue() == null) {
            value = ""
        }
    }
}
