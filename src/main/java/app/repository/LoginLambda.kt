/*
 * Calls signUp with the model and passes the response to owner.login before returning it.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.LoginRequestModel

class LoginLambda(
    private val owner: UserSessionManager,
    private val model: LoginRequestModel,
) {
    suspend operator fun invoke(): Any? {
        return (owner.api.signUp(model)).also { data ->
            owner.login(data)
        }
    }
}
