/*
 * Fetches the tag for a place type through the wrapped API call.
 */
package app.repository

suspend fun StoreHolder.loadTag(placeType: String) =
    safeApiCall.safeCall({ api.getTag(placeType) })
