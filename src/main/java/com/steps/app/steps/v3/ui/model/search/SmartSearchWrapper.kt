/*
 * Holds one search's context and its pin cards, and derives lists of card ids and names in
 * matching order.
 */
package com.steps.app.steps.v3.ui.model.search

import com.steps.app.steps.v3.ui.model.categories.Categories
import com.steps.app.steps.v3.ui.model.map.TagObject
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

data class SmartSearchWrapper(
    val search: Search?,
    val category: Categories?,
    val isNearby: Boolean?,
    val pinCards: List<MapPinCard>,
    val tag: TagObject?,
    val error: String? = null
) {

    /**
     * Empty string when no category is set.
     */
    fun categoryName(): String = category?.name ?: ""

    fun listOfIds(): List<String> {
        return pinCards.map {
            it.id
        }
    }

    fun listOfNames(): List<String> {
        return pinCards.map {
            // A card with no title is named by its id instead.
            it.cardData.title ?: it.id
        }
    }

}
