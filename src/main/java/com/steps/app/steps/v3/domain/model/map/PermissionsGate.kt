/*
 * Holds one permission rule, a permission type paired with an action string, and answers whether a
 * given type is allowed, denied or asked. It converts to the Realm form, and the list extensions
 * at the end run the same checks over a whole gate list.
 */
package com.steps.app.steps.v3.domain.model.map

import android.os.Parcelable

import io.realm.RealmList

import kotlinx.parcelize.Parcelize

@Parcelize
class PermissionsGate(
    var type: String = "",
    var ask: Boolean = false,
    var roles: ArrayList<String>? = null,
    var action: String = "",
) : Parcelable {

    /**
     * Both the type and the action must match; for example, a gate with type "PIN_POST" and action
     * "ALLOW" returns true only for isAllow("PIN_POST").
     */
    fun isAllow(permissionType: String) =
        type == permissionType && action == ACTION_ALLOW

    /**
     * True when the action is ASK or ALLOW for this type; DENY or any other action string gives
     * false.
     */
    fun isAllowOrAsk(permissionType: String) =
        isAsk(permissionType) || isAllow(permissionType)

    fun isDeny(permissionType: String) =
        type == permissionType && action == ACTION_DENY

    /**
     * The ask flag is not read here; only the action string decides.
     */
    fun isAsk(permissionType: String) =
        type == permissionType && action == ACTION_ASK

    fun toRealm() = PermissionGateRealm(
        type = type,
        isAsk = ask,
        roles = RealmList<String>().apply { addAll(roles ?: arrayListOf()) },
        action = action,
    )

    /**
     * Equality and hash use the type alone, so two gates with the same type but different actions
     * count as equal, and a HashSet keeps just one of them.
     */
    override fun equals(other: Any?): Boolean =
        (other is PermissionsGate && type == other.type)

    override fun hashCode(): Int = type.hashCode()

    companion object {
        const val ACTION_ALLOW = "ALLOW"
        const val ACTION_DENY = "DENY"
        const val ACTION_ASK = "ASK"

        const val CREATE_TAG = "CREATE_TAG"
        const val EDIT_TAG = "EDIT_TAG"
        const val DELETE_TAG = "DELETE_TAG"

        const val CREATE_TAG_CATEGORY = "CREATE_TAG_CATEGORY"
        const val EDIT_TAG_CATEGORY = "EDIT_TAG_CATEGORY"
        const val DELETE_TAG_CATEGORY = "DELETE_TAG_CATEGORY"

        const val EDIT_MAP_NAME = "EDIT_MAP_NAME"
        const val EDIT_MAP_DESCRIPTION = "EDIT_MAP_DESCRIPTION"
        const val EDIT_STEP_LOCATION = "EDIT_STEP_LOCATION"
        const val DELETE_STEP_FROM_MAP = "DELETE_STEP_FROM_MAP"
        const val SET_STEP_THUMBNAIL = "SET_STEP_THUMBNAIL"

        const val TYPE_ADD_STEP_TO_MAP = "ADD_STEP_TO_MAP"
        const val CHANGE_STEP_PREVIEW = "CHANGE_STEP_PREVIEW"

        const val CREATE_ANNOUNCEMENT_POST = "CREATE_ANNOUNCEMENT_POST"
        const val DELETE_POST_FROM_STEP = "DELETE_POST_FROM_STEP"
        const val POST_TO_FEED = "POST_TO_FEED"
        const val PIN_POST = "PIN_POST"

        const val DELETE_PHOTO = "DELETE_PHOTO"
    }
}
/**
 * A null list, an empty list or a list with no matching gate gives false; one allowing gate is
 * enough for true.
 */
fun List<PermissionsGate>?.isAllow(permissionType: String) =
    this?.any {
        it.isAllow(permissionType)
    } ?: false

public fun List<PermissionsGate>?.isAsk(permissionType: String) =
    this?.any {
        it.isAsk(permissionType)
    } ?: false


/**
 * Passes if any single gate allows or asks for the type, even when another gate for the same type
 * denies it.
 */
fun List<PermissionsGate>?.isAllowOrAsk(permissionType: String) =
    this?.any {
        it.isAllowOrAsk(permissionType)
    } ?: false
