package com.steps.app.steps.v3.data.model.contactsImport.number

import android.database.Cursor
import com.steps.app.steps.v3.data.model.contactsImport.base.Utilities
import com.steps.app.steps.v3.data.model.request.ContactPhoneNumber

/** One phone number of a device contact, read from its data row. */
class NumberContainer(cursor: Cursor) {

    companion object {
        fun getFieldColumns(): Set<String> =
            setOf(NumberElement.COLUMN, NumberTypeElement.COLUMN, NormNumElement.COLUMN)
    }

    private val numberElement = NumberElement(cursor)
    private val numberTypeElement = NumberTypeElement(cursor)
    private val normNumElement = NormNumElement(cursor)

    /** The number as entered, or its normalized form when that is all the row has. */
    fun elementValue(): String =
        Utilities.elementValue(numberElement).ifEmpty { Utilities.elementValue(normNumElement) }

    fun map(): ContactPhoneNumber =
        ContactPhoneNumber(number = elementValue(), type = numberTypeElement.getValue() ?: "UNKNOWN")
}
