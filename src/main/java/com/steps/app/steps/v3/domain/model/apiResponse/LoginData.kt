/*
 * Gson model of the login reply: tokens, the user, EULA and onboarding details, flags for what to
 * show next, and an optional map to open after login.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.user.UserResponse

class LoginData {
    /**
     * Accepts either _id or id as the JSON key for the same value.
     */
    @SerializedName("_id", alternate = ["id"])
    @Expose
    var id: String? = null

    @SerializedName("refreshToken")
    @Expose
    var refreshToken: String? = null

    @SerializedName("accessToken")
    @Expose
    var accessToken: String? = null

    @SerializedName("user")
    @Expose
    var user: UserResponse? = null

    @SerializedName("eula_text")
    @Expose
    var eulaText: String? = null

    @SerializedName("eula_link")
    @Expose
    var eulaLink: String? = null
        /**
         * Settable only inside the class or by Gson reflection.
         */
        private set

    @SerializedName("eula_version")
    @Expose
    var eulaVersion: String? = null

    /**
     * Boolean flags default to false when their keys are absent from the reply.
     */
    @SerializedName("need_eula")
    @Expose
    var isNeedEula = false

    @SerializedName("need_onboarding")
    @Expose
    var isNeedOnboarding: Boolean = false

    @SerializedName("is_new")
    @Expose
    var isNew: Boolean = false

    @SerializedName("image_id")
    @Expose
    var imageId: String? = null
        private set

    @SerializedName("onboarding_version")
    @Expose
    var onboardingVersion: String? = null

    /**
     * Kept private; read through openingMapValue and written through setOpeningMap.
     */
    @SerializedName("open_map_after_login")
    @Expose
    private var openingMap: OpeningMap? = null

    val openingMapValue
        get() = openingMap

    fun setOpeningMap(openingMap: OpeningMap?) {
        this.openingMap = openingMap
    }

    @SerializedName("show_choose_communities")
    @Expose
    var showCommunity : Boolean = false

    /**
     * Returns null whatever openingMap holds; openingMapValue gives the parsed object.
     */
    fun getOpeningMap(): String? = null
}
