/*
 * Keeps a map card's binding together with the listener that onBindViewHolder calls when a FOR_YOU
 * follow panel is tapped.
 */
package app.steps.explore

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GalleryItemBinding
import app.steps.explore.ExploreMapsListener as MixedTaskAdapter
import androidx.recyclerview.widget.RecyclerView

class ExploreMapViewHolder(val binding: GalleryItemBinding,val listener: MixedTaskAdapter) :
RecyclerView.ViewHolder(binding.root as ConstraintLayout)
