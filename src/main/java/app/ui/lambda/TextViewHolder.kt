package app.ui.lambda

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextVariantBinding

/** MultiTypeAdapter's text row; its root is the text view. */
class TextViewHolder(val binding: TextVariantBinding) : RecyclerView.ViewHolder(binding.root)
