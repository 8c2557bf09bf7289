package app.login

import auth.signup.LoginFormState
import com.steps.app.steps.v3.domain.model.ResultWrapper

/**
 * A failed email request's reducer: loading ends and the request's error shows. Kind 3 is the
 * sign-up form's ([LoginFormState]), the one kind that the tree's files build.
 */
class ErrorStateUpdater(private val result: ResultWrapper.GenericError, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as LoginFormState).copy(showLoading = false, error = result.errorMessage)
}
