/*
 * ViewHolder that exposes the ContentVariantBinding its root view came from.
 */
package app.ui.map

import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentVariantBinding

class StepViewHolder (val binding: ContentVariantBinding): RecyclerView.ViewHolder(binding.root)
