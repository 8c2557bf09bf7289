/*
 * Bundles the ids, coordinates, map and flags passed through post creation as a single parcelable
 * value.
 */
package com.steps.app.steps.v3.domain.model.postCreation

import android.os.Parcelable
import com.steps.app.steps.v3.domain.model.map.StMap
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewPostData(
    val localPostId: String? = null,
    val localUpdatePostId: String? = null,
    // -1000.0 marks a coordinate that was not set
    val lat: Double = -1000.0,
    val lon: Double = -1000.0,
    val map: StMap? = null,
    val updatePostId: String? = null,
    val newPostId: String? = null,
    val isSuggest: Boolean = false,
    val stepId: String? = null,
) : Parcelable {
    /**
     * Both update ids must be non-null. For example, updatePostId set with localUpdatePostId null
     * gives false, so a half-filled pair never counts as an update.
     */
    val isUpdatePost: Boolean
        get() = localUpdatePostId != null && updatePostId != null
}
