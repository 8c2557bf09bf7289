/*
 * Realm-stored creator preview. The class is open and every field has a default, as Realm
 * requires, and toModel maps it back to CreatorPreviewStep.
 */
package com.steps.app.steps.v3.domain.model.step

import io.realm.RealmObject

open class CreatorPreviewStepRealm(

    var id: String = "",
    var displayName: String? = null,
    var image: String? = null,
    var type: String = ""

) : RealmObject() {

    fun toModel(): CreatorPreviewStep {
        return CreatorPreviewStep(
            id = id,
            displayName = displayName,
            image = image ?: "",
            type = type
        )
    }
}
