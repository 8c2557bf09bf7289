/*
 * Tests contact syncing against a fake device contacts provider and the stub server. One contact's
 * number belongs to a verified server user and the other's does not. The test checks the match
 * result, the cached copy and an invite flag saved and read back by number. A second test checks
 * the placeholder contacts' picture resources and their order.
 */
package app.repository

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import app.invite.ContactItem
import com.steps.app.steps.v3.domain.model.InviteFriendContact
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowContentResolver
import stubs.api.StepsApiServer
import testing.AppStart

/** J68: the device's contacts are matched with the server's accounts, stored, and read back. */
@RunWith(RobolectricTestRunner::class)
class ContactsSyncRepositoryTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun syncMarksContactsThatUseTheAppAndStoresThem() {
        val server = StepsApiServer.start()
        AppStart.signIn(server)
        // The server phone is stored as 5551234, while the device row below reads +1 555 1234;
        // expecting Dana to match this id means the sync links the two forms.
        val danaId = server.store.table("users").add("display_name" to "Dana", "phone" to "5551234", "phone_verified" to true,
            "image" to "http://localhost/dana.png")["_id"].toString().trim('"')
        // The device's contacts provider: two people, one number each.
        val rows = MatrixCursor(arrayOf(ContactsContract.Data.CONTACT_ID, ContactsContract.Data.MIMETYPE,
            ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY, "data1"))
        rows.addRow(arrayOf(1L, "vnd.android.cursor.item/phone_v2", "Dana", "+1 555 1234"))
        rows.addRow(arrayOf(2L, "vnd.android.cursor.item/phone_v2", "Sam", "5559999"))
        // Registering under the contacts authority makes every query the repository sends return
        // these same rows, whatever projection, selection or sort order it asks for.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = rows
            override fun getType(uri: Uri) = null
            override fun insert(uri: Uri, values: ContentValues?) = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        val repository = AppStart.component.contactsSyncRepository.get()

        // If the sync returns anything but Success, the cast throws and the test fails.
        val synced = runBlocking { repository.syncContacts() } as ResultWrapper.Success

        assertEquals(listOf("Dana" to danaId, "Sam" to null), synced.value.map { it.fullName to it.userId })
        // Sam matches no user, so his is the only entry with isAtAtly false, and his single number
        // appears in additionalNumbers.
        assertEquals(listOf(listOf("5559999")), synced.value.filter { !it.isAtAtly }.map { it.additionalNumbers })
        val cached = runBlocking { repository.loadCachedContacts() }
        assertEquals(setOf("Dana", "Sam"), cached.map { it.fullName }.toSet())

        val sam = synced.value.single { it.fullName == "Sam" }
        // The invite flag is set on the synced object and then saved; reading it back through the
        // flow keyed by Sam's number shows that the stored copy carries the flag.
        sam.isInvited = true
        runBlocking { repository.saveInviteContact(sam) }
        assertEquals(true, runBlocking { repository.getContactFlow("5559999").first() }.isInvited)
    }

    /** The invite list's placeholder contacts name their pictures by number. */
    @Test
    fun placeholderContactsShowTheirPictures() {
        // The not-null assertion on imageDrawable makes any placeholder without a picture fail the
        // test.
        val names = InviteFriendContact.getFakeContacts().map { AppStart.app.resources.getResourceEntryName((it as ContactItem).item.imageDrawable!!) }
        assertEquals(listOf("image2", "image5", "image8", "image7", "image1", "image0"), names)
    }
}
