/*
 * Reports a search-cleared event; user status and id are null without a current user.
 */
package app.search

internal suspend fun SearchViewModel.loadUserStatus(query: String) {
    searchEvents.trackSearchCleared(
        userStatus = currentUser?.userGeneralStatus,
        userId = currentUser?.id,
        query = query
    )
}
