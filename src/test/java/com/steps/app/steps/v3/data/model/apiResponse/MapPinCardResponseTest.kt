package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A pin card from the server is stored and read back through its Room form; the place screens
 * find a card's location by locationId(), which only a LOCATION card answers with its own id.
 */
class MapPinCardResponseTest {
    private val json = Json { ignoreUnknownKeys = true }

    private fun card(type: String) = json.decodeFromString(
        MapPinCardResponse.serializer(),
        """{"card_type":"$type","card_data":{"id":"loc-1","lat":32.1,"lng":34.8,"title":"Cafe","map_id":"m-9"},
           "image":{"image_url":"img-1","blurhash":"LKO2"},"recommendation_state":{"recommendation_count":3,"blurb":"Loved"},
           "saving_state":{"is_saved":true}}"""
    ).toRoom().toModel()

    @Test
    fun locationCardKeepsItsIdAsLocationAndItsState() {
        val location = card("LOCATION")
        assertEquals("loc-1", location.locationId())
        assertEquals(listOf("img-1", "LKO2", "m-9"), listOf(location.image, location.blurhash, location.cardData.targetMapId))
        assertTrue(location.isSaved)
        assertEquals(3, location.recommendationState?.recommendationsCount)

        val place = card("PLACE")
        assertEquals(null, place.locationId())
    }
}
