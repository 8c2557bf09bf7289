package app.base

import app.binding.ProfileItemBinding
import recycler.RecyclerHolder

class UserViewHolder(
    val binding: ProfileItemBinding
) : RecyclerHolder(binding.root)
