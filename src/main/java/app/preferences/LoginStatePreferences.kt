/*
 * Stores the login response as JSON text under LOGIN_STATE_RESULT in SharedPreferences:
 * saveLoginState encodes it, getLoginState decodes it back, and hasLoginState checks only that
 * some text is stored.
 */
package app.preferences

import android.content.SharedPreferences
import com.steps.app.steps.v3.data.model.apiResponse.UserResponse
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class LoginStatePreferences(
    val preferences: SharedPreferences,
    private val json: Json,
) : SharedPreferencesHelper {

    override fun getLoginState(): UserResponse? = preferences.getString("LOGIN_STATE_RESULT", null)?.let {
        json.decodeFromString(UserResponse.serializer().nullable, it)
    }

    override fun hasLoginState(): Boolean = preferences.getString("LOGIN_STATE_RESULT", "")?.isNotEmpty() == true

    override fun saveLoginState(response: UserResponse?) {
        // Putting null removes the key, so getLoginState then returns null and hasLoginState
        // returns false.
        when {
            response != null -> preferences.edit().putString("LOGIN_STATE_RESULT", json.encodeToString(UserResponse.serializer(), response)).apply()
            else -> preferences.edit().putString("LOGIN_STATE_RESULT", null).apply()
        }
    }

}
