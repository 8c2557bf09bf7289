/*
 * Realm-stored copy of a creator preview with mutable, defaulted fields. toCreatorPreview copies
 * each field back into the Parcelable model unchanged.
 */
package com.steps.app.steps.v3.domain.model.post

import io.realm.RealmObject

public open class CreatorPreviewRealm(
    public var id: String = "",
    public var displayName: String = "",
    public var image: String = "",
    public var botSource: String = "",
    public var indicator: String = "",
) : RealmObject() {

    public fun toCreatorPreview(): CreatorPreview = CreatorPreview(
        id = id,
        displayName = displayName,
        image = image,
        botSource = botSource,
        indicator = indicator
    )
}
