/*
 * Realm-stored form of a text piece. toTextArray restores the TextArray model, and toObject builds
 * a TextArrayRequest. For example, a step_tag with id s1 gives stepId s1 and null userId and
 * placeId, while plain text sends no id at all.
 */
package com.steps.app.steps.v3.domain.model.post

import com.steps.app.steps.v3.domain.model.postCreation.TextArrayRequest

import io.realm.RealmObject

open class TextArrayRealm(
    var text: String = "",
    var textType: String? = null,
    var id: String? = null
) : RealmObject() {

    fun toTextArray() = TextArray(
        text = text,
        textType = textType,
        id = id
    )

    // The id is passed only in the field matching the tag type.
    fun toObject() = TextArrayRequest(
        text = text,
        textType = textType,
        userId = if (textType == TextArray.TEXT_TYPE_USER) id else null,
        stepId = if (textType == TextArray.TEXT_TYPE_STEP) id else null,
        placeId = if (textType == TextArray.TEXT_TYPE_PLACE) id else null
    )
}
