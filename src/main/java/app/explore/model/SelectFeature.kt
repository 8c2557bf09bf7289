/*
 * Map event carrying a clickable feature to select.
 */
package app.explore.model

import app.map2.ClickableFeature

data class SelectFeature(
    val clickableFeature: ClickableFeature
) : MapEvent()
