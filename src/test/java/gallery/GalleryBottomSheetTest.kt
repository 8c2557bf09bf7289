package gallery

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import app.media.LocalMediaQuery
import com.steps.app.steps.v3.ui.model.gallery.ScaledLocalMedia
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import app.imagesave.CameraFragment
import gallery.ui.MediaViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StepsApiServer
import testing.AppStart

/** J59: the photo picker lists the device's photos (MediaStore), the picked one goes back to the screen that opened it, and its camera button opens the camera sheet. */
@RunWith(RobolectricTestRunner::class)
class GalleryBottomSheetTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    /** The device's media store, holding one photo. */
    class DevicePhotos : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query, whatever its uri, selection or order, answers with the same single row in
         * LocalMediaQuery's projection order; its first value, 7, is the id the tests expect back
         * from the picker.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(LocalMediaQuery.projection).apply { addRow(arrayOf(7L, "/sdcard/DCIM/pizza.jpg", "image/jpeg", 640, 480, 0L, 2048L, "Camera", "pizza.jpg", 1L)) }
        /**
         * Only the query matters to these tests, so type lookups and writes answer null or zero
         * rows changed.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun aPickedPhotoIsHandedBack() {
        Robolectric.setupContentProvider(DevicePhotos::class.java, "media")
        // Both read permissions are granted because which one applies depends on the API level:
        // READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before it.
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val results = mutableListOf<Bundle>()
        // The listener is registered on the activity's fragment manager with the activity as
        // lifecycle owner, so any bundle the sheet sets there under "gallery_result" is added to
        // results.
        activity.supportFragmentManager.setFragmentResultListener("gallery_result", activity) { _, bundle -> results += bundle }
        val sheet = GalleryBottomSheet().apply { arguments = bundleOf("OBJECT" to GalleryParams(maximumImages = 1)) }
        sheet.show(activity.supportFragmentManager, GalleryBottomSheet::class.simpleName)

        // The first view holder exists only once the media query has answered and the list has
        // bound; binding is read null-safely since the sheet's view may not exist yet.
        assertTrue(AppStart.idleUntil { sheet.binding?.rvGallery?.findViewHolderForAdapterPosition(0) != null })
        (sheet.binding!!.rvGallery.findViewHolderForAdapterPosition(0) as MediaViewHolder).binding.bottomBar.performClick()
        // Done is polled instead of checked at once: the test waits until the tap on the photo's
        // bottom bar has enabled it.
        assertTrue(AppStart.idleUntil { sheet.binding!!.tvDone.isEnabled })
        sheet.binding!!.tvDone.performClick()

        assertTrue(AppStart.idleUntil { results.isNotEmpty() })
        // Exactly one result is expected, and its "OBJECT" list must hold only 7, the id of the
        // one row DevicePhotos serves.
        assertEquals(listOf(7L), results.single().getParcelableArrayList<ScaledLocalMedia>("OBJECT")!!.map { it.localAttachmentId })
    }

    @Test
    fun anEarlierPickNoLongerOnTheDeviceLeavesNoGapInTheCounters() {
        Robolectric.setupContentProvider(DevicePhotos::class.java, "media")
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Ids 9 and 7 are already picked, in that order, but the device holds only 7, so 9 has no
        // row to show.
        val sheet = GalleryBottomSheet().apply { arguments = bundleOf("OBJECT" to GalleryParams(alreadySelectedImages = listOf(9L, 7L))) }
        sheet.show(activity.supportFragmentManager, GalleryBottomSheet::class.simpleName)

        assertTrue(AppStart.idleUntil { sheet.binding?.rvGallery?.findViewHolderForAdapterPosition(0) != null })
        // Photo 7 must read "1", not "2": the missing id 9 takes no number in the counters.
        assertEquals("1", ((sheet.binding!!.rvGallery.findViewHolderForAdapterPosition(0) as MediaViewHolder).binding.actionBar as TextView).text.toString())
    }

    @Test
    fun theCameraOpensFromThePicker() {
        // No content provider is set up here, since this test needs only the sheet's camera
        // button; CAMERA is granted alongside the media permission.
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = GalleryBottomSheet().apply { arguments = bundleOf("OBJECT" to GalleryParams()) }
        sheet.show(activity.supportFragmentManager, GalleryBottomSheet::class.simpleName)
        // A non-null binding means the sheet's view has been created and the button can be
        // clicked.
        assertTrue(AppStart.idleUntil { sheet.binding != null })
        sheet.binding!!.ibCamera.performClick()

        // The camera sheet is polled for among all of the activity's fragments, since it is added
        // after the click, once the looper runs.
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.fragments.any { it is CameraFragment } })
    }
}
