package com.steps.app.steps.v3.domain.model.workerArg

/**
 * Parameters for following/unfollowing a user.
 */
data class FollowUserParams(
    val userId: String,
    val follow: Boolean,
    val phone: String? = null
)
