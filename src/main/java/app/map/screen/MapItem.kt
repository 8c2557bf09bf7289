package app.map.screen

import com.steps.app.steps.v3.ui.model.map.StMap

/**
 * Inside this package, the name Map shadows kotlin.collections.Map unless that is imported
 * explicitly.
 */
data class Map(
    val data: StMap,
) : ListItem()
