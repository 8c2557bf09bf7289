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

/** The user list screen's state, as its view model and observer name it. */
typealias ListState = State
