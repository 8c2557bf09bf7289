package app.media

import com.steps.app.steps.v3.domain.model.LocalMediaFolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J59: the picker's folders group photos by bucket name; a new bucket is appended with its first photo. */
@RunWith(RobolectricTestRunner::class)
class LocalMediaQueryTest {
    @Test
    fun photosOfOneBucketShareAFolder() {
        val folders = ArrayList<LocalMediaFolder>()
        val camera = LocalMediaQuery.findOrCreateFolder(LocalMediaQuery.buildContentUri(1), "Camera", folders)
        assertSame(camera, LocalMediaQuery.findOrCreateFolder(LocalMediaQuery.buildContentUri(2), "Camera", folders))
        LocalMediaQuery.findOrCreateFolder(LocalMediaQuery.buildContentUri(3), "Screenshots", folders)
        assertEquals(listOf("Camera", "Screenshots"), folders.map { it.name })
        assertEquals("content://media/external/file/1", camera.firstImagePath)
    }
}
