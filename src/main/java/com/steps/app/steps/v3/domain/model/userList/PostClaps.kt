/*
 * Domain model of a single clap on a post, created from a ClapsResponse.
 */
package com.steps.app.steps.v3.domain.model.userList

import com.steps.app.steps.v3.domain.model.map.ClapsResponse

data class PostClaps(
    val id: String,
    val postId: String,
    val userId: String,
    val name: String,
    val image: String,
) {
    companion object {
        /**
         * A missing name or image in the response becomes an empty string.
         */
        fun from(response: ClapsResponse) = PostClaps(
            id = response.id,
            postId = response.postId,
            userId = response.userId,
            name = response.name ?: "",
            image = response.image ?: ""
        )
    }
}
