package app.address

import androidx.recyclerview.widget.RecyclerView.ViewHolder as q0_2
import app.binding.ImageTextBinding

/**
 * binding.root goes to q0_2, and the binding stays available for later access.
 */
class AddressViewHolder(val binding: ImageTextBinding) : q0_2(binding.root)
