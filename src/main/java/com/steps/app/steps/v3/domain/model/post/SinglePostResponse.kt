/*
 * Gson model of a response with a message, a post and the comments_list field.
 */
package com.steps.app.steps.v3.domain.model.post

import com.google.gson.annotations.SerializedName

class SinglePostResponse(val message: String,
                         val post: PostResponse,
                         @SerializedName("comments_list")
                         val commentsList: CommentsList)
