/*
 * Holds a ProfileItemBinding for the recommendation info row.
 */
package ui.recommenders

import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerHolder
import app.binding.ProfileItemBinding

class RecommendationInfoViewHolder(val binding: ProfileItemBinding) : RecyclerHolder(binding.root)
