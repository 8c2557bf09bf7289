/*
 * Wraps a single ClosePostMenuWrapper as its only value, named result.
 */
package app.ui.fragment

data class CloseScreen(val result: ClosePostMenuWrapper) {

}
