/*
 * Action carrying the trimmed editor text when a save event arrives.
 */
package app.mapdescription

data class OnSaveClicked(
    val newName: String
) : DescAction
