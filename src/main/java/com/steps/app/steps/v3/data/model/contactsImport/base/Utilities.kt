package com.steps.app.steps.v3.data.model.contactsImport.base

import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone

/** Reading the device contacts' data rows. */
object Utilities {
    /** The text of [column] in the cursor's current row, or null when the row has no such column. */
    fun getColumnIndex(cursor: Cursor, column: String): String? {
        val index = cursor.getColumnIndex(column)
        return if (index < 0) null else cursor.getString(index)
    }

    fun elementValue(element: ElementParent): String = element.getValue().orEmpty()

    /** The label of a phone type code (Phone.TYPE), e.g. "2" is MOBILE. */
    fun getNumberType(type: String): String = when (type.toIntOrNull()) {
        Phone.TYPE_HOME -> "HOME"
        Phone.TYPE_MOBILE -> "MOBILE"
        Phone.TYPE_WORK -> "WORK"
        Phone.TYPE_MAIN -> "MAIN"
        Phone.TYPE_OTHER -> "OTHER"
        else -> "UNKNOWN"
    }

    /** The label of an email type code (Email.TYPE). */
    fun getEmailType(type: String): String = when (type.toIntOrNull()) {
        Email.TYPE_HOME -> "HOME"
        Email.TYPE_WORK -> "WORK"
        Email.TYPE_MOBILE -> "MOBILE"
        else -> "OTHER"
    }
}
