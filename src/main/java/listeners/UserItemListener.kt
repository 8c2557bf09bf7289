package listeners

import androidx.recyclerview.widget.RecyclerView
import app.alrevia.UserItem

/** Told of a tap on a user row of UserListAdapter, and of a tap on the row's more-options icon. */
interface UserItemListener {
    fun onUserClick(item: UserItem, holder: RecyclerView.ViewHolder)

    fun onMoreOptionsClick(item: UserItem, holder: RecyclerView.ViewHolder)
}
