package callbacks

import auth.signup.InputField
import auth.signup.OnFieldUpdate

/**
 * A field's change callback: hands the new value to [onEvent] as the event [kind] names (10 the
 * login form's email, 11 its password); any other kind hands the value on as it is (a toggle's
 * new state).
 */
class InputChangeLambda(private val kind: Int, onEvent: Function1<*, *>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val onEvent = onEvent as (Any?) -> Unit

    override fun invoke(value: Any?) = when (kind) {
        10 -> onEvent(OnFieldUpdate(value as String, InputField.EMAIL))
        11 -> onEvent(OnFieldUpdate(value as String, InputField.PASSWORD))
        else -> onEvent(value)
    }
}
