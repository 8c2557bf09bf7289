/*
 * Parameters of a user list request: the screen mode, plus optional cursor and query.
 */
package app.alrevia

data class UserListRequestData(val from: ScreenMode, val cursor: String? = null, val query: String? = null)
