/*
 * Passes the key as the id to the post API's deletePost call and returns its result.
 */
package app.repository

class GetByKeyAction(private val repository: ApiPostRepository, private val key: String) {
    suspend operator fun invoke() = repository.api.deletePost(id = key)
}
