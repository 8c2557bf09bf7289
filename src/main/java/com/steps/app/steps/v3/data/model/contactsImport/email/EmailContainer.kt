/*
 * Wraps one cursor row of email data. The address and type elements each read the row once when
 * the container is built, and map combines them into a ContactEmail. getFieldColumns names the
 * three columns a query should select for these email elements.
 */
package com.steps.app.steps.v3.data.model.contactsImport.email

import android.database.Cursor

import com.steps.app.steps.v3.data.model.contactsImport.base.Utilities
import com.steps.app.steps.v3.data.model.request.ContactEmail

class EmailContainer(@Transient private val cursor:Cursor)  {

    companion object {
        fun getFieldColumns(): Set<String> {
            val columns: MutableSet<String> = HashSet()
            columns.add(EmailElement.COLUMN)
            columns.add(EmailTypeElement.COLUMN)
            columns.add(EmailLabelElement.COLUMN)
            return columns
        }
    }

    private val emailElement = EmailElement(cursor)
    private val emailTypeElement = EmailTypeElement(cursor)

    fun getEmail():String{
        return Utilities.elementValue(emailElement)
    }

    fun map():ContactEmail {
        // The empty-string fallback applies only when the type element returns null, which happens
        // only if it was given a null cursor.
        return ContactEmail(email = getEmail(), type = emailTypeElement.getValue() ?: "")
    }

}
