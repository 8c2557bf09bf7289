/*
 * Login event carrying the exception a credential request failed with.
 */
package app.login

data class OnErrorTriggered(val error: Exception) : LoginEvent
