package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleLayoutBinding

/** A row that shows its layout as inflated and binds no data (the gallery folder list's divider). */
class SingleLayoutViewHolder(val binding: SingleLayoutBinding) : RecyclerView.ViewHolder(binding.root)
