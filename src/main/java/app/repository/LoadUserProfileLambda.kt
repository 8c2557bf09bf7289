package app.repository

import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.user.User

class LoadUserProfileLambda(
    private val repository: UserRepositoryImpl,
    private val userId: String
) {
    suspend operator fun invoke(): ResultWrapper<*> {
        // The profile is fetched through safeCall, so errors come back as GenericError.
        return repository.safeApiCall.safeCall(FetchCurrentUserLambda(repository, userId))
            .let { saved ->
                when (saved) {
                    is ResultWrapper.GenericError -> saved

                    is ResultWrapper.Success -> {
                        val dbUser: User? = repository.loadUserFromDb()
                        // isSelf is true only when the stored user's id equals userId. If no user is
                        // stored, it is false.
                        val user = saved.value.toModel().apply { isSelf = (dbUser?.id == userId) }
                        ResultWrapper.Success(user)
                    }
                }
            }
    }
}
