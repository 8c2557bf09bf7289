/*
 * Save event whose newName is passed unchanged into the NameConfirmed action.
 */
package app.mapedit

data class OnSaveClicked(val newName: String) : NameAction
