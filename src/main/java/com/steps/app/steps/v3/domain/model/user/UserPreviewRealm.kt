/*
 * Stores a user preview in Realm, keyed by user id.
 */
package com.steps.app.steps.v3.domain.model.user

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UserPreviewRealm(
    @PrimaryKey var userId: String? = null,
    var userName: String? = null,
    var userImage: String? = null
) : RealmObject() {

    /**
     * The return type is named in full because this package has another UserPreview; arguments
     * pass by position as id, name, image.
     */
    fun toUserPreview(): com.steps.app.steps.v3.domain.model.preview.UserPreview {
        return com.steps.app.steps.v3.domain.model.preview.UserPreview(userId, userName, userImage)
    }
}
