package app.repository

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.room.Room
import app.auth2.SafeApiCaller
import app.preferences.LoginStatePreferences
import app.resources.StringResourceProvider
import app.swipe.NetworkHelper
import com.steps.app.steps.v3.data.model.contactsImport.ImportContactsImpl
import com.steps.app.steps.v3.data.room.AtlyDatabase
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.error.TrackingErrorImpl
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowContentResolver
import stubs.api.StepsApiServer
import testing.signedInApi

/** J68: the device's contacts are matched with the server's accounts, stored, and read back. */
@RunWith(RobolectricTestRunner::class)
class ContactsSyncRepositoryTest {
    @Test
    fun syncMarksContactsThatUseTheAppAndStoresThem() {
        val server = StepsApiServer.start()
        val users = server.store.table("users")
        val meId = users.add("email" to "me@example.org")["_id"].toString().trim('"')
        val danaId = users.add("display_name" to "Dana", "phone" to "5551234", "phone_verified" to true,
            "image" to "http://localhost/dana.png")["_id"].toString().trim('"')
        val app: Application = RuntimeEnvironment.getApplication()
        // The device's contacts provider: two people, one number each.
        val rows = MatrixCursor(arrayOf(ContactsContract.Data.CONTACT_ID, ContactsContract.Data.MIMETYPE,
            ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY, "data1"))
        rows.addRow(arrayOf(1L, "vnd.android.cursor.item/phone_v2", "Dana", "+1 555 1234"))
        rows.addRow(arrayOf(2L, "vnd.android.cursor.item/phone_v2", "Sam", "5559999"))
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = rows
            override fun getType(uri: Uri) = null
            override fun insert(uri: Uri, values: ContentValues?) = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        val prefs = app.getSharedPreferences("contacts", Context.MODE_PRIVATE)
        prefs.edit().putString("KEY_ACCESS_TOKEN", server.store.issueTokens(meId).first).commit()
        val json = Json { ignoreUnknownKeys = true }
        val api = signedInApi(server, app, prefs, json)
        val errorManager = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(app), StringResourceProvider(app))
        val db = Room.inMemoryDatabaseBuilder(app, AtlyDatabase::class.java).allowMainThreadQueries().build()
        val repository = ContactsSyncRepository(api, SafeApiCaller(errorManager), db.getContactsDao(),
            ImportContactsImpl(app, errorManager), Dispatchers.IO, Dispatchers.Default, errorManager)

        val synced = runBlocking { repository.syncContacts() } as ResultWrapper.Success

        assertEquals(listOf("Dana" to danaId, "Sam" to null), synced.value.map { it.fullName to it.userId })
        assertEquals(listOf(listOf("5559999")), synced.value.filter { !it.isAtAtly }.map { it.additionalNumbers })
        val cached = runBlocking { repository.loadCachedContacts() }
        assertEquals(setOf("Dana", "Sam"), cached.map { it.fullName }.toSet())

        val sam = synced.value.single { it.fullName == "Sam" }
        sam.isInvited = true
        runBlocking { repository.saveInviteContact(sam) }
        assertEquals(true, runBlocking { repository.getContactFlow("5559999").first() }.isInvited)
    }
}
