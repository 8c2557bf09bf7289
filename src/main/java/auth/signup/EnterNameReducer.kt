/*
 * Turns one name edit into a new EnterNameState: ordinal 0 stands for a first-name event and any
 * other ordinal for a last-name event.
 */
package auth.signup

internal class EnterNameReducer(
    private val event: NameChangeEvent,
    private val ordinal: Int,
) : (EnterNameState) -> EnterNameState {
    override fun invoke(state: EnterNameState): EnterNameState = when(ordinal) {
        0 -> {
            // The event's type must match the ordinal, or this cast throws ClassCastException.
            val value = (event as FirstNameChange).name
            // The button is enabled only when both names are non-blank; e.g. first "Ann" with last
            // " " keeps it disabled.
            state.copy(firstName = value, isButtonEnabled = value.isNotBlank() && state.lastName.isNotBlank())
        }
        else -> {
            val value = (event as LastNameChange).name
            state.copy(lastName = value, isButtonEnabled = value.isNotBlank() && state.firstName.isNotBlank())
        }
    }
}
