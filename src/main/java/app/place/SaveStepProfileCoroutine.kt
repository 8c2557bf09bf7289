/*
 * Reports a highlight change through tileEvents under the fixed screen name step_profile. The
 * place's map name and ID go into a MapName, and its title, ID and coordinates go into a
 * ProductBuilder.
 */
package app.place

import com.steps.app.steps.v3.ui.model.step.Place
import map.events.MapName
import map.events.ProductBuilder

internal suspend fun saveStepProfile(viewModel: PlaceProfileViewModel, place: Place, isHighlighted: Boolean) {
    viewModel.tileEvents.stepHighlighted(
        mapName = map.events.MapName(
            mapName = place.mapName,
            mapId = place.mapId
        ),
        productBuilder = ProductBuilder(
            productName = place.title,
            productId = place.id,
            latitude = place.lat,
            longitude = place.lon
        ),
        screenName = "step_profile",
        isHighlighted = isHighlighted
    )
}
