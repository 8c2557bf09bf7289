package app.login

import com.steps.app.steps.v3.domain.model.ResultWrapper

/** A login request starts: loading shows and the last error goes. */
class LoadingLoginReducer : (LoginState) -> LoginState {
    override fun invoke(state: LoginState): LoginState = state.copy(showLoading = true, error = null)
}

/** A login request succeeded: loading ends and no error shows. */
class FinishLoadingLoginReducer : (LoginState) -> LoginState {
    override fun invoke(state: LoginState): LoginState = state.copy(showLoading = false, error = null)
}

/** A login request failed: loading ends and the error's message shows. */
class GenericErrorReducer(private val response: ResultWrapper.GenericError) : (LoginState) -> LoginState {
    override fun invoke(state: LoginState): LoginState =
        state.copy(showLoading = false, error = response.error.message)
}

/** A sign-in provider reported an error: loading ends and its message shows. */
class ErrorNeutralUpdateReducer(private val error: Exception) : (LoginState) -> LoginState {
    override fun invoke(state: LoginState): LoginState = state.copy(showLoading = false, error = error.message)
}
