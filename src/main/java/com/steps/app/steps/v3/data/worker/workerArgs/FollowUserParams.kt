/*
 * Serializable user id and follow flag, with phone defaulting to null when omitted.
 */
package com.steps.app.steps.v3.data.worker.workerArgs

import kotlinx.serialization.Serializable

@Serializable
data class FollowUserParams(
    val userId: String,
    val follow: Boolean,
    val phone: String? = null
)
