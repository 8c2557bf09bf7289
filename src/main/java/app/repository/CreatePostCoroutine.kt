/*
 * Sends a post body to the api and returns its raw, untyped reply.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.CreatePostBody

suspend fun ApiPostRepository.createPostCoroutine(
    createPostBody: CreatePostBody
): Any? {
    return api.createPost(createPostBody)
}
