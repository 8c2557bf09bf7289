package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The place screens cache what StepsApi returns as a PlaceRoom: a place profile is keyed by its
 * step when it has one, and a step is read whether the server names its id "_id" or "id".
 */
class PlaceProfileResponseTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun placeProfileIsStoredUnderItsStepWithItsTagsAsOneComponent() {
        val room = json.decodeFromString(
            PlaceProfileRootResponse.serializer(),
            """{"place_profile":{"location_id":"loc-1","step_id":"st-2","lon":34.8,"lat":32.1,"is_saved":true,
               "is_recommended":false,"tags":{"tags":[]},"attachments_list":{"total_results":40}}}"""
        ).place.toRoom()
        assertEquals(listOf("st-2", "loc-1"), listOf(room.id, room.locationId))
        assertEquals(listOf("selected_tags"), room.components.map { it.id })
        assertEquals(listOf(40, 0), listOf(room.postAttachmentCount, room.postCount))
        assertEquals(true, room.isSaved)
    }

    @Test
    fun stepIsReadFromEitherIdName() {
        for (name in listOf("_id", "id")) {
            val root = json.decodeFromString(
                StepRootResponse.serializer(),
                """{"has_found_step":true,"step":{"$name":"s-1","lon":1.0,"lat":2.0}}"""
            )
            assertEquals("s-1", root.step?.toRoom()?.id)
        }
    }
}
