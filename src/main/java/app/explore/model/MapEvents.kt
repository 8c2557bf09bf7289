package app.explore.model

import app.address.AddressData
import app.feature.SelectedFeature
import app.recommendation.RecommendationRequiredData
import com.mapbox.geojson.Feature
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.map.StMap
import app.billing.PaidState

// The one-time events that MapViewModel sends to the home screen.

object HideKeyboard : MapEvent()

object DismissPopup : MapEvent()

object RestoreSearchResults : MapEvent()

data class OpenStepProfile(val data: RecommendationRequiredData) : MapEvent()

data class HighlightFeature(val feature: Feature?) : MapEvent()

data class OpenAddress(val address: AddressData) : MapEvent()

data class SelectMapFeature(val selected: SelectedFeature) : MapEvent()

data class MoveCameraToArea(val center: LatLng, val northEast: LatLng, val southWest: LatLng) : MapEvent()

/** A card selected on the home map, and whether the camera moves to it. */
data class FeatureSelection(val feature: Feature, val moveCamera: Boolean)

/** The list row shown when a dropped pin has no address. */
object EmptyCardItem : IndexedItem(0)

/** The selected map with its purchase state. */
data class MapWithPaymentStatus(val map: StMap, val status: PaidState)
