/*
 * Reducer that sets only isFacebookAvailable and keeps loading and error as they were.
 */
package app.login

class StateReducer(private val isFlag: Boolean) : (LoginState) -> LoginState {
    override fun invoke(currentState: LoginState): LoginState {
        return currentState.copy(isFacebookAvailable = isFlag)
    }
}
