/*
 * Row holder keeping the inflated binding, whose root is the row view, and the weak more-options
 * listener.
 */
package app.alrevia

import androidx.recyclerview.widget.RecyclerView
import app.binding.PinCardObserveContinuation
import listeners.UserItemListener
import java.lang.ref.WeakReference

class UserViewHolder(
    val binding: PinCardObserveContinuation,
    val onMoreOptionsClicked: WeakReference<UserItemListener?>,
) : RecyclerView.ViewHolder(binding.root)
