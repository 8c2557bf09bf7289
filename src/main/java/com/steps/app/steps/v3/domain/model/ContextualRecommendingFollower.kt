/*
 * Holds one follower's id, image URL and names, all defaulting to empty.
 */
package com.steps.app.steps.v3.domain.model

data class ContextualRecommendingFollower(
    val userId: String = "",
    val userImageUrl :String = "",
    val userName :String = "",
    val userFirstName :String = ""
)
