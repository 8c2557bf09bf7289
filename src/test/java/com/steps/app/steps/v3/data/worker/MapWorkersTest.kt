/*
 * Drives each map worker through AppStart.runWorker against the stub server. The fixture fields
 * sign in and create a map owned by that user, so every test starts with a map it may edit.
 * Successful runs go through the run helper, which asserts Success. Failure cases call runWorker
 * directly so they can read ERROR_MESSAGE and OBJECT_ID from the output data. One test also loads
 * the map into the Room cache first, to check the cached row after a refused change.
 */
package com.steps.app.steps.v3.data.worker

import android.graphics.Bitmap
import android.net.Uri
import androidx.work.Data
import androidx.work.ListenableWorker
import app.repository.MapRepositoryImpl
import app.steps.parcelable.EditMapPrivacyModel
import app.steps.parcelable.EditMapSettingsModel
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import stubs.api.str
import testing.AppStart

/**
 * A map's workers as the app's own worker factory builds them: J32 joining, J33 leaving, J35 the
 * name, description and cover, J36 privacy; a join or an edit the server refuses fails with the server's message.
 */
@RunWith(RobolectricTestRunner::class)
class MapWorkersTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    /**
     * Field initializers run once per test instance, so every test gets its own sign-in and map.
     * They must stay in this order, since mapId needs userId.
     */
    private val server = StepsApiServer.start()
    private val userId = AppStart.signIn(server, "maps@example.org")
    /**
     * add returns the stored row. Its "_id" is a JSON string, whose quotes trim removes.
     */
    private val mapId = server.store.table("maps").add("name" to "Celiac Rome", "creator" to userId)["_id"].toString().trim('"')

    /**
     * Puts every pair into Data as a string and asserts the worker returned Success.
     */
    private fun run(worker: Class<out ListenableWorker>, vararg input: Pair<String, String>) =
        assertTrue(AppStart.runWorker(worker, Data.Builder().apply { input.forEach { putString(it.first, it.second) } }.build()) is ListenableWorker.Result.Success)

    @Test
    fun joiningAndLeavingFollowTheMap() {
        run(JoinMapWorker::class.java, "OBJECT_ID" to mapId)
        assertTrue(server.store.linked("follow_map", userId, mapId))
        run(LeaveMapWorker::class.java, "OBJECT_ID" to mapId)
        assertFalse(server.store.linked("follow_map", userId, mapId))
    }

    @Test
    fun joiningAMapThatIsGoneFailsForThatMap() {
        val result = AppStart.runWorker(JoinMapWorker::class.java, Data.Builder().putString("OBJECT_ID", "gone").build())

        assertTrue(result is ListenableWorker.Result.Failure)
        // The failure output carries the server's message and echoes the map id, so an observer
        // can tell which map the refusal is for.
        assertEquals("No such map: gone" to "gone", result.outputData.getString("ERROR_MESSAGE") to result.outputData.getString("OBJECT_ID"))
    }

    @Test
    fun settingsReachTheMap() {
        // The settings and privacy models travel JSON-encoded under the "data" key.
        run(EditMapSettingsWorker::class.java, "data" to Json.encodeToString(EditMapSettingsModel.serializer(), EditMapSettingsModel(mapId, "Celiac Roma", "Safe places")))
        run(EditMapPrivacyWorker::class.java, "data" to Json.encodeToString(EditMapPrivacyModel.serializer(), EditMapPrivacyModel(mapId, isPrivate = true)))

        val map = server.store.table("maps")[mapId]
        assertEquals("Celiac Roma" to "Safe places", map.str("name") to map.str("description"))
        // The privacy model's isPrivate = true is expected to appear as is_secret. It is read as
        // the JSON primitive's content, "true".
        assertEquals("true", map["is_secret"]?.jsonPrimitive?.content)
    }

    @Test
    fun editOfAnotherManagersMapFailsWithTheServersMessage() {
        // The map's creator is not the signed-in user, which is what the server refuses.
        val theirs = server.store.table("maps").add("name" to "Celiac Paris", "creator" to "someone")["_id"].toString().trim('"')
        val result = AppStart.runWorker(EditMapSettingsWorker::class.java, Data.Builder()
            .putString("data", Json.encodeToString(EditMapSettingsModel.serializer(), EditMapSettingsModel(theirs, "Mine now", null))).build())

        assertTrue(result is ListenableWorker.Result.Failure)
        assertEquals("Only the map's manager may change it", result.outputData.getString("ERROR_MESSAGE"))
        // The name is unchanged, so the refused edit wrote nothing to the server's row.
        assertEquals("Celiac Paris", server.store.table("maps")[theirs].str("name"))
    }

    /** J36: a privacy change that the server refuses leaves the stored map's privacy as it was. */
    @Test
    fun refusedPrivacyChangeLeavesTheStoredMapAsItWas() {
        val theirs = server.store.table("maps").add("name" to "Celiac Paris", "creator" to "someone", "is_secret" to false)["_id"].toString().trim('"')
        val maps = AppStart.component.mapRepositoryProvider.get() as MapRepositoryImpl
        // Loading the map first puts a row in the Room cache. Without it, loadMapById returns null
        // and the check below fails on null rather than on privacy.
        runBlocking { maps.loadStMap(theirs) }
        val result = AppStart.runWorker(EditMapPrivacyWorker::class.java, Data.Builder()
            .putString("data", Json.encodeToString(EditMapPrivacyModel.serializer(), EditMapPrivacyModel(theirs, isPrivate = true))).build())

        assertTrue(result is ListenableWorker.Result.Failure)
        // The cached isSecret stays false after the refusal, so the worker did not apply the
        // requested value locally.
        assertEquals(false, runBlocking { maps.mapDao.loadMapById(theirs)?.isSecret })
    }

    @Test
    fun coverIsUploadedToTheMap() {
        val file = File(AppStart.app.cacheDir, "cover.png")
        // Writes a real 8 by 8 PNG to the cache directory, so the upload has non-empty content.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val cover = AttachmentObject(localId = "cover", fileUri = Uri.fromFile(file))
        // The input keys are the worker's own constants. The attachment is JSON-encoded with its
        // serializer.
        run(EditMapImageWorker::class.java, EditMapImageWorker.MAP_ID to mapId, EditMapImageWorker.ATTACHMENT to Json.encodeToString(AttachmentObject.serializer(), cover))

        val imageId = server.store.table("maps")[mapId].str("image")
        // The map's image field holds a file id. getValue throws if the stub stored no file under
        // it, and the content must be non-empty.
        assertTrue(imageId != null && server.store.files.getValue(imageId).isNotEmpty())
    }
}
