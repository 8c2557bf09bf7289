/*
 * Gson model of a permission gate read from the server; toRealm copies its fields into a
 * PermissionGateRealm for storage.
 */
package com.steps.app.steps.v3.domain.model.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList

data class PermissionsGateResponse(
    @Expose
    @SerializedName("type")
    val type: String = "",
    @Expose
    @SerializedName("isAsk")
    val isAsk: Boolean = false,
    @Expose
    @SerializedName("roles")
    val roles: ArrayList<String>? = null,
    @Expose
    @SerializedName("action")
    val action: String = ""
) {
    /**
     * Null roles become an empty RealmList, so stored rows hold an empty list instead of null.
     */
    fun toRealm() = PermissionGateRealm(
        type = type,
        isAsk = isAsk,
        roles = RealmList<String>().apply { addAll(roles ?: arrayListOf()) },
        action = action
    )
}
