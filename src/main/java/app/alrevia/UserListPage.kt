/*
 * One page of users, with the next cursor and the overall total.
 */
package app.alrevia

data class UserListPage(
    val items: List<UserItem>,
    val cursor: String? = null,
    val total: Int = 0
)
