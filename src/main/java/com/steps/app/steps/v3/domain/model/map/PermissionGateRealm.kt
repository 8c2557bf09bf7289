/*
 * Stores a permission gate in Realm and converts it back to the parcelable PermissionsGate model.
 */
package com.steps.app.steps.v3.domain.model.map

import io.realm.RealmList
import io.realm.RealmObject

open class PermissionGateRealm(
    var type: String = "",
    var isAsk: Boolean = false,
    var roles: RealmList<String>? = null,
    var action: String = ""
) : RealmObject() {
    /**
     * A null Realm roles list becomes an empty ArrayList, so the new gate starts with empty roles
     * rather than null.
     */
    fun toPermissionGate() = PermissionsGate(
        type = type,
        ask = isAsk,
        roles = arrayListOf<String>().apply { addAll(roles ?: arrayListOf()) },
        action = action,
    )
}
