/*
 * This Parcelable title text fragment can travel in a Bundle or Intent. Its toRealm and
 * TitleTextArrayRealm.toTextArray copy the same five fields in opposite directions.
 */
package com.steps.app.steps.v3.domain.model.post

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TitleTextArray(
        var text: String = "",
        var textType: String = "",
        var stepId: String = "",
        var userId: String = "",
        var postId: String = "") : Parcelable {

    /**
     * Builds a new Realm object that is not yet managed, so the caller must store it.
     */
    fun toRealm(): TitleTextArrayRealm {
        return TitleTextArrayRealm(
                text = text,
                textType = textType,
                stepId = stepId,
                userId = userId,
                postId = postId
        )
    }
}
