/*
 * Realm stores this title text fragment. The class is open and every field has a default so Realm
 * can subclass it and create it without arguments.
 */
package com.steps.app.steps.v3.domain.model.post

import io.realm.RealmObject

open class TitleTextArrayRealm(
        var text: String = "",
        var textType: String = "",
        var stepId: String = "",
        var userId: String = "",
        var postId: String = ""
) : RealmObject() {


    /**
     * Copies the fields into a plain data object that is no longer tied to Realm.
     */
    fun toTextArray(): TitleTextArray {
        return TitleTextArray(
                text = text,
                textType = textType,
                stepId = stepId,
                userId = userId,
                postId = postId
        )
    }
}
