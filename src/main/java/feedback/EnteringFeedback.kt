/*
 * Action carrying the full current feedback text after each edit.
 */
package feedback

data class EnteringFeedback(val text: String): FragmentEntryPoint
