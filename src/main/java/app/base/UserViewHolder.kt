/*
 * RecyclerView holder that keeps a profile item's binding, rooted at its view.
 */
package app.base

import app.binding.ProfileItemBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerHolder

class UserViewHolder(
    val binding: ProfileItemBinding
) : RecyclerHolder(binding.root)
