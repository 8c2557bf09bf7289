/*
 * Holds a text field's value, its optional error message and its validity flag.
 */
package ui.fieldstate

data class InputFieldState(
    val value: String = "",
    val error: String? = null,
    val isValid: Boolean = false,
)
