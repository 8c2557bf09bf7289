/*
 * Login request body built through one of three constructors: a provider alone, a provider with a
 * token, or a provider with an email and password. Fields the chosen constructor does not set stay
 * null or false until a caller assigns them. client_type is fixed to Android.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.SerializedName

class LoginRequestModel {
    @SerializedName("from_login")
    var fromLogin = false

    @SerializedName("app_version")
    var versionName: String? = null

    @SerializedName("client_type")
    private var clientType = "Android"

    @SerializedName("is_map_manager_flow")
    var isMapManagerFlow = false

    @SerializedName("maps")
    var maps: List<String>? = null

    constructor(provider: String) {
        this.provider = provider
    }

    /**
     * The token may be null, which matches the provider-only constructor.
     */
    constructor(token: String?, provider: String) {
        this.token = token
        this.provider = provider
    }

    /**
     * Provider comes first here, but last in the token constructor.
     */
    constructor(provider: String, email: String, password: String) {
        this.email = email
        this.password = password
        this.provider = provider
    }

    companion object {
        const val VIA_FACEBOOK = "facebook"
        const val VIA_GOOGLE = "google"
        const val VIA_EMAIL = "email_password"
    }

    /**
     * The token has no SerializedName, so Gson writes it under its property name.
     */
    var token: String? = null

    @SerializedName("email")
    private var email: String? = null

    @SerializedName("password")
    private var password: String? = null

    /**
     * Provider has no initializer, so every constructor must assign it.
     */
    val provider: String
}
