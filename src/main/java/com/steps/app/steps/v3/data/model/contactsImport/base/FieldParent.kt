/*
 * Base for a contact field that reads cursor rows and names the columns it needs.
 */
package com.steps.app.steps.v3.data.model.contactsImport.base

import android.database.Cursor

abstract class FieldParent {
    abstract fun execute(userId: String, c: Cursor)

    abstract fun registerElementsColumns(): Set<String?>
}
