/*
 * Holds the login request body that kotlinx.serialization encodes, mapping several properties to
 * snake_case keys through SerialName. Callers must give a provider and distinct id; other fields
 * default to null or false, and client type to "Android". Email and password are private, so only
 * the comparison method reads them.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginRequestModel(
    val provider: String,
    @SerialName("distinct_id")
    var distinctId: String,
    var token: String? = null,
    @SerialName("app_version")
    var versionName: String? = null,
    private var email: String? = null,
    private var password: String? = null,
    var maps: List<String>? = null,

    @SerialName("category_ids")
    var categoryIds: List<String>? = null,

    @SerialName("from_login")
    var fromLogin: Boolean = false,

    @SerialName("is_map_manager_flow")
    var isMapManagerFlow: Boolean = false,

    @SerialName("gluten_free_sensitivity")
    var sensitivity: String? = null,

    @SerialName("client_type")
    private var clientType: String = "Android",

    ) {
    /**
     * Both checks must match; with a null stored email or password it returns false, since the
     * arguments are non-null.
     */
    fun theSameEmailAndPassword(newEmail: String, newPassword: String): Boolean {
        return newEmail == email && newPassword == password
    }

    /**
     * Candidate provider values; the constructor does not check provider against them.
     */
    companion object {
        const val VIA_FACEBOOK: String = "facebook"
        const val VIA_GOOGLE: String = "google"
        const val VIA_EMAIL: String = "email_password"
    }
}
