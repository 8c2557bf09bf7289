package app.alrevia

/** The paging data of the user list: the next page's cursor (null after the last) and the total. */
class PageInfo(var cursor: String? = null, var total: Int = 0)

/** A page request of the user list, as its scroll and search listeners name it. */
typealias UserListRequest = UserListRequestData

/** The list's load state, as the user list's listeners set it. */
typealias LoadState = app.home.LoadState
