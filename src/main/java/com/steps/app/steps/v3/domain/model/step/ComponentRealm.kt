/*
 * Stores a component in Realm and turns it back into a domain Component. toComponent walks each
 * nested Realm list, converts every element with that element's own mapper, and passes the new
 * lists with the scalar fields to the Component constructor. A null list becomes an empty list in
 * the result. This is the second step after ComponentResponse.toRealm.
 */
package com.steps.app.steps.v3.domain.model.step

import com.steps.app.steps.v3.domain.model.map.PermissionGateRealm
import com.steps.app.steps.v3.domain.model.map.PermissionsGate
import com.steps.app.steps.v3.domain.model.tag.STTagRealm
import com.steps.app.steps.v3.domain.model.tag.StTag

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm needs an open class and a no-arg constructor. Because every parameter has a default,
 * Kotlin generates that constructor.
 */
open class ComponentRealm(
    var id: String? = null,

    var type: String? = null,
    var required: Boolean? = false,
    var tags: RealmList<STTagRealm>? = null,
    var STTagPreview: RealmList<STTagRealm>? = null,
    var ratingSubcomponents: RealmList<RatingSubcomponentsRealm>? = null,
    var ratingSubcomponentsPreview: RealmList<RatingSubcomponentsRealm>? = null,
    var permissionGate: RealmList<PermissionGateRealm> = RealmList(),
    var amount: Int = 0
) : RealmObject() {
    fun toComponent(): Component {
        val _tags = arrayListOf<StTag>()
        val _ratingTagsPreview = mutableListOf<StTag>()
        val _ratingSubcomponents = arrayListOf<RatingSubcomponents>()
        val _ratingSubcomponentsPreview = mutableListOf<RatingSubcomponents>()
        val _permissionGate = arrayListOf<PermissionsGate>()

        tags?.forEach {
            _tags.add(it.toTags())
        }

        ratingSubcomponents?.forEach {
            _ratingSubcomponents.add(it.toRatingSubcomponent())
        }

        // The stored STTagPreview list becomes the Component's tagsPreview argument.
        STTagPreview?.forEach {
            _ratingTagsPreview.add(it.toTags())
        }

        ratingSubcomponentsPreview?.forEach {
            _ratingSubcomponentsPreview.add(it.toRatingSubcomponent())
        }

        // permissionGate is non-nullable and defaults to an empty RealmList, so it needs no null
        // check, unlike the lists above.
        permissionGate.forEach{
            _permissionGate.add(it.toPermissionGate())
        }

        return Component(
            id = id,
            type = type,
            required = required,
            tags = _tags,
            tagsPreview = _ratingTagsPreview,
            ratingSubcomponents = _ratingSubcomponents,
            ratingSubcomponentsPreview = _ratingSubcomponentsPreview,
            permissionGate = _permissionGate,
            amount = amount
        )
    }
}
