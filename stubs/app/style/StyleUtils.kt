package app.style

import com.mapbox.maps.MapboxStyleManager
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.sources.addSource as addStyleSource
import com.mapbox.maps.extension.style.sources.getSource as getStyleSource

/**
 * The Mapbox SDK's style-source functions (SourceUtils) under the name the one-step map calls them
 * by: a style's source by its id, and adding a source to a style.
 */
object StyleUtils {
    fun getSource(style: MapboxStyleManager, sourceId: String): Source? = style.getStyleSource(sourceId)

    fun addSource(style: MapboxStyleManager, source: Source) = style.addStyleSource(source)
}
