package com.steps.app.steps.v3.domain.model.workerArg

/**
 * Parameters for creating or updating a post.
 */
data class CreatePostParam(
    val localPostId: String,
    val mapId: String = "",
    val lat: Double = -1000.0,
    val lon: Double = -1000.0,
    val canCreate: Boolean = true,
    val updatePostId: String? = null
) {
    /**
     * Returns true if this is an update post operation (updatePostId is neither null nor empty)
     */
    val isUpdate: Boolean
        get() = !updatePostId.isNullOrEmpty()
}
