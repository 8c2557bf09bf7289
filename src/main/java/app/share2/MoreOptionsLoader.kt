/*
 * Reports a share click on the "more_options" channel through the view model's tile events. A null
 * country or language becomes an empty string, while the source app, campaign, origin and image
 * URL are passed on as they are, even when null.
 */
package app.share2

import app.analytics2.sendShareClickedEvent
import map.events.MapName

suspend fun moreOptionsLoader(
    viewModel: ShareViewModel,
    shareUrl: String,
    mapName: MapName,
    description: String,
    country: String?,
    language: String?,
    imageUrl: String?,
    sourceApp: String?,
    capmaign: String?,
    from: String?,
){


    viewModel.tileEvents.sendShareClickedEvent(
        mapName,
        description,
        country.orEmpty(),
        language.orEmpty(),
        "more_options",
        shareUrl,
        sourceApp,
        capmaign,
        from,
        imageUrl,
    )

}
