package app.reorder

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.analytics2.ScopedEventTracker
import app.auth2.SafeApiCaller
import app.preferences.LoginStatePreferences
import app.repository.ApiCallRepository
import app.resources.StringResourceProvider
import app.swipe.NetworkHelper
import com.steps.app.steps.v3.data.room.AtlyDatabase
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.error.TrackingErrorImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.StepsApiServer
import stubs.api.num
import testing.signedInApi

/** J42: a manager's new order of the tag categories is saved to the map. */
@RunWith(RobolectricTestRunner::class)
class ReorderCategoriesSaverTest {
    @Test
    fun newOrderReachesTheServer() {
        val server = StepsApiServer.start()
        val userId = server.store.table("users").add("email" to "order@example.org")["_id"].toString().trim('"')
        val mapId = server.store.table("maps").add("name" to "Sweets", "creator" to userId)["_id"].toString().trim('"')
        val cakes = server.store.table("tag_categories").add("map_id" to mapId, "name" to "Cakes", "priority" to 1)["_id"].toString().trim('"')
        val bread = server.store.table("tag_categories").add("map_id" to mapId, "name" to "Bread", "priority" to 2)["_id"].toString().trim('"')
        val app: Application = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("order", Context.MODE_PRIVATE)
        prefs.edit().putString("KEY_ACCESS_TOKEN", server.store.issueTokens(userId).first).commit()
        val json = Json { ignoreUnknownKeys = true }
        val api = signedInApi(server, app, prefs, json)
        val errorManager = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(app), StringResourceProvider(app))
        val db = Room.inMemoryDatabaseBuilder(app, AtlyDatabase::class.java).allowMainThreadQueries().build()
        val categories = arrayListOf(ReorderCategoryModel(1, cakes, "Cakes"), ReorderCategoryModel(2, bread, "Bread"))
        val viewModel = TagViewModel(
            SavedStateHandle(mapOf("MAP_ID" to mapId, "CATEGORIES" to categories)),
            ApiCallRepository(api, SafeApiCaller(errorManager), db.getMapDao(), Dispatchers.IO, errorManager),
            ScopedEventTracker(app, Dispatchers.Default),
        )

        runBlocking { saveOrder(viewModel, listOf(ReorderCategoryModel(2, bread, "Bread"), ReorderCategoryModel(1, cakes, "Cakes"))) }

        assertEquals(TagViewModel.DoneState.FINISHED_SUCCESS, viewModel.loadState.value)
        assertEquals(1.0, server.store.table("tag_categories")[bread].num("priority"))
        assertEquals(2.0, server.store.table("tag_categories")[cakes].num("priority"))
    }
}
