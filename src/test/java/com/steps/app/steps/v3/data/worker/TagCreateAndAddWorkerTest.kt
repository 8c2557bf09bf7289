/*
 * Seeds maps, steps and tags in the stub server, then runs the tag workers. TagCreateAndAddWorker
 * takes plain string keys: step_id, map_id and tag. EditPlaceTagsWorker takes a serialized
 * EditPlaceTagsWorkerModel under "journey". The checks read the step's selected_tags array of tag
 * ids. In the refused case they check that this array was never written.
 */
package com.steps.app.steps.v3.data.worker

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.steps.app.steps.v3.data.worker.workerArgs.EditPlaceTagsWorkerModel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart

/**
 * J49: a tag created on the tags screen is made on the map and put on the place (TagCreateAndAddWorker);
 * the tags picked for the place are saved on it (EditPlaceTagsWorker). A tag the map already has is refused:
 * the work fails with the server's message and the place keeps its tags.
 */
@RunWith(RobolectricTestRunner::class)
class TagCreateAndAddWorkerTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun newTagIsPutOnThePlace() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)
        val mapId = server.store.table("maps").add("name" to "Gluten free", "creator" to userId)["_id"].toString().trim('"')
        // The step is created in the seeded map, since the new tag is made on the map and then put
        // on this step.
        val stepId = server.store.table("steps").add("map_id" to mapId, "creator_id" to userId)["_id"].toString().trim('"')
        val input = Data.Builder().putString("step_id", stepId).putString("map_id", mapId).putString("tag", "Dedicated fryer").build()

        assertTrue(AppStart.runWorker(TagCreateAndAddWorker::class.java, input) is ListenableWorker.Result.Success)
        val tagId = server.store.table("tags").where("map_id", mapId).single()["_id"].toString().trim('"')
        // selected_tags must hold exactly the id of the single tag now on the map.
        assertEquals(listOf(tagId), server.store.table("steps")[stepId]["selected_tags"]?.jsonArray?.map { it.jsonPrimitive.content })
    }

    @Test
    fun pickedTagsAreSavedOnThePlace() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)
        val stepId = server.store.table("steps").add("creator_id" to userId)["_id"].toString().trim('"')
        // tag-1 appears twice in the input.
        val journey = Json.encodeToString(EditPlaceTagsWorkerModel.serializer(), EditPlaceTagsWorkerModel(stepId, listOf("tag-1", "tag-2", "tag-1"), "place"))

        assertTrue(AppStart.runWorker(EditPlaceTagsWorker::class.java, workDataOf("journey" to journey)) is ListenableWorker.Result.Success)
        // The result is compared as a set, so the test passes whether or not duplicate ids are
        // collapsed.
        assertEquals(setOf("tag-1", "tag-2"), server.store.table("steps")[stepId]["selected_tags"]?.jsonArray?.map { it.jsonPrimitive.content }?.toSet())
    }

    @Test
    fun existingTagFailsWithTheServerMessage() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)
        val mapId = server.store.table("maps").add("name" to "Gluten free", "creator" to userId)["_id"].toString().trim('"')
        server.store.table("tags").add("map_id" to mapId, "name" to "Dedicated fryer")
        val stepId = server.store.table("steps").add("map_id" to mapId, "creator_id" to userId)["_id"].toString().trim('"')
        // The tag is sent in lower case while the stored one is capitalised. The refusal therefore
        // shows the server's duplicate check ignores case.
        val input = Data.Builder().putString("step_id", stepId).putString("map_id", mapId).putString("tag", "dedicated fryer").build()

        val result = AppStart.runWorker(TagCreateAndAddWorker::class.java, input)
        assertTrue(result is ListenableWorker.Result.Failure)
        // The message echoes the name as submitted, not as stored.
        assertEquals("Tag dedicated fryer already exists", result.outputData.getString("ERROR_MESSAGE"))
        // The step was created without selected_tags, and the field stays absent, so nothing was
        // added before the refusal.
        assertNull(server.store.table("steps")[stepId]["selected_tags"])
    }
}
