/*
 * Row holder that keeps the plan row's binding, so onBindViewHolder can reach its views.
 */
package app.paywall

import androidx.recyclerview.widget.RecyclerView
import app.binding.HeaderItemBinding

class PlanViewHolder(val binding: HeaderItemBinding) :
    RecyclerView.ViewHolder(binding.root)
