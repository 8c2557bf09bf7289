package app.preferences

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The DataStore preferences the app's PreferencesHelper keeps. */
class SettingsRepositoryTest {
    private val store = PreferenceDataStoreFactory.create {
        File(Files.createTempDirectory("settings").toFile(), "settings.preferences_pb")
    }
    private val settings = SettingsRepository(store, Json)

    /** J09: the session's stop time is stored and read back. */
    @Test
    fun appSessionKeepsStopTime() = runBlocking {
        val session = settings.getAppSession()
        assertEquals(0L, session.timeWhenStopped)
        settings.saveAppSession(session.copy(timeWhenStopped = 1234L))
        assertEquals(1234L, settings.getAppSession().timeWhenStopped)
    }

    /** J22: the recommended sensitivity is handed on once, then cleared. */
    @Test
    fun lastRecommendationIsReadOnce() = runBlocking {
        settings.saveLastRecommendation("HIGH")
        assertEquals("HIGH", settings.getLastRecommendation())
        assertNull(settings.getLastRecommendation())
    }
}
