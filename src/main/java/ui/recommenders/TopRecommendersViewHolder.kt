/*
 * Holds a ProfileItemBinding for one recommender row.
 */
package ui.recommenders

import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerHolder
import app.binding.ProfileItemBinding

class TopRecommendersViewHolder(val binding: ProfileItemBinding) : RecyclerHolder(binding.root)
