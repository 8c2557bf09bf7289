/*
 * Declares a holder exposing a copy-on-write list of imported Contact objects.
 */
package com.steps.app.steps.v3.data.model.contactsImport

import com.steps.app.steps.v3.data.model.contactsImport.base.Contact

import java.util.concurrent.CopyOnWriteArrayList

interface ImportContacts {
    val contacts: CopyOnWriteArrayList<Contact>
}
