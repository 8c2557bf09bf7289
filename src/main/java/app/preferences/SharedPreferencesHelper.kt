package app.preferences

import com.steps.app.steps.v3.data.model.apiResponse.UserResponse

/**
 * The login state kept in the main SharedPreferences file. LoginStatePreferences implements it.
 */
interface SharedPreferencesHelper {
    fun getLoginState(): UserResponse?
    fun hasLoginState(): Boolean
    fun saveLoginState(response: UserResponse?)
}
