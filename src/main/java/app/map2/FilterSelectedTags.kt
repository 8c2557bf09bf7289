package app.map2

import com.steps.app.steps.v3.ui.model.tag.TagListItem
import map.events.MapName

/**
 * A tag of the map's tag row was tapped: it joins the map's tag filter, or leaves it when it was
 * picked, and the row shows it so; a picked tag is logged with its place in the row.
 */
class FilterSelectedTags(
    private val viewModel: MapViewModel,
    private val tag: TagListItem.Tag,
) {
    suspend operator fun invoke() {
        val picked = viewModel.filterEvents.value.orEmpty()
        val tags = if (tag.isSelected) picked.filter { it.id != tag.model.id } else picked + tag.model
        viewModel.tagListLiveData.value = viewModel.tagListLiveData.value?.map { item ->
            if (item is TagListItem.Tag && item.model.id == tag.model.id) item.copy(isSelected = !tag.isSelected) else item
        }
        viewModel.applyTagFilters(tags)
        if (!tag.isSelected) {
            val map = viewModel.mapState.map
            val position = viewModel.tagListLiveData.value.orEmpty().indexOfFirst { it is TagListItem.Tag && it.model.id == tag.model.id }
            TagSelectionSaver(viewModel, MapName(map.name, map.id), tag, position).save()
        }
    }
}
