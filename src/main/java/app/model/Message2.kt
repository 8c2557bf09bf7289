/*
 * Wraps one message string; toString prints it as Message(message=...).
 */
package app.model

data class Message2(val message: String) {
    override fun toString(): String = "Message(message=$message)"
}
