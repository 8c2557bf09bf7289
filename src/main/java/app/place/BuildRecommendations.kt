/*
 * Builds the place profile header item from a Place and stores it in the view model's shared item
 * list, then publishes that list. It reads two values from the settings data store and loads the
 * user from the database, then assembles the recommendation sliders and tags.
 */
package app.place

import app.adapter.diff.AddTagItem
import app.adapter.diff.PlaceTag
import app.adapter.diff.TagPlaceholder
import app.feed.LoadingMap
import app.feed.MoreMaps
import app.feed.PlaceCategory
import app.feed.PlaceProfileInfo
import app.preferences.DataMapper
import app.preferences.SettingsRepository
import app.repository.IndexedFlow
import com.steps.app.steps.v3.ui.model.step.Place
import kotlinx.coroutines.flow.first

suspend fun PlaceProfileViewModel.buildRecommendations(place: Place, isEditable: Boolean?) {
    errorLiveData.k(place)
    // The data store is read only when the place has a GFE identifier; otherwise the flag is
    // false.
    val hasSubmittedGFE: Boolean = if (place.placeProfileGfIdentify != null) {
        DataMapper((preferencesHelper as SettingsRepository).dataStore.data, 1).first()
    } else {
        false
    }
    val user = userRepository.loadUserFromDb()
    // Is -1 when no header exists yet, which makes the code below insert the item instead of
    // replacing one.
    val index = items.indexOfFirst { it is PlaceProfileInfo }
    val recommendations = arrayListOf<MapItem>().apply {
        val maps = place.recommendationSliderData?.maps?.items
        // Each slider map becomes a category followed by one MoreMaps entry, so 3 maps give 4
        // items; with no map data, five LoadingMap entries fill the slider.
        if (maps != null) {
            maps.forEach {
                add(PlaceCategory(id = it.id, name = it.name))
            }
            add(MoreMaps)
        } else {
            add(LoadingMap)
            add(LoadingMap)
            add(LoadingMap)
            add(LoadingMap)
            add(LoadingMap)
        }
    }
    val tags = buildList {
        // Only true counts as editable, since null falls through to the real tags; editable mode
        // shows five placeholders.
        if (isEditable == true) {
            for (tag in 1..5) {
                add(TagPlaceholder)
            }
        } else {
            addAll(place.previewTags.map { PlaceTag(id = it.id, name = it.name ?: "") })
            // The add-tag entry appears only when the place has tags and allows editing or
            // suggesting them.
            if (!place.tags.isNullOrEmpty() && place.canEditOrSuggestTags()) {
                add(AddTagItem)
            }
        }
    }


    val mappedItem = PlaceProfileInfo(
        place,
        guides = null,
        recommendations = null,
        user = user,
        recommendationSliders = recommendations,
        tags = tags,
        isGroupMap = arguments?.placeProfileInstance == LogGroup.GROUP_MAP,
        isHome = arguments?.placeProfileInstance == LogGroup.HOME,
        accessibility = IndexedFlow((preferencesHelper as SettingsRepository).dataStore.data, 10).first(),
        hasSubmittedGFE = hasSubmittedGFE,
    )
    // Replacing keeps the header at its current position.
    if (index > -1 && items.isNotEmpty()) {
        items[index] = mappedItem
    } else {
        items.add(0, mappedItem)
    }
    publishItems()
}
