/*
 * Wraps a CloseModel as the payload of a close action.
 */
package app.place2

data class Close(val data: CloseModel)
