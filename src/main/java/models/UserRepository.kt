package models

import com.steps.app.steps.v3.data.model.apiResponse.UserResponse
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.preview.UserPreview
import com.steps.app.steps.v3.ui.model.user.User
import com.steps.app.steps.v3.ui.model.user.UserProfile
import kotlinx.coroutines.flow.Flow

/** The signed-in user and user profiles. Implemented by app.repository.UserRepositoryImpl. */
interface UserRepository {
    /** The user of the stored login state. */
    fun getCachedUser(): UserResponse?

    /** The signed-in user as stored on the device. */
    fun getUser(): User?

    suspend fun loadUserFromDb(): User?

    fun observeUser(id: String): Flow<User?>

    /** Another user's profile from the server. */
    suspend fun loadUser(userId: String): ResultWrapper<UserProfile>

    suspend fun markNumberVerified()

    /** Fetches the signed-in user from the server again. */
    suspend fun asyncSync()

    /** The preview of the user who sent an invite, by their invite code. */
    suspend fun getInvitePreview(userRefId: String): ResultWrapper<UserPreview>

    fun getVersionString(): String
}
