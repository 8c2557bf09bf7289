package app.address

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding

/**
 * binding.root goes to RecyclerView.ViewHolder, and the binding stays available for later access.
 */
class AddressViewHolder(val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root)
