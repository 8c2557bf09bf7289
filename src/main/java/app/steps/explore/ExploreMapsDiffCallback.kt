/*
 * Tells ListAdapter how ExploreMapsData rows relate across list updates. Maps match by id and
 * banners by their map's id. Any Shimmer matches any Shimmer, and likewise for Wip. Items of
 * different kinds never match.
 */
package app.steps.explore

import com.steps.app.steps.v3.domain.model.ExploreMapsData
import androidx.recyclerview.widget.DiffUtil

class ExploreMapsDiffCallback : DiffUtil.ItemCallback<ExploreMapsData>() {
    override fun areContentsTheSame(
        oldItem: ExploreMapsData,
        newItem: ExploreMapsData,
    ): Boolean {
        // Maps and banners compare with equals, so any changed field triggers a rebind. Shimmer
        // and Wip rows never rebind.
        return (oldItem is ExploreMapsData.ExploreMap && newItem is ExploreMapsData.ExploreMap && oldItem.equals(
            newItem,
        )) ||
            (oldItem is ExploreMapsData.Shimmer && newItem is ExploreMapsData.Shimmer) ||
            (oldItem is ExploreMapsData.Wip && newItem is ExploreMapsData.Wip) ||
            (oldItem is ExploreMapsData.Banner && newItem is ExploreMapsData.Banner && oldItem.equals(
                newItem,
            ))
    }

    override fun areItemsTheSame(
        oldItem: ExploreMapsData,
        newItem: ExploreMapsData,
    ): Boolean {
        // Two maps both with null id count as the same item. Example: maps with id 5 but different
        // names are the same item with changed contents.
        return (oldItem as? ExploreMapsData.ExploreMap)?.let { old ->
            (newItem as? ExploreMapsData.ExploreMap)?.let { new ->
                old.id == new.id
            }
        } ?: false || (oldItem is ExploreMapsData.Shimmer) && newItem is ExploreMapsData.Shimmer || (oldItem is ExploreMapsData.Wip && newItem is ExploreMapsData.Wip) || (oldItem as? ExploreMapsData.Banner)?.let { old ->
            (newItem as? ExploreMapsData.Banner)?.let { new ->
                old.map.id == new.map.id
            }
        } ?: false
    }
}
