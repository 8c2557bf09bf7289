/*
 * Action carrying the tag that a delete dialog is about.
 */
package app.tags

data class ShowDeleteTagDialog(val tag: Tag) : TagAction()
