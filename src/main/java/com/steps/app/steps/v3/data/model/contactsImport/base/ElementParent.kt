/*
 * Base for one typed contact value that is read from a cursor.
 */
package com.steps.app.steps.v3.data.model.contactsImport.base

import android.database.Cursor

abstract class ElementParent {
    abstract fun getElementType(): String

    abstract fun setValue(c: Cursor?)

    abstract fun getValue(): String?
}
