package app.repository

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import app.auth2.SafeApiCaller
import app.location.LocationManager
import app.preferences.LoginStatePreferences
import app.preferences.SettingsRepository
import app.resources.StringResourceProvider
import app.storage2.LocationPreferences
import app.swipe.NetworkHelper
import com.steps.app.steps.v3.data.room.AtlyDatabase
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.error.TrackingErrorImpl
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.search.GeneralSearchWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.StepsApiServer
import java.io.File
import testing.signedInApi

/** J61: a search by context returns the server's matching maps, each stamped with the user's position. */
@RunWith(RobolectricTestRunner::class)
class SearchRepositoryTest {
    @Test
    fun searchReturnsMatchesAtTheUsersPosition() {
        val server = StepsApiServer.start()
        val userId = server.store.table("users").add("email" to "search@example.org")["_id"].toString().trim('"')
        server.store.table("maps").add("name" to "Gluten-free bakeries", "creator_id" to userId)
        val app: Application = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("search", Context.MODE_PRIVATE)
        prefs.edit().putString("KEY_ACCESS_TOKEN", server.store.issueTokens(userId).first).commit()
        val json = Json { ignoreUnknownKeys = true }
        val api = signedInApi(server, app, prefs, json)
        val errorManager = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(app), StringResourceProvider(app))
        val db = Room.inMemoryDatabaseBuilder(app, AtlyDatabase::class.java).allowMainThreadQueries().build()
        val locationPreferences = LocationPreferences(prefs, errorManager, json)
        val settings = SettingsRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "search.preferences_pb") }, json)
        val repository = SearchRepository(
            api, SafeApiCaller(errorManager), db.getSearchDao(), db.getPinCardDao(), db.getCategoriesDao(), Dispatchers.IO,
            LocationManager(app, locationPreferences, settings, errorManager, Dispatchers.IO),
        )

        val result = runBlocking {
            repository.searchByContext("GENERAL_SEARCH", "bakeries", null, null, null, null, null, null, null, null)
        }

        val found = ((result as ResultWrapper.Success<*>).value as GeneralSearchWrapper).result
        assertEquals(listOf("Gluten-free bakeries"), found.map { it.name })
        assertEquals(locationPreferences.getIpLocation().latitude, found.single().userLat!!, 0.0)
    }
}
