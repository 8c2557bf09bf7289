/*
 * Gson model of a component as it arrives from the API, which toRealm copies into a ComponentRealm
 * for storage. Each SerializedName binds a snake_case JSON key to a property. toRealm converts
 * every nested element through its own toRealm into a fresh RealmList. ComponentRealm.toComponent
 * later turns that into the domain Component, so data flows from response to Realm to domain.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.map.PermissionGateRealm
import com.steps.app.steps.v3.domain.model.map.PermissionsGateResponse
import com.steps.app.steps.v3.domain.model.tag.STTagRealm
import com.steps.app.steps.v3.domain.model.tag.STTagResponse

import io.realm.RealmList

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor. Gson uses it, which means
 * an absent key keeps its default, for example amount 0 and required false.
 */
class ComponentResponse (
    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("required")
    @Expose
    var required: Boolean? = false,

    @SerializedName("tags")
    @Expose
    var tags: List<STTagResponse>? = null,

    @SerializedName("tags_preview")
    @Expose
    var STTagPreview: List<STTagResponse>? = null,

    @SerializedName("rating_subcomponents")
    @Expose
    val ratingSubcomponents: List<RatingSubcomponentsResponse>? = null,

    @SerializedName("rating_subcomponents_preview")
    @Expose
    val ratingSubcomponentsPreview: List<RatingSubcomponentsResponse>? = null,

    @SerializedName("permissions_gates")
    @Expose
    var permissionGate: List<PermissionsGateResponse>? = null,

    @SerializedName("amount")
    @Expose
    var amount: Int = 0
) {

    /**
     * The returned ComponentRealm is created by its constructor, so it stays unmanaged until it is
     * written into a Realm. A null source list yields an empty RealmList rather than null.
     */
    fun toRealm() : ComponentRealm {
        val _tags = RealmList<STTagRealm>()
        val _ratingTagsPreview = RealmList<STTagRealm>()
        val _ratingSubcomponents = RealmList<RatingSubcomponentsRealm>()
        val _ratingSubcomponentsPreview = RealmList<RatingSubcomponentsRealm>()
        val _permissionGate = RealmList<PermissionGateRealm>()

        tags?.forEach {
            _tags.add(it.toRealm())
        }

        ratingSubcomponents?.forEach {
            _ratingSubcomponents.add(it.toRealm())
        }

        // The tags_preview entries land in STTagPreview, which toComponent later passes on as
        // tagsPreview.
        STTagPreview?.forEach {
            _ratingTagsPreview.add(it.toRealm())
        }

        ratingSubcomponentsPreview?.forEach {
            _ratingSubcomponentsPreview.add(it.toRealm())
        }

        // permissions_gates may be missing from the JSON. The empty RealmList then satisfies
        // ComponentRealm's non-null permissionGate.
        permissionGate?.forEach {
            _permissionGate.add(it.toRealm())
        }

        return ComponentRealm(
            id = id,
            type = type,
            required = required,
            tags = _tags,
            STTagPreview = _ratingTagsPreview,
            ratingSubcomponents = _ratingSubcomponents,
            ratingSubcomponentsPreview = _ratingSubcomponentsPreview,
            permissionGate = _permissionGate,
            amount = amount
        )
    }
}
