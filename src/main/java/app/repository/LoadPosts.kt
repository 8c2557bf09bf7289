/*
 * Fetches posts matching the given filter map through the wrapped API call.
 */
package app.repository

suspend fun StoreHolder.loadPosts(
    filterOptions: HashMap<String, Any>,
) = safeApiCall.safeCall({
    api.getPosts(filterOptions)
})
