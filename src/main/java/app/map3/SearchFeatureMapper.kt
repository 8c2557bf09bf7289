/*
 * Maps search results to map features and holds the current feature collection and pin card as
 * LiveData for observers. findFeatureById looks a feature up by its id property in whatever
 * collection featureLiveData currently holds. buildSearchFeature turns one Search, with either a
 * MapPinCard or coordinates, into a Feature carrying icon, id, type and title properties.
 */
package app.map3

import androidx.lifecycle.MutableLiveData
import app.sheet2.BaseViewModel
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.search.Search
import featureutils.idProperty
import featureutils.setIcon
import featureutils.setSelectedIcon
import text.truncate

open class SearchFeatureMapper : BaseViewModel() {

    val featureLiveData = MutableLiveData<FeatureCollection?>()
    val cardLiveData = MutableLiveData<MapPinCard?>()

    /**
     * Returns null when no collection is set or none of its features has a matching idProperty,
     * and the first match wins.
     */
    fun findFeatureById(id: String): Feature? {
        val collection: FeatureCollection = featureLiveData.value ?: return null
        return collection.features()?.find { it.idProperty() == id }
    }

    companion object {
        fun buildSearchFeature(
            search: Search,
            lat: Double?,
            lng: Double?,
            card: MapPinCard?
        ): Feature {
            // Saved outranks recommended, which outranks the type checks, and an address gets
            // "icon_regular" but no selected icon because the second when leaves isAddress out.
            val iconNormal: String? = when {
                search.isSaved -> "icon_home_saved"
                search.isRecommended -> "icon_home_recommended"
                search.isAddress() || search.isStep() || search.isPlace() || search.isLocation() -> "icon_regular"
                else -> null
            }

            val iconSelected: String? = when {
                search.isSaved -> "icon_home_saved_selected"
                search.isRecommended -> "icon_home_recommended_selected"
                search.isPlace() || search.isStep() || search.isLocation() -> "icon_regular_selected"
                else -> null
            }

            // Determine ID: use MapPinCard's ID if available, otherwise use Search's ID
            val featureId =
                card?.id ?: search.id.takeIf { it.isNotEmpty() } ?: search.placeId

            // If a MapPinCard is provided, use its feature structure
            val feature = if (card != null) {
                // With a card, its own feature is reused and only the search type and icons are
                // added, so featureId is not written in this branch.
                card.toFeature().apply {
                    addStringProperty("SEARCH_TYPE", search.resultType)
                    if (iconSelected != null) setSelectedIcon(iconSelected)
                    if (iconNormal != null) setIcon(iconNormal)
                }
            } else {
                // Otherwise, build a new feature from the coordinates
                Feature.fromGeometry(Point.fromLngLat(lng!!, lat!!)).apply {
                    // Here lat and lng must both be non-null, or the !! above throws. With no
                    // card, featureId is a non-empty search.id, else placeId, so id "" with
                    // placeId "p1" gives "p1".
                    addStringProperty("ID_PROPERTY", featureId)

                    if (iconNormal != null) addStringProperty("ICON_PROPERTY", iconNormal)
                    if (iconNormal != null) setIcon(iconNormal)

                    if (iconSelected != null) addStringProperty(
                        "ICON_PROPERTY_SELECTED", iconSelected
                    )
                    if (iconSelected != null) setSelectedIcon(iconSelected)

                    val resultType = search.resultType
                    if (resultType != null) addStringProperty("SEARCH_TYPE", resultType)

                    val title = search.title
                    // TITLE goes through truncate with 21, while TITLE_FULL keeps the untouched
                    // title.
                    addStringProperty("TITLE", title?.let { truncate(21, it) })
                    addStringProperty("TITLE_FULL", search.title)
                }
            }
            return feature
        }
    }
}
