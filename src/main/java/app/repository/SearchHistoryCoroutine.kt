/*
 * Deletes saved searches. With no query, the ids come from getLatestSearches. Otherwise they come
 * from searchById for the query. The delete call is skipped when no ids are found.
 */
package app.repository

class SearchHistoryCoroutine(private val localSource: SearchRepository, private val searchQuery:String?) {
    suspend operator fun invoke() {
        val dao = localSource.searchDao

        val idsToDelete = if (searchQuery.isNullOrEmpty()) {
            dao.getLatestSearches().map { it.searchId }
        } else {
            dao.searchById(searchQuery).map { it.searchId }
        }

        if (idsToDelete.isNotEmpty()) {
            dao.deleteSearches(idsToDelete)
        }
    }
}
