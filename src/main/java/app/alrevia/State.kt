package app.alrevia

/**
 * ResetStateMapper copies this with isLoading true, keeping the other fields.
 */
data class State(
    val titleRes: Int?,
    val searchQuery: String?,
    val isLoading: Boolean,
    val items: List<UserItem>,
)
