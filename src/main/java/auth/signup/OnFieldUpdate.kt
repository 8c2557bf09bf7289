/*
 * Login event pairing a new text value with its InputField.
 */
package auth.signup

data class OnFieldUpdate(val value: String, val field: InputField) : LoginEvent
