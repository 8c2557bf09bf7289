/*
 * Works with MediaStore external files and groups them into LocalMediaFolder entries. The
 * companion holds the query URI and the projection of columns to read. It also builds a content
 * URI for one item from its _ID, and finds or appends a folder in a list the caller owns.
 */
package app.media

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import app.transform.VersionUtils
import com.steps.app.steps.v3.domain.model.LocalMediaFolder
import errorhandling.ErrorManager

/** MediaStore 외부 저장소 파일 조회 컴포넌트 */
class LocalMediaQuery(
    private val versionUtils: VersionUtils,
    val contentResolver: ContentResolver,
    val errorManager: ErrorManager,
) {

    companion object {
        fun findOrCreateFolder(
            bucketName: String,
            filePath: String?,
            result: ArrayList<LocalMediaFolder>,
        ): LocalMediaFolder {
            // A null or empty path is matched as "/". For example, filePath "Camera" returns an
            // existing folder named "Camera" without adding anything; if no folder matches, a new
            // one is appended and returned.
            val folderPath = filePath?.takeIf { it.isNotEmpty() } ?: "/"
            for (folder in result) {
                val name = folder.name
                if (!name.isNullOrEmpty() && folderPath == folder.name) {
                    return folder
                }
            }
            return LocalMediaFolder(firstImagePath = bucketName, name = filePath).also { result.add(it) }
        }

        /**
         * Appends the id as one path segment, so id 42 gives the external files URI followed by
         * /42.
         */
        fun buildContentUri(id: Long): String =
            externalFilesUri.buildUpon().appendPath(id.toString()).build().toString()

        val externalFilesUri: Uri = MediaStore.Files.getContentUri("external")

        /**
         * The order of this array fixes the column positions in a cursor queried with it.
         */
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns.DURATION,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.BUCKET_ID,
        )
    }
}
