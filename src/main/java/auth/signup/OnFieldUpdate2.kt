/*
 * Login event with one field's new value; toString reports it as OnFieldUpdate.
 */
package auth.signup

data class OnFieldUpdate2(
    val value: String,
    val field: InputField,
) : LoginEvent {
    override fun toString(): String = "OnFieldUpdate(value=$value, field=$field)"
}
