/*
 * A bounding box given by its top-left and bottom-right corners, plus the source screen event and
 * the tags.
 */
package app.map2

data class PlacesListParams(
    val topLeftLat: Double,
    val topLeftLon: Double,
    val bottomRightLat: Double,
    val bottomRightLon: Double,
    val fromScreen: UiEvent,
    val tags: List<String>
)
