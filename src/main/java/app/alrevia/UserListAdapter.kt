/*
 * Binds UserItem rows into a RecyclerView, each showing an image, a formatted name, a role label
 * and an optional more-options button. Row taps go to the strong listener, which gets the item
 * looked up by position at click time. More-options taps go through the holder's weak reference,
 * so they stop once that listener is collected. ItemDiffCallback is the diff callback ListAdapter
 * uses when the list changes.
 */
package app.alrevia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.diff.ItemDiffCallback
import app.binding.PinCardObserveContinuation
import app.image.loadImage as showImageOrLoader
import app.ui.anim.GlideResourceImage
import app.ui.util.setOnDebouncedClickListener
import listeners.UserItemListener
import java.lang.ref.WeakReference
import models.FollowerInfo
import style.StyleUtils
import views.bindText

class UserListAdapter(
    val listener: UserItemListener,
    val onMoreOptionsClicked: WeakReference<UserItemListener?>,
) : ListAdapter<UserItem, RecyclerView.ViewHolder>(ItemDiffCallback<UserItem>(11)) {

    /** One listener for both the row's tap and its more-options tap, held weakly for the latter. */
    constructor(listener: UserItemListener) : this(listener, WeakReference(listener))
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as UserViewHolder
        val item = getItem(position)
        viewHolder.binding.apply {

            icon.showImageOrLoader(
                GlideResourceImage(
                    item.image.orEmpty(),
                    item.imageUri,
                )
            )
            tvUserName.bindText(
                StyleUtils.formatName(item.name),
            )

            // Admin is tested first, by identity, so an admin row gets the admin text; rows that
            // are neither admin nor member hide the label.
            val isAdmin = item.role === FollowerInfo.ADMIN
            tvStatus.apply {
                if (isAdmin) {
                    setText(2131886314)
                } else if (item.role.isMember()) {
                    setText(2131886132)
                }
                visibility = if (isAdmin || item.role.isMember()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            ivMoreOptions.apply {
                visibility =
                    if (item.isMoreOptionsVisible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // The listener is set again on every bind so that it captures this bind's item; a
                // cleared weak reference makes the tap do nothing.
                setOnDebouncedClickListener {
                    viewHolder.onMoreOptionsClicked.get()?.onMoreOptionsClick(item, viewHolder)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = PinCardObserveContinuation.inflate(
            LayoutInflater.from(
                parent.context,
            ),
            parent,
            false,
        )
        val viewHolder = UserViewHolder(
            binding,
            onMoreOptionsClicked,
        )
        // Set once per holder; the position is read when the row is tapped, so a recycled row
        // reports its current item.
        viewHolder.itemView.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            // NO_POSITION means the holder is no longer bound to an item, as during removal, so
            // the tap is ignored.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            listener.onUserClick(
                getItem(position),
                viewHolder,
            )
        }
        return viewHolder
    }
}
